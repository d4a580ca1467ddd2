/*
 * Stateless singleton marking a connection in progress; every ConnectingState is equal, with a
 * fixed hash code and the text "Connecting".
 */
package app.nostr;

public final class ConnectingState implements ConnectionState {
    public static final ConnectingState INSTANCE = new ConnectingState();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ConnectingState);
    }

    public final int hashCode() {
        return -429624825;
    }

    public final String toString() {
        return "Connecting";
    }
}
