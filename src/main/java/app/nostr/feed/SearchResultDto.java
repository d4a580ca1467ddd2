/*
 * Holds one decoded search hit as ten nullable fields, with value equality, hashing and a readable
 * string form over all of them. The constructor keeps an argument only when its bit in seen is
 * set. BodyDecoder reaches the serializer through Companion.
 */
package app.nostr.feed;

/**
 * A catalog search hit; every field may be absent from the response.
 */
public final class SearchResultDto {

    public static final SearchResultDtoCompanion Companion = new SearchResultDtoCompanion();

    public final String id;

    public final String name;

    public final String type;

    public final String albumArtUrl;

    public final String artistArtUrl;

    public final String albumId;

    public final String albumTitle;

    public final String artistId;

    public final String artist;

    /**
     * The only non-String field. It is null when absent, not 0.
     */
    public final Integer duration;

    // Bits in `seen` mark which fields were present when decoded.
    public SearchResultDto(int seen, String id, String name, String type, String albumArtUrl, String artistArtUrl, String albumId, String albumTitle, String artistId, String artist, Integer duration) {
        // Bits follow field order: id 1, name 2, type 4, albumArtUrl 8, artistArtUrl 16, albumId
        // 32, albumTitle 64, artistId 128, artist 256, duration 512. A clear bit forces null even
        // when the argument is non-null, so seen = 3 keeps only id and name.
        if ((seen & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seen & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 4) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        if ((seen & 8) == 0) {
            this.albumArtUrl = null;
        } else {
            this.albumArtUrl = albumArtUrl;
        }
        if ((seen & 16) == 0) {
            this.artistArtUrl = null;
        } else {
            this.artistArtUrl = artistArtUrl;
        }
        if ((seen & 32) == 0) {
            this.albumId = null;
        } else {
            this.albumId = albumId;
        }
        if ((seen & 64) == 0) {
            this.albumTitle = null;
        } else {
            this.albumTitle = albumTitle;
        }
        if ((seen & 128) == 0) {
            this.artistId = null;
        } else {
            this.artistId = artistId;
        }
        if ((seen & 256) == 0) {
            this.artist = null;
        } else {
            this.artist = artist;
        }
        if ((seen & 512) == 0) {
            this.duration = null;
        } else {
            this.duration = duration;
        }
    }

    /**
     * Compares the ten fields in declaration order through V5.j.a and returns false at the first
     * pair it rejects. The same reference returns true at once, and anything that is not a
     * SearchResultDto, null included, returns false.
     */
    @Override
    public final boolean equals(Object item) {
        if (this == item) {
            return true;
        }
        if (!(item instanceof SearchResultDto)) {
            return false;
        }

        SearchResultDto other = (SearchResultDto) item;
        if (!V5.j.a(this.id, other.id)) {
            return false;
        }
        if (!V5.j.a(this.name, other.name)) {
            return false;
        }
        if (!V5.j.a(this.type, other.type)) {
            return false;
        }
        if (!V5.j.a(this.albumArtUrl, other.albumArtUrl)) {
            return false;
        }
        if (!V5.j.a(this.artistArtUrl, other.artistArtUrl)) {
            return false;
        }
        if (!V5.j.a(this.albumId, other.albumId)) {
            return false;
        }
        if (!V5.j.a(this.albumTitle, other.albumTitle)) {
            return false;
        }
        if (!V5.j.a(this.artistId, other.artistId)) {
            return false;
        }
        if (!V5.j.a(this.artist, other.artist)) {
            return false;
        }
        if (!V5.j.a(this.duration, other.duration)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as (running + fieldHash) * 31, using 0 for null.
     * Duration is added last without the multiply. With only duration = 5 set the result is 5;
     * with only id set it is id.hashCode() * 31^9, wrapping on int overflow.
     */
    @Override
    public final int hashCode() {
        int hash = 0;
        int idHash = (this.id == null ? 0 : this.id.hashCode()) * 31;
        int nameHash = (idHash + (this.name == null ? 0 : this.name.hashCode())) * 31;
        int typeHash = (nameHash + (this.type == null ? 0 : this.type.hashCode())) * 31;
        int albumArtHash = (typeHash + (this.albumArtUrl == null ? 0 : this.albumArtUrl.hashCode())) * 31;
        int artistArtHash = (albumArtHash + (this.artistArtUrl == null ? 0 : this.artistArtUrl.hashCode())) * 31;
        int albumIdHash = (artistArtHash + (this.albumId == null ? 0 : this.albumId.hashCode())) * 31;
        int albumTitleHash = (albumIdHash + (this.albumTitle == null ? 0 : this.albumTitle.hashCode())) * 31;
        int artistIdHash = (albumTitleHash + (this.artistId == null ? 0 : this.artistId.hashCode())) * 31;
        int artistHash = (artistIdHash + (this.artist == null ? 0 : this.artist.hashCode())) * 31;
        if (this.duration != null) {
            hash = this.duration.hashCode();
        }
        return artistHash + hash;
    }

    /**
     * Lists all ten fields in declaration order, and null fields print as "null".
     */
    @Override
    public final String toString() {
        return "SearchResultDto(id=" + this.id + ", name=" + this.name + ", type=" + this.type + ", albumArtUrl=" + this.albumArtUrl + ", artistArtUrl=" + this.artistArtUrl + ", albumId=" + this.albumId + ", albumTitle=" + this.albumTitle + ", artistId=" + this.artistId + ", artist=" + this.artist + ", duration=" + this.duration + ')';
    }
}
