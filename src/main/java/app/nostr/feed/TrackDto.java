/*
 * Holds one decoded catalog track as fifteen nullable fields: fourteen strings and an Integer
 * duration. It gives the track value equality, hashing and a string form over every field.
 * TrackDtoSerializer decodes JSON into it through the bitmask constructor and writes it back, and
 * BodyDecoder reaches that serializer through Companion. The field order here is the element order
 * the serializer uses, indices 0 to 14.
 */
package app.nostr.feed;

/**
 * A catalog track as decoded from the API; every field may be absent from the response.
 */
public final class TrackDto {

    /**
     * Returns TrackDtoSerializer.INSTANCE from serializer(). BodyDecoder uses it for single tracks
     * and, through s4.o3_2.a, for kind 2.
     */
    public static final TrackDtoCompanion Companion = new TrackDtoCompanion();
    public final String id;
    public final String title;
    public final String albumTitle;
    public final String artist;
    public final String artistId;
    public final String albumId;
    public final String artistArtUrl;
    public final String albumArtUrl;
    public final String mediaUrl;
    /**
     * Decoded with a separate Integer serializer. It is null when absent and never defaulted to 0.
     */
    public final Integer duration;
    public final String releaseDate;
    /**
     * Kept as text, because the serializer decodes it with the same string serializer as the other
     * text fields.
     */
    public final String msatTotal;
    public final String artistNpub;
    public final String genre;
    public final String url;

