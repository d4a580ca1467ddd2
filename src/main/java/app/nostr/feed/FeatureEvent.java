/*
 * Value pair of a long timestamp atMs and an artist id string, equal only when both match. It has
 * no serializer of its own.
 */
package app.nostr.feed;

public final class FeatureEvent {
    public final long atMs;
    public final String artistId;

    public FeatureEvent(long atMs, String artistId) {
        V5.j.f("artistId", artistId);
        this.atMs = atMs;
        this.artistId = artistId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeatureEvent)) {
            return false;
        }
        FeatureEvent featureEvent = (FeatureEvent) o;
        long otherAtMs = featureEvent.atMs;
        long ownAtMs = this.atMs;
        if (ownAtMs != otherAtMs) {
            return false;
        }
        if (!V5.j.a(this.artistId, featureEvent.artistId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: for atMs 1 and artistId "a", Long.hashCode(1) is 1 and "a".hashCode() is
        // 97, giving 31 * 1 + 97 = 128.
        return this.artistId.hashCode() + (Long.hashCode(this.atMs) * 31);
    }

    @Override
    public final String toString() {
        return "FeatureEvent(atMs=" + this.atMs + ", artistId=" + this.artistId + ")";
    }
}
