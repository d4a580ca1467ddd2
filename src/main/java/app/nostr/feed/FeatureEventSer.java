/*
 * Serializable counterpart of FeatureEvent holding the same timestamp and artist id, with a
 * companion that returns FeatureEventSerSerializer. It has two constructors. The direct one builds
 * values in code. The mask-taking one is used by the decoder and refuses to build an instance
 * unless both fields were read.
 */
package app.nostr.feed;

public final class FeatureEventSer {
    public static final FeatureEventSerCompanion Companion = new FeatureEventSerCompanion();
    public final long atMs;
    public final String artistId;

    public FeatureEventSer(long atMs, String artistId) {
        V5.j.f("artistId", artistId);
        this.atMs = atMs;
        this.artistId = artistId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureEventSer)) {
            return false;
        }
        FeatureEventSer other = (FeatureEventSer) obj;
        long otherAtMs = other.atMs;
        long ownAtMs = this.atMs;
        if (ownAtMs != otherAtMs) {
            return false;
        }
        if (!V5.j.a(this.artistId, other.artistId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.artistId.hashCode() + (Long.hashCode(this.atMs) * 31);
    }

    @Override
    public final String toString() {
        return "FeatureEventSer(atMs=" + this.atMs + ", artistId=" + this.artistId + ")";
    }

    public FeatureEventSer(int mask, long atMs, String artistId) {
        // Both fields are required when decoding.
        if ((mask & 3) != 3) {
            u6.O_2.e(mask, 3, FeatureEventSerSerializer.INSTANCE.d());
            // Control never continues past this point, so an instance with missing fields is never
            // produced.
            throw null;
        }
        this.atMs = atMs;
        this.artistId = artistId;
    }
}
