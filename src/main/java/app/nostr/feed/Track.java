/*
 * MediaItem wrapping one WavlakeTrack, with equals and hashCode delegated to the wrapped track and
 * a key built from the "track:" prefix and the track's id.
 */
package app.nostr.feed;

import app.model.WavlakeTrack;

public final class Track implements MediaItem {
    public final WavlakeTrack track;

    public Track(WavlakeTrack wavlakeTrack) {
        this.track = wavlakeTrack;
    }

    @Override
    public final String key() {
        return s.u_2.d("track:", this.track.id);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Track)) {
            return false;
        }
        if (!V5.j.a(this.track, ((Track) obj).track)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // key() and hashCode both dereference track, so the wrapped track must be non-null for
        // either to work.
        return this.track.hashCode();
    }

    @Override
    public final String toString() {
        return "Track(track=" + this.track + ")";
    }
}
