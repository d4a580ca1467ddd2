/*
 * Immutable radio-station record with seven string fields: id, name and url are required, while
 * genre, description, logoUrl and country default to the empty string. StationSerializer records
 * which fields appeared in the input as a bitmask and passes it to the mask constructor. That
 * constructor rejects input missing any of the three required fields and fills absent optional
 * ones with "". The public seven-argument constructor instead rejects null for every field.
 * equals, hashCode and toString all cover the same seven fields, and copy rebuilds a station with
 * a new name or genre.
 */
package app.model;

import A.TextJoiner;

import V5.Intrinsics;

import g1.HashCodes;

import u6.PluginExceptionsKt;

public final class Station {

    public final String id;
    public final String name;

    public final String url;
    public final String genre;

    public final String description;
    public final String logoUrl;

    public final String country;


    /**
     * Convenience constructor: a set mask bit 8, 16 or 64 replaces genre, description or country
     * with "", and logoUrl is always "" here; for example mask 24 (8|16) empties genre and
     * description but keeps the given country.
     */
    public Station(String id, String name, String url, String genre, String description, String country, int mask) {
        this(id, name, url, (mask & 8) != 0 ? "" : genre, (mask & 16) != 0 ? "" : description, "", (mask & 64) != 0 ? "" : country);
    }

    /**
     * Returns a new Station whose name and genre come from the arguments unless mask bit 2 or 8 is
     * set, in which case the station's own value is kept; the other five fields are carried over
     * from station, so mask 10 (2|8) yields a copy equal to the original.
     */
    public static Station copy(Station station, String name, String genre, int mask) {
        if ((mask & 2) != 0) {
            name = station.name;
        }
        if ((mask & 8) != 0) {
            genre = station.genre;
        }
        String id = station.id;
        Intrinsics.checkNotNullParameter("id", id);
        Intrinsics.checkNotNullParameter("name", name);
        String url = station.url;
        Intrinsics.checkNotNullParameter("url", url);
        // genre is checked only after the mask decision, so a null genre argument is accepted when
        // bit 8 selects the station's own value.
        Intrinsics.checkNotNullParameter("genre", genre);
        String description = station.description;
        Intrinsics.checkNotNullParameter("description", description);
        String logoUrl = station.logoUrl;
        Intrinsics.checkNotNullParameter("logoUrl", logoUrl);
        String country = station.country;
        Intrinsics.checkNotNullParameter("country", country);
        return new Station(id, name, url, genre, description, logoUrl, country);
    }

    /**
     * Compares all seven fields and returns false for any object that is not a Station.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Station)) {
            return false;
        }
        Station station = (Station) obj;
        if (!Intrinsics.areEqual(this.id, station.id) || !Intrinsics.areEqual(this.name, station.name) || !Intrinsics.areEqual(this.url, station.url) || !Intrinsics.areEqual(this.genre, station.genre) || !Intrinsics.areEqual(this.description, station.description) || !Intrinsics.areEqual(this.logoUrl, station.logoUrl) || !Intrinsics.areEqual(this.country, station.country)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order equals compares them, starting from id times 31 and
     * adding country last, so two equal stations get the same code.
     */
    public final int hashCode() {
        return this.country.hashCode() + HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(this.id.hashCode() * 31, 31, this.name), 31, this.url), 31, this.genre), 31, this.description), 31, this.logoUrl);
    }

    public final String toString() {
        return TextJoiner.appendAndFinish(new StringBuilder("Station(id=").append(this.id).append(", name=").append(this.name).append(", url=").append(this.url)
                .append(", genre=").append(this.genre).append(", description=").append(this.description).append(", logoUrl=").append(this.logoUrl)
                .append(", country="), this.country, ")");
    }

    /**
     * Gives access to StationSerializer through serializer().
     */
    public static final StationCompanion Companion = new StationCompanion();

    // Used by the serializer; each bit of mask marks a field that was present in the input.
    public Station(int mask, String id, String name, String url, String genre, String description, String logoUrl, String country) {
        // 7 is bits 1|2|4, the presence flags of id, name and url; input with only id, name, genre
        // and description gives mask 27, and 27 & 7 = 3, so the missing-field error built from the
        // serializer's descriptor is raised.
        if (7 != (mask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 7, StationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.url = url;
        // Optional fields absent from the input get "" rather than the null the serializer leaves
        // in their parameters.
        if ((mask & 8) == 0) {
            this.genre = "";
        } else {
            this.genre = genre;
        }
        if ((mask & 16) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
        if ((mask & 32) == 0) {
            this.logoUrl = "";
        } else {
            this.logoUrl = logoUrl;
        }
        if ((mask & 64) == 0) {
            this.country = "";
        } else {
            this.country = country;
        }
    }

    /**
     * Primary constructor: rejects null for each field and stores the values unchanged, so empty
     * strings are kept as given.
     */
    public Station(String id, String name, String url, String genre, String description, String logoUrl, String country) {
        Intrinsics.checkNotNullParameter("id", id);
        Intrinsics.checkNotNullParameter("name", name);
        Intrinsics.checkNotNullParameter("url", url);
        Intrinsics.checkNotNullParameter("genre", genre);
        Intrinsics.checkNotNullParameter("description", description);
        Intrinsics.checkNotNullParameter("logoUrl", logoUrl);
        Intrinsics.checkNotNullParameter("country", country);
        this.id = id;
        this.name = name;
        this.url = url;
        this.genre = genre;
        this.description = description;
        this.logoUrl = logoUrl;
        this.country = country;
    }
}
