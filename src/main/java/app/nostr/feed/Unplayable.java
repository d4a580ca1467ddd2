/*
 * Import outcome with no fields. Every Unplayable equals every other, hashCode is a constant, and
 * toString reports one fixed reason text.
 */
package app.nostr.feed;

public final class Unplayable implements ImportStatus {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Unplayable)) {
            return false;
        }
        ((Unplayable) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return 226476273;
    }

    @Override
    public final String toString() {
        return "Unplayable(reason=No playable audio for this track.)";
    }
}
