package futures;

import listenable.ListenableFuture;

/**
 * Turns an input value into a future that holds the transformed result.
 */
public interface AsyncFunction {
    ListenableFuture apply(Object object);
}
