/*
 * Copies a single regular file to a destination; for a directory source it only creates the
 * destination directory, without copying its contents. An existing destination is deleted first,
 * and parent directories are created before the byte copy.
 */
package io.tellevio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import util.CloseHelper;
import util.IoHelper;
import util.StreamCopier;

public abstract class FileUtils extends IoHelper {
    public static void copyFile(File source, File destination) throws IOException {
        if (!source.exists()) {
            throw new FileCopyException(source, null, "The source file doesn't exist.");
        }
        // File.delete returns false for a non-empty directory, so an existing non-empty
        // destination directory stops the copy here.
        if (destination.exists() && !destination.delete()) {
            throw new FileCopyException(source, destination, "Tried to overwrite the destination, but failed to delete it.");
        }
        if (!source.isDirectory()) {
            File parentFile = destination.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            FileInputStream fileInputStream = new FileInputStream(source);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(destination);
                try {
                    StreamCopier.copy(fileInputStream, fileOutputStream, 8192);
                } catch (Throwable copyFailure) {
                    // Closing with the failure attached keeps close errors as suppressed
                    // exceptions; the rethrow reaches the outer handler, which closes the input
                    // the same way.
                    CloseHelper.closeWithSuppressed(fileOutputStream, copyFailure);
                    throw copyFailure;
                }
                CloseHelper.closeWithSuppressed(fileOutputStream, null);
            } catch (Throwable failure) {
                CloseHelper.closeWithSuppressed(fileInputStream, failure);
                throw failure;
            }
            CloseHelper.closeWithSuppressed(fileInputStream, null);
            return;
        } else if (!destination.mkdirs()) {
            throw new OutputOverflowException(source, destination, "Failed to create target directory.");
        }
    }
}
