/*
 * Immutable key/value pair exposed as a Map.Entry: the constructor fixes both parts, either may be
 * null, and setValue always throws UnsupportedOperationException.
 */
package app.coroutines;

import java.io.Serializable;
import java.util.Map;

public final class SimpleEntry implements Map.Entry, Serializable {
    public final Object key;
    public final Object value;

    public SimpleEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
