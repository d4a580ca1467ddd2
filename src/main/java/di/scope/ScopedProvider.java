/*
 * Wraps a provider so that its result is computed once: the first get runs the delegate under a
 * lock, caches the result in a volatile field and drops the delegate, and later calls return the
 * cached object without locking.
 */
package di.scope;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    /**
     * Sentinel for not yet computed; a null result differs from it, so null is cached too.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value;

    // provider is kept until the first call to get() and then discarded
    public volatile UnscopedProvider provider;

    public static Provider of(UnscopedProvider delegate) {
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate; // Already scoped
        } else {
            ScopedProvider provider = new ScopedProvider();
            provider.value = UNINITIALIZED;
            provider.provider = delegate;
            return provider;
        }
    }

    @Override
    public final Object get() {
        // Double-checked read: the lock-free read serves cached values, and the second read under
        // the lock stops two threads from both running the delegate.
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // a recursive call may already have stored a value while the provider ran
                    Object current = value;
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    value = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
