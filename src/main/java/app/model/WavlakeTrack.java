/*
 * Immutable track record with thirteen fields, in which source is always the literal "wavlake" and
 * genres is never null. The only constructor takes a mask whose bits replace selected arguments
 * with defaults before the fields are stored. isPlayable decides from id, albumId and audioUrl
 * whether the track can be played. equals, hashCode and toString cover every field, with nullable
 * fields adding 0 to the hash when null.
 */
package app.model;

import H5.EmptyList;

import A.TextJoiner;

import V5.Intrinsics;

import d6.StringsKt;

import g1.HashCodes;

import java.util.List;

public final class WavlakeTrack {
    public final String id;
    public final String title;
    public final String artistId;
    public final String artistName;
    public final String genre;
    public final List genres;
    public final String artworkUrl;
    /**
     * Boxed so it can be null; equals compares it as an object, and hashCode uses 0 for null.
     */
    public final Long durationMs;
    public final String audioUrl;
    public final String source;
    public final String sourceUrl;
    public final String artistNpubHex;
    public final String albumId;

    // Bits of mask select the defaults for genre, genres, audioUrl, sourceUrl, artistNpubHex and albumId.
    public WavlakeTrack(String id, String title, String artistId, String artistName, String genre, List genres,
            String artworkUrl, Long durationMs, String audioUrl, String sourceUrl, String artistNpubHex, String albumId,
            int mask) {
        // Bit 0x10 nulls genre and bit 0x20 swaps in EmptyList, so mask 0x30 gives a null genre
        // and an empty genres list.
        if ((mask & 0x10) != 0) {
            genre = null;
        }
        if ((mask & 0x20) != 0) {
            genres = EmptyList.INSTANCE;
        }
        // The check runs after the default is applied, so a null genres argument passes when bit
        // 0x20 is set.
        Intrinsics.checkNotNullParameter("genres", genres);
        // Bits 0x100, 0x400, 0x800 and 0x1000 null audioUrl, sourceUrl, artistNpubHex and albumId;
        // mask 0x1100 keeps sourceUrl and artistNpubHex but clears audioUrl and albumId, which
        // makes isPlayable return false.
        audioUrl = (mask & 0x100) != 0 ? null : audioUrl;
        sourceUrl = (mask & 0x400) != 0 ? null : sourceUrl;
        artistNpubHex = (mask & 0x800) != 0 ? null : artistNpubHex;
        albumId = (mask & 0x1000) != 0 ? null : albumId;
        // id, title, artistId and artistName are stored without a null check.
        this.id = id;
        this.title = title;
        this.artistId = artistId;
        this.artistName = artistName;
        this.genre = genre;
        this.genres = genres;
        this.artworkUrl = artworkUrl;
        this.durationMs = durationMs;
        this.audioUrl = audioUrl;
        // source is fixed, and no argument changes it.
        this.source = "wavlake";
        this.sourceUrl = sourceUrl;
        this.artistNpubHex = artistNpubHex;
        this.albumId = albumId;
    }

    /**
     * Returns true only when id is not blank and albumId and audioUrl are both non-null and not
     * blank; a track with a valid id and audioUrl but a null albumId is not playable.
     */
    public final boolean isPlayable() {
        if (!StringsKt.isBlank(id)) {
            String albumId = this.albumId;
            if (albumId != null && !StringsKt.isBlank(albumId)) {
                String audioUrl = this.audioUrl;
                if (audioUrl != null && !StringsKt.isBlank(audioUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares all thirteen fields in declaration order and returns false at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WavlakeTrack)) {
            return false;
        }
        WavlakeTrack track = (WavlakeTrack) obj;
        if (!Intrinsics.areEqual(id, track.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, track.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(artistId, track.artistId)) {
            return false;
        }
        if (!Intrinsics.areEqual(artistName, track.artistName)) {
            return false;
        }
        if (!Intrinsics.areEqual(genre, track.genre)) {
            return false;
        }
        if (!Intrinsics.areEqual(genres, track.genres)) {
            return false;
        }
        if (!Intrinsics.areEqual(artworkUrl, track.artworkUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(durationMs, track.durationMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(audioUrl, track.audioUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, track.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(sourceUrl, track.sourceUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(artistNpubHex, track.artistNpubHex)) {
            return false;
        }
        if (!Intrinsics.areEqual(albumId, track.albumId)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from id times 31, folds title, artistId and artistName, then adds each later field in
     * equals order with a multiply by 31 between steps; null nullable fields contribute 0.
     */
    @Override
    public final int hashCode() {
        int result = HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(id.hashCode() * 31, 31, title), 31, artistId), 31, artistName);
        result = (result + (genre == null ? 0 : genre.hashCode())) * 31;
        result = (genres.hashCode() + result) * 31;
        result = (result + (artworkUrl == null ? 0 : artworkUrl.hashCode())) * 31;
        result = (result + (durationMs == null ? 0 : durationMs.hashCode())) * 31;
        result = HashCodes.accumulate((result + (audioUrl == null ? 0 : audioUrl.hashCode())) * 31, 31, source);
        result = (result + (sourceUrl == null ? 0 : sourceUrl.hashCode())) * 31;
        result = (result + (artistNpubHex == null ? 0 : artistNpubHex.hashCode())) * 31;
        return result + (albumId != null ? albumId.hashCode() : 0);
    }

    /**
     * Lists all thirteen fields; StringBuilder.append prints a null field as the text null.
     */
    @Override
    public final String toString() {
        return TextJoiner.appendAndFinish(new StringBuilder("WavlakeTrack(id=").append(id).append(", title=").append(title)
                .append(", artistId=").append(artistId).append(", artistName=").append(artistName).append(", genre=").append(genre)
                .append(", genres=").append(genres).append(", artworkUrl=").append(artworkUrl).append(", durationMs=").append(durationMs)
                .append(", audioUrl=").append(audioUrl).append(", source=").append(source).append(", sourceUrl=").append(sourceUrl)
                .append(", artistNpubHex=").append(artistNpubHex).append(", albumId="), albumId, ")");
    }
}
