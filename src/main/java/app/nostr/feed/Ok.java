/*
 * Success variant of OperationResult wrapping an arbitrary value, which may be null. Equality and
 * hashing follow that value, and a null value hashes to 0.
 */
package app.nostr.feed;

public final class Ok implements OperationResult {
    public final Object value;

    public Ok(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ok)) {
            return false;
        }
        if (!V5.j.a(this.value, ((Ok) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(value=" + this.value + ")";
    }
}
