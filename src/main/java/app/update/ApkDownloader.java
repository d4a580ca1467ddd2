/*
 * Runs as a resumable body whose q method empties the cache "apks" folder, downloads the
 * configured URL into update.apk inside it, and returns that File. Bytes are copied chunk by
 * chunk, and after every chunk the progress listener receives the fraction completed so far. m
 * builds a fresh copy bound to a new completion, and g uses it to start q, so each call to g works
 * on its own instance.
 */
package app.update;

import android.content.Context;

import g6.z_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.coroutines.C5_2;

import y6.p_2;
import y6.s_2;

/** Downloads the update APK into the cache directory, reporting progress along the way. */
public final class ApkDownloader extends M5.i_2 implements U5.e_2 {

    public final Context context;
    public final String url;
    public final H5.a_2 progressListener;

    public ApkDownloader(Context context, String url, H5.a_2 progressListener, K5.d_2 completion) {
        super(2, completion);
        this.context = context;
        this.url = url;
        this.progressListener = progressListener;
    }

    @Override
    public final K5.d_2 m(K5.d_2 completion, Object value) {
        return new ApkDownloader(this.context, this.url, this.progressListener, completion);
    }

    @Override
    public final Object g(Object o1, Object o2) {
        z_2 scope = (z_2)o1;
        return ((ApkDownloader) this.m((K5.d_2)o2, scope)).q(G5.z_2.a);
    }

    @Override
    public final Object q(Object obj) {
        try {
            G5.a_2.e(obj);
            // Old files are deleted before the download starts, so at most the new update.apk
            // remains. listFiles returns null when the folder cannot be listed, and the loop is
            // then skipped.
            File dir = new File(this.context.getCacheDir(), "apks");
            dir.mkdirs();
            File[] oldFiles = dir.listFiles();
            if(oldFiles != null) {
                for(File oldFile : oldFiles) {
                    oldFile.delete();
                }
            }
            File apkFile = new File(dir, "update.apk");
            A.i_2 requestBuilder = new A.i_2(11);
            requestBuilder.G(this.url);
            B.e_2 request = requestBuilder.e();
            p_2 client = UpdateChecker.httpClient;
            client.getClass();
            s_2 response = new C6.j(client, request, false).e();
            H5.a_2 listener = this.progressListener;
            try {
                if(!response.b()) {
                    // This throws before update.apk is opened, so a failed request leaves no file
                    // behind; the status S is included in the message.
                    throw new IOException("Download failed: HTTP " + response.S);
                }
                D6.g_2 body = response.V;
                if(body == null) {
                    throw new IOException("Empty body");
                }
                InputStream input = body.b().b0();
                // A length that is zero or negative means the size is unknown, and progress then
                // reports -1 for every chunk.
                long contentLength = body.a();
                try {
                    FileOutputStream out = new FileOutputStream(apkFile);
                    try {
                        // The buffer holds 64 KiB. bytesRead is a long, so counts above 2 GiB do
                        // not overflow.
                        byte[] buf = new byte[0x10000];
                        long bytesRead = 0L;
                        while(true) {
                            int n = input.read(buf);
                            if(n < 0) {
                                break;
                            }
                            out.write(buf, 0, n);
                            bytesRead += (long)n;
                            // -1 signals that the total size is unknown
                            float progress = contentLength > 0L ? (float)bytesRead / contentLength : -1.0F;
                            listener.c(new Float(progress));
                        }
                    }
                    catch(Throwable error) {
                        try {
                            throw error;
                        }
                        finally {
                            C5_2.a(out, error);
                        }
                    }
                    C5_2.a(out, null);
                }
                catch(Throwable error) {
                    try {
                        throw error;
                    }
                    finally {
                        C5_2.a(input, error);
                    }
                }
                C5_2.a(input, null);
            }
            catch(Throwable error) {
                try {
                    throw error;
                }
                finally {
                    C5_2.a(response, error);
                }
            }
            C5_2.a(response, null);
            return apkFile;
        }
        catch(Throwable undeclared) {
            // Checked exceptions, such as the IOExceptions above, leave q unchanged and undeclared
            // through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
