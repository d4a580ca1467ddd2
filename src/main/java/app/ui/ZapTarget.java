/*
 * Holds the artist, track and address details as an immutable value with field-wise equality,
 * hashing and text form.
 */
package app.ui;

import app.callback.TextJoiner;
import app.common.CommonCalls;

public final class ZapTarget {
    public final String artistId;
    public final String artistName;
    public final String trackTitle;
    public final String address;

    public ZapTarget(
        String artistId,
        String artistName,
        String trackTitle,
        String address
    ) {
        // Only address is passed to V5.j.f, and before any field is assigned; the other three
        // values are stored as given.
        V5.j.f("address", address);
        this.artistId = artistId;
        this.artistName = artistName;
        this.trackTitle = trackTitle;
        this.address = address;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ZapTarget)) {
            return false;
        } else {
            ZapTarget target = (ZapTarget)other;
            if (!V5.j.a(this.artistId, target.artistId)) {
                return false;
            } else if (!V5.j.a(this.artistName, target.artistName)) {
                return false;
            } else if (!V5.j.a(this.trackTitle, target.trackTitle)) {
                return false;
            } else {
                return V5.j.a(this.address, target.address);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines artistId, artistName, trackTitle and then address with multiplier 31; a null
        // trackTitle adds 0, so equal objects give equal hashes.
        return this.address.hashCode() + ((
            CommonCalls.hashStep(
                this.artistId.hashCode() * 31,
                31,
                this.artistName
            ) + (this.trackTitle == null ? 0 : this.trackTitle.hashCode())
        ) * 31);
    }

    @Override
    public final String toString() {
        // Produces ZapTarget(artistId=..., artistName=..., trackTitle=..., address=...), with
        // address and the closing bracket added by TextJoiner.appendAndBuild.
        StringBuilder builder = new StringBuilder("ZapTarget(artistId=");
        builder.append(this.artistId);
        builder.append(", artistName=");
        builder.append(this.artistName);
        builder.append(", trackTitle=");
        builder.append(this.trackTitle);
        builder.append(", address=");
        return TextJoiner.appendAndBuild(builder, this.address, ")");
    }
}
