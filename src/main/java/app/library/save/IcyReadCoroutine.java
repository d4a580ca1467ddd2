/*
 * Suspendable task that runs the blocking IcyStreamReader.readStream for one URL. Any failure
 * other than cancellation becomes a listener error, unless the reader was stopped first. invoke
 * builds a fresh instance bound to the given continuation and runs its body at once. The body
 * always clears the reader's reading flag on the way out.
 */
package app.library.save;

import android.util.Log;

import app.continuation.ContinuationHandle;

import app.function.ColumnContent;

import app.gms.internal.StreamListener;

import app.runtime.Results;
import app.runtime.VoidResult;

import app.suspend.SuspendBlock;

import java.util.concurrent.CancellationException;

public final class IcyReadCoroutine extends SuspendBlock implements ColumnContent {
    public final IcyStreamReader reader;
    public final String url;

    public IcyReadCoroutine(IcyStreamReader reader, String url, ContinuationHandle continuation) {
        super(2, continuation);
        this.reader = reader;
        this.url = url;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is not used; create copies only the reader and the url into the new
        // instance.
        IcyReadCoroutine coroutine = (IcyReadCoroutine) create((ContinuationHandle) continuation, scope);
        VoidResult result = VoidResult.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object value) {
        return new IcyReadCoroutine(reader, url, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
        try {
            IcyStreamReader.readStream(reader, url);
        } catch (CancellationException e) {
            // cancellation ends reading quietly
        } catch (Exception e) {
            // stop() sets stopped before it closes the stream, so the exception that closing
            // raises inside a blocked read is neither logged nor reported. An exception with a
            // null message is reported as "Connection error".
            if (!reader.stopped) {
                Log.e("IcyStreamReader", "Error reading stream", e);
                StreamListener listener = reader.listener;
                if (listener != null) {
                    String message = e.getMessage();
                    listener.onError(message == null ? "Connection error" : message);
                }
            }
        } finally {
            // Cleared in finally so readStream's loop flag is false after any exit, including its
            // normal returns, where it is still true.
            reader.reading = false;
        }
        return VoidResult.INSTANCE;
    }
}
