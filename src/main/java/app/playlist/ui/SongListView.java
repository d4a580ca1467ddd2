/*
 * Value holding a song list with its sort order, direction, multi-select flag and id set; equality
 * and hashing cover all five fields.
 */
package app.playlist.ui;

import app.callback.TextJoiner;
import app.importer.SortOrder;
import java.util.List;
import java.util.Set;

public final class SongListView {
    public final List songs;
    public final SortOrder sort;
    public final boolean ascending;
    public final boolean multi;
    public final Set ids;

    /**
     * songs, sort and ids go through V5.j.f with their names, while ascending and multi are
     * primitives.
     */
    public SongListView(List list, SortOrder sortOrder, boolean ascending, boolean multi, Set set) {
        V5.j.f("songs", list);
        V5.j.f("sort", sortOrder);
        V5.j.f("ids", set);
        this.songs = list;
        this.sort = sortOrder;
        this.ascending = ascending;
        this.multi = multi;
        this.ids = set;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongListView)) {
            return false;
        }
        SongListView songListView = (SongListView) obj;
        if (!V5.j.a(this.songs, songListView.songs)) {
            return false;
        }
        // sort is compared by reference, while songs and ids go through V5.j.a.
        if (this.sort != songListView.sort) {
            return false;
        }
        if (this.ascending != songListView.ascending) {
            return false;
        }
        if (this.multi != songListView.multi) {
            return false;
        }
        if (!V5.j.a(this.ids, songListView.ids)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines songs then sort with factor 31, folds in ascending and then multi through
        // TextJoiner.combine, and adds the ids hash last; int overflow wraps around as Java
        // defines.
        return this.ids.hashCode() + TextJoiner.combine(TextJoiner.combine((this.sort.hashCode() + (this.songs.hashCode() * 31)) * 31, 31, this.ascending), 31, this.multi);
    }

    @Override
    public final String toString() {
        return "SongListView(songs=" + this.songs + ", sort=" + this.sort + ", ascending=" + this.ascending + ", multi=" + this.multi + ", ids=" + this.ids + ")";
    }
}