    /**
     * Checks fields in declaration order through V5.j.a, ending with url, and stops at the first
     * pair it rejects. The same reference is equal at once, and anything that is not a TrackDto,
     * null included, is not.
     */
    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        } else if (!(value instanceof TrackDto)) {
            return false;
        } else {
            TrackDto other = (TrackDto) value;
            if (!V5.j.a(this.id, other.id)) {
                return false;
            } else if (!V5.j.a(this.title, other.title)) {
                return false;
            } else if (!V5.j.a(this.albumTitle, other.albumTitle)) {
                return false;
            } else if (!V5.j.a(this.artist, other.artist)) {
                return false;
            } else if (!V5.j.a(this.artistId, other.artistId)) {
                return false;
            } else if (!V5.j.a(this.albumId, other.albumId)) {
                return false;
            } else if (!V5.j.a(this.artistArtUrl, other.artistArtUrl)) {
                return false;
            } else if (!V5.j.a(this.albumArtUrl, other.albumArtUrl)) {
                return false;
            } else if (!V5.j.a(this.mediaUrl, other.mediaUrl)) {
                return false;
            } else if (!V5.j.a(this.duration, other.duration)) {
                return false;
            } else if (!V5.j.a(this.releaseDate, other.releaseDate)) {
                return false;
            } else if (!V5.j.a(this.msatTotal, other.msatTotal)) {
                return false;
            } else if (!V5.j.a(this.artistNpub, other.artistNpub)) {
                return false;
            } else if (!V5.j.a(this.genre, other.genre)) {
                return false;
            } else {
                return V5.j.a(this.url, other.url);
            }
        }
    }

    /**
     * Each step computes (running + fieldHash) * 31, using 0 for null, from id through genre, then
     * adds url's hash without multiplying. Only url set gives url.hashCode(); only genre set gives
     * genre.hashCode() * 31. Int arithmetic wraps silently on overflow.
     */
    @Override
    public final int hashCode() {
        int hash = 0;
        int idHash = (this.id == null ? 0 : this.id.hashCode()) * 31;
        int titleHash = (idHash + (this.title == null ? 0 : this.title.hashCode())) * 31;
        int albumTitleHash = (titleHash + (this.albumTitle == null ? 0 : this.albumTitle.hashCode())) * 31;
        int artistHash = (albumTitleHash + (this.artist == null ? 0 : this.artist.hashCode())) * 31;
        int artistIdHash = (artistHash + (this.artistId == null ? 0 : this.artistId.hashCode())) * 31;
        int albumIdHash = (artistIdHash + (this.albumId == null ? 0 : this.albumId.hashCode())) * 31;
        int artistArtHash = (albumIdHash + (this.artistArtUrl == null ? 0 : this.artistArtUrl.hashCode())) * 31;
        int albumArtHash = (artistArtHash + (this.albumArtUrl == null ? 0 : this.albumArtUrl.hashCode())) * 31;
        int mediaUrlHash = (albumArtHash + (this.mediaUrl == null ? 0 : this.mediaUrl.hashCode())) * 31;
        int durationHash = (mediaUrlHash + (this.duration == null ? 0 : this.duration.hashCode())) * 31;
        int releaseDateHash = (durationHash + (this.releaseDate == null ? 0 : this.releaseDate.hashCode())) * 31;
        int msatTotalHash = (releaseDateHash + (this.msatTotal == null ? 0 : this.msatTotal.hashCode())) * 31;
        int artistNpubHash = (msatTotalHash + (this.artistNpub == null ? 0 : this.artistNpub.hashCode())) * 31;
        int genreHash = (artistNpubHash + (this.genre == null ? 0 : this.genre.hashCode())) * 31;
        if (this.url != null) {
            hash = this.url.hashCode();
        }
        return genreHash + hash;
    }

    /**
     * Appends every field in declaration order, then passes the builder, url and the closing
     * parenthesis to A.m_2.k.
     */
    @Override
    public final String toString() {
        return A.m_2.k(new StringBuilder("TrackDto(id=").append(this.id).append(", title=").append(this.title).append(", albumTitle=").append(this.albumTitle).append(", artist=").append(this.artist).append(", artistId=").append(this.artistId).append(", albumId=").append(this.albumId).append(", artistArtUrl=").append(this.artistArtUrl).append(", albumArtUrl=").append(this.albumArtUrl).append(", mediaUrl=").append(this.mediaUrl).append(", duration=").append(this.duration).append(", releaseDate=").append(this.releaseDate).append(", msatTotal=").append(this.msatTotal).append(", artistNpub=").append(this.artistNpub).append(", genre=").append(this.genre).append(", url="), this.url, ")");
    }

    // Bits in `seen` mark which fields were present when decoded.
    public TrackDto(int seen, String _id, String _title, String _albumTitle, String _artist, String _artistId, String _albumId, String _artistArtUrl, String _albumArtUrl, String _mediaUrl, Integer _duration, String _releaseDate, String _msatTotal, String _artistNpub, String _genre, String _url) {
        // Bit n stands for field index n: id 1, title 2, albumTitle 4, artist 8, artistId 16,
        // albumId 32, artistArtUrl 64, albumArtUrl 128, mediaUrl 256, duration 512, releaseDate
        // 1024, msatTotal 2048, artistNpub 4096, genre 8192, url 16384. These must stay in step
        // with the values TrackDtoSerializer ORs in.
        if ((seen & 1) == 0) {
            this.id = null;
        } else {
            this.id = _id;
        }

        if ((seen & 2) == 0) {
            this.title = null;
        } else {
            this.title = _title;
        }

        if ((seen & 4) == 0) {
            this.albumTitle = null;
        } else {
            this.albumTitle = _albumTitle;
        }

        if ((seen & 8) == 0) {
            this.artist = null;
        } else {
            this.artist = _artist;
        }

        if ((seen & 16) == 0) {
            this.artistId = null;
        } else {
            this.artistId = _artistId;
        }

        if ((seen & 32) == 0) {
            this.albumId = null;
        } else {
            this.albumId = _albumId;
        }

        if ((seen & 64) == 0) {
            this.artistArtUrl = null;
        } else {
            this.artistArtUrl = _artistArtUrl;
        }

        if ((seen & 128) == 0) {
            this.albumArtUrl = null;
        } else {
            this.albumArtUrl = _albumArtUrl;
        }

        if ((seen & 256) == 0) {
            this.mediaUrl = null;
        } else {
            this.mediaUrl = _mediaUrl;
        }

        // With seen = 520, which is 512 + 8, this branch and the artist branch keep their
        // arguments, and every other field is set to null.
        if ((seen & 512) == 0) {
            this.duration = null;
        } else {
            this.duration = _duration;
        }

        if ((seen & 1024) == 0) {
            this.releaseDate = null;
        } else {
            this.releaseDate = _releaseDate;
        }

        if ((seen & 2048) == 0) {
            this.msatTotal = null;
        } else {
            this.msatTotal = _msatTotal;
        }

        if ((seen & 4096) == 0) {
            this.artistNpub = null;
        } else {
            this.artistNpub = _artistNpub;
        }

        if ((seen & 8192) == 0) {
            this.genre = null;
        } else {
            this.genre = _genre;
        }

        // A clear bit discards even a non-null argument, so callers must set the bit for every
        // value they want kept.
        if ((seen & 16384) == 0) {
            this.url = null;
        } else {
            this.url = _url;
        }
    }
}
