/*
 * Holds a list of artists as one ResultsState, with equality, hash and text all taken from that
 * list, so two instances holding equal lists compare equal and hash alike.
 */
package app.playlist.ui3;

import java.util.ArrayList;

public final class ArtistResults implements ResultsState {
    public final ArrayList artists;

    public ArtistResults(ArrayList artists) {
        this.artists = artists;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another ArtistResults can match; a different ResultsState type is never equal, even
        // with the same contents.
        if (!(obj instanceof ArtistResults)) {
            return false;
        }

        ArtistResults artistResults = (ArtistResults) obj;
        return this.artists.equals(artistResults.artists);
    }

    @Override
    public final int hashCode() {
        return this.artists.hashCode();
    }

    @Override
    public final String toString() {
        return "Results(artists=" + this.artists + ")";
    }
}
