/*
 * Maps an input value to a future that will carry the asynchronous result.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncFunction {
    ListenableFuture apply(Object object);
}
