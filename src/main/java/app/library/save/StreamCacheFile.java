/*
 * Holds the state of a temporary buffer file in the app cache directory, capped at 5,000,000
 * bytes; the read and write counters and the closed flag are volatile so other threads see their
 * latest values.
 */
package app.library.save;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;

public final class StreamCacheFile {
    public RandomAccessFile randomAccessFile;
    public volatile long bytesRead;
    public volatile long bytesWritten;
    public volatile boolean closed;
    public boolean complete;
    public final long maxSize;
    public final File file;

    public StreamCacheFile(Context context) {
        this.maxSize = 5000000L;
        this.file = new File(context.getCacheDir(), "rada_buffer_" + System.currentTimeMillis() + ".tmp");
    }
}
