/*
 * Value object for a closed connection carrying an optional reason; two instances are equal
 * exactly when their reasons are equal, with null matching null.
 */
package app.nostr;

import app.callback.TextJoiner;
import jvm.Intrinsics;

public final class DisconnectedState implements ConnectionState {
    public final String reason;

    public DisconnectedState(String reason) {
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisconnectedState)) {
            return false;
        }
        DisconnectedState disconnectedState = (DisconnectedState) obj;
        return Intrinsics.areEqual(this.reason, disconnectedState.reason);
    }

    /**
     * A null reason hashes to 0, keeping hashCode consistent with equals, which treats two null
     * reasons as equal.
     */
    public final int hashCode() {
        String str = this.reason;
        return str == null ? 0 : str.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Disconnected(reason=");
        return TextJoiner.join(sb, this.reason, ")");
    }
}
