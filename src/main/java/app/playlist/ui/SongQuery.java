/*
 * Value holding a search text, sort order, optional playlist id, multi-select flag and id set;
 * equality and hashing cover all five fields.
 */
package app.playlist.ui;

import app.callback.TextJoiner;
import app.importer.SortOrder;
import java.util.Set;

public final class SongQuery {
    public final String query;
    public final SortOrder sort;
    public final Long playlistId;
    public final boolean multi;
    public final Set ids;

    /**
     * playlistId may be null and is not passed to V5.j.f, unlike query, sort and ids.
     */
    public SongQuery(String str, SortOrder sortOrder, Long playlistId, boolean multi, Set set) {
        V5.j.f("query", str);
        V5.j.f("sort", sortOrder);
        V5.j.f("ids", set);
        this.query = str;
        this.sort = sortOrder;
        this.playlistId = playlistId;
        this.multi = multi;
        this.ids = set;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongQuery)) {
            return false;
        }
        SongQuery songQuery = (SongQuery) obj;
        if (!V5.j.a(this.query, songQuery.query)) {
            return false;
        }
        if (this.sort != songQuery.sort) {
            return false;
        }
        // playlistId goes through V5.j.a like query and ids, while sort is compared by reference.
        if (!V5.j.a(this.playlistId, songQuery.playlistId)) {
            return false;
        }
        if (this.multi != songQuery.multi) {
            return false;
        }
        if (!V5.j.a(this.ids, songQuery.ids)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts as (sort hash + query hash × 31) × 31. A null playlistId then adds 0,
        // the same amount that Long 0 contributes, since that Long's hash is 0.
        int hashCode = (this.sort.hashCode() + (this.query.hashCode() * 31)) * 31;
        Long l = this.playlistId;
        int playlistHash;
        if (l == null) {
            playlistHash = 0;
        } else {
            playlistHash = l.hashCode();
        }
        // The sum is multiplied by 31 again, multi is folded in through TextJoiner.combine, and
        // the ids hash is added last.
        return this.ids.hashCode() + TextJoiner.combine((hashCode + playlistHash) * 31, 31, this.multi);
    }

    @Override
    public final String toString() {
        return "SongQuery(query=" + this.query + ", sort=" + this.sort + ", playlistId=" + this.playlistId + ", multi=" + this.multi + ", ids=" + this.ids + ")";
    }
}
