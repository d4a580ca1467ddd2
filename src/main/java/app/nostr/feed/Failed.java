/*
 * Failure variant of OperationResult pairing an ErrorKind with a message string. equals compares
 * kind by identity and message through V5.j.a.
 */
package app.nostr.feed;

public final class Failed implements OperationResult {
    public final ErrorKind kind;
    public final String message;

    public Failed(ErrorKind errorKind, String message) {
        V5.j.f("message", message);
        this.kind = errorKind;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed)) {
            return false;
        }
        Failed other = (Failed) obj;
        if (this.kind != other.kind) {
            return false;
        }
        if (!V5.j.a(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * kind.hashCode() + message.hashCode(), dereferencing both, so it needs a
        // non-null kind as well as a non-null message.
        return this.message.hashCode() + (this.kind.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Failed(kind=" + this.kind + ", message=" + this.message + ")";
    }
}
