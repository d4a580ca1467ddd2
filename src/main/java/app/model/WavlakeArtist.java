/*
 * Immutable artist record in which id, name, genres and source must be non-null, while genre,
 * imageUrl, bio, sourceUrl, lightningAddress and npubHex may be null. The short mask constructor
 * builds an artist with no genre, an empty genres list, source "wavlake" and null for the three
 * link fields, optionally nulling imageUrl and bio through mask bits. equals, hashCode and
 * toString treat all ten fields alike, with nullable fields adding 0 to the hash when null.
 */
package app.model;

import H5.EmptyList;

import A.TextJoiner;

import V5.Intrinsics;

import g1.HashCodes;

import java.util.List;

public final class WavlakeArtist {
    public final String id;
    public final String name;
    public final String genre;
    /**
     * Never null: the full constructor checks it, and the mask constructor supplies EmptyList.
     */
    public final List genres;
    public final String imageUrl;
    public final String bio;
    public final String source;
    public final String sourceUrl;
    public final String lightningAddress;
    public final String npubHex;

    /**
     * Full constructor: only id, name, genres and source are null-checked, and the other six are
     * stored as given, including null.
     */
    public WavlakeArtist(String id, String name, String genre, List genres, String imageUrl, String bio, String source,
            String sourceUrl, String lightningAddress, String npubHex) {
        Intrinsics.checkNotNullParameter("id", id);
        Intrinsics.checkNotNullParameter("name", name);
        Intrinsics.checkNotNullParameter("genres", genres);
        Intrinsics.checkNotNullParameter("source", source);
        this.id = id;
        this.name = name;
        this.genre = genre;
        this.genres = genres;
        this.imageUrl = imageUrl;
        this.bio = bio;
        this.source = source;
        this.sourceUrl = sourceUrl;
        this.lightningAddress = lightningAddress;
        this.npubHex = npubHex;
    }

    // Bits of mask select the default (null) for imageUrl and bio.
    public WavlakeArtist(int mask, String id, String name, String imageUrl, String bio) {
        // Bit 0x10 drops imageUrl and bit 0x20 drops bio, so mask 0x30 keeps neither and mask 0
        // keeps both; genre, sourceUrl, lightningAddress and npubHex are always null here, and
        // source is always "wavlake".
        this(id, name, null, EmptyList.INSTANCE, (mask & 0x10) != 0 ? null : imageUrl, (mask & 0x20) != 0 ? null : bio,
                "wavlake", null, null, null);
    }

    /**
     * Compares all ten fields in declaration order and returns false at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WavlakeArtist)) {
            return false;
        }
        WavlakeArtist artist = (WavlakeArtist) obj;
        if (!Intrinsics.areEqual(id, artist.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, artist.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(genre, artist.genre)) {
            return false;
        }
        if (!Intrinsics.areEqual(genres, artist.genres)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, artist.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(bio, artist.bio)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, artist.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(sourceUrl, artist.sourceUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(lightningAddress, artist.lightningAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(npubHex, artist.npubHex)) {
            return false;
        }
        return true;
    }

    /**
     * Adds fields in the order equals compares them, multiplying by 31 between steps; each null
     * nullable field contributes 0, so an artist whose optional fields are all null hashes from
     * id, name, genres and source alone.
     */
    @Override
    public final int hashCode() {
        int result = HashCodes.accumulate(id.hashCode() * 31, 31, name);
        result = (result + (genre == null ? 0 : genre.hashCode())) * 31;
        result = (genres.hashCode() + result) * 31;
        result = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        result = HashCodes.accumulate((result + (bio == null ? 0 : bio.hashCode())) * 31, 31, source);
        result = (result + (sourceUrl == null ? 0 : sourceUrl.hashCode())) * 31;
        result = (result + (lightningAddress == null ? 0 : lightningAddress.hashCode())) * 31;
        return result + (npubHex != null ? npubHex.hashCode() : 0);
    }

    /**
     * Lists all ten fields; StringBuilder.append prints a null field as the text null.
     */
    @Override
    public final String toString() {
        return TextJoiner.appendAndFinish(new StringBuilder("WavlakeArtist(id=").append(id).append(", name=").append(name)
                .append(", genre=").append(genre).append(", genres=").append(genres).append(", imageUrl=").append(imageUrl)
                .append(", bio=").append(bio).append(", source=").append(source).append(", sourceUrl=").append(sourceUrl)
                .append(", lightningAddress=").append(lightningAddress).append(", npubHex="), npubHex, ")");
    }
}
