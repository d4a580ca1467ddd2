/*
 * Error variant of DiscoverUiState carrying a message. Two instances are equal when their messages
 * compare equal via V5.j.a, and hashCode uses the message's own hash, so equal values hash alike.
 */
package app.ui;

public final class ErrorMessage implements DiscoverUiState {
    public final String message;

    public ErrorMessage(String str) {
        V5.j.f("message", str);
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorMessage)) {
            return false;
        }
        ErrorMessage errorMessage = (ErrorMessage) obj;
        return V5.j.a(this.message, errorMessage.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return A.m_2.k(new StringBuilder("Error(message="), this.message, ")");
    }
}
