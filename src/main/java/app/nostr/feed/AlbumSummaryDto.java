/*
 * Record of an album summary with four nullable string fields (id, title, art URL and release
 * date), read and written by AlbumSummaryDtoSerializer. Its only constructor takes a presence mask
 * from the decoder and keeps just the fields whose bit is set. As a result, any field missing from
 * the input ends up null. equals, hashCode and toString cover all four fields.
 */
package app.nostr.feed;

import app.callback.TextJoiner;

public final class AlbumSummaryDto {
    /**
     * Companion hands out AlbumSummaryDtoSerializer, which builds instances through the mask
     * constructor below.
     */
    public static final AlbumSummaryDtoCompanion Companion = new AlbumSummaryDtoCompanion();
    public final String albumArtUrl;
    public final String id;
    public final String releaseDate;
    public final String title;

    /**
     * mask uses bit 0 for id, bit 1 for title, bit 2 for albumArtUrl and bit 3 for releaseDate,
     * matching the bits set by AlbumSummaryDtoSerializer. For example, mask 5 (binary 0101) keeps
     * id and albumArtUrl and stores null for title and releaseDate, whatever was passed for them.
     */
    public AlbumSummaryDto(int mask, String id, String title, String albumArtUrl, String releaseDate) {
        // Fields absent from the input default to null.
        if ((mask & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((mask & 2) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((mask & 4) == 0) {
            this.albumArtUrl = null;
        } else {
            this.albumArtUrl = albumArtUrl;
        }
        if ((mask & 8) == 0) {
            this.releaseDate = null;
        } else {
            this.releaseDate = releaseDate;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumSummaryDto)) {
            return false;
        }
        AlbumSummaryDto other = (AlbumSummaryDto) obj;
        if (!V5.j.a(this.id, other.id)) {
            return false;
        }
        if (!V5.j.a(this.title, other.title)) {
            return false;
        }
        if (!V5.j.a(this.albumArtUrl, other.albumArtUrl)) {
            return false;
        }
        if (!V5.j.a(this.releaseDate, other.releaseDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Every field may be null and then adds 0, so an instance built with mask 0 hashes to 0.
        int iHashCode = (id == null ? 0 : id.hashCode()) * 31;
        String title = this.title;
        int iHashCode2 = (iHashCode + (title == null ? 0 : title.hashCode())) * 31;
        String albumArtUrl = this.albumArtUrl;
        int iHashCode3 = (iHashCode2 + (albumArtUrl == null ? 0 : albumArtUrl.hashCode())) * 31;
        String releaseDate = this.releaseDate;
        return iHashCode3 + (releaseDate != null ? releaseDate.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AlbumSummaryDto(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", albumArtUrl=");
        sb.append(this.albumArtUrl);
        sb.append(", releaseDate=");
        return TextJoiner.finish(sb, this.releaseDate, ")");
    }
}
