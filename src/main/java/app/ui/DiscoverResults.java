/*
 * Groups five result collections and gives them value equality, a combined hash and a readable
 * string over all five; stations is typed Object although the constructor takes a List.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class DiscoverResults {
    public final ArrayList artists;
    public final ArrayList tracks;
    public final ArrayList albums;
    public final List genres;
    public final Object stations;

    public DiscoverResults(ArrayList artists, ArrayList tracks, ArrayList albums, List genres, List stations) {
        this.artists = artists;
        this.tracks = tracks;
        this.albums = albums;
        this.genres = genres;
        this.stations = stations;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoverResults)) {
            return false;
        }
        DiscoverResults other = (DiscoverResults) obj;
        // Fields are compared in declaration order with their own equals, so a null field in this
        // object throws NullPointerException here.
        if (!this.artists.equals(other.artists)) return false;
        if (!tracks.equals(other.tracks)) return false;
        if (!albums.equals(other.albums)) return false;
        if (!genres.equals(other.genres)) return false;
        if (!stations.equals(other.stations)) return false;
        return true;
    }

    public final int hashCode() {
        int hashCode = this.artists.hashCode() * 31;
        ArrayList trackList = this.tracks;
        // Folds the five hashes as (((artists*31 + tracks)*31 + albums)*31 + genres)*31 +
        // stations; when every hash is 1, this gives 954305.
        return this.stations.hashCode() + ((this.genres.hashCode() + ((this.albums.hashCode() + ((trackList.hashCode() + hashCode) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "DiscoverResults(artists=" + this.artists + ", tracks=" + this.tracks + ", albums=" + this.albums + ", genres=" + this.genres + ", stations=" + this.stations + ")";
    }
}
