/*
 * IOException carrying either a fixed out-of-space message for writes into a flat byte array,
 * optionally followed by detail text, or a file-copy message built from source, destination and
 * reason.
 */
package io.tellevio;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

public class OutputOverflowException extends IOException {

    public OutputOverflowException() {}

    public OutputOverflowException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }

    public OutputOverflowException(Throwable cause) {
        super(cause);
    }

    public OutputOverflowException(File file, File file2, String str) {
        super(describe(file, file2, str));
    }

    /**
     * Joins source, then " -> " and destination, then ": " and reason, skipping null parts: a, b,
     * x gives "a -> b: x", and a, null, x gives "a: x"; a null source throws at toString.
     */
    private static String describe(File file, File file2, String str) {
        StringBuilder builder = new StringBuilder(file.toString());
        if (file2 != null) {
            builder.append(" -> " + file2);
        }
        if (str != null) {
            builder.append(": " + str);
        }
        String message = builder.toString();
        Intrinsics.checkNotNullExpressionValue(message, "toString(...)");
        return message;
    }

    public OutputOverflowException(String str, IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(str), indexOutOfBoundsException);
    }
}
