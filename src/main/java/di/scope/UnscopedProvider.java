/*
 * Marks providers that ScopedProvider.of can wrap for single-result caching.
 */
package di.scope;

import javax.inject.Provider;

public interface UnscopedProvider extends Provider {}
