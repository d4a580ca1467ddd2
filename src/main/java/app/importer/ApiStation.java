/*
 * Holds one radio station record built by ApiStationSerializer. The constructor takes a bit mask
 * of which fields were present. Bits 1, 2 and 4 (uuid, name, resolved url) are required, and each
 * later bit picks between the passed value and a default of empty string or zero.
 */
package app.importer;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ApiStation {
    public static final ApiStationCompanion Companion = new ApiStationCompanion();
    public final String stationUuid;
    public final String name;
    public final String urlResolved;
    public final String tags;
    public final int votes;
    public final String codec;
    public final int bitrate;
    public final String countryCode;
    public final String favicon;

    public ApiStation(int seen, String stationUuid, String name, String urlResolved, String tags, int votes, String codec, int bitrate, String countryCode, String favicon) {
        // Example: seen = 31 sets bits 1 through 16, so the required fields pass and tags and
        // votes are kept, while codec, bitrate, country code and favicon take defaults; seen = 5
        // lacks bit 2 and throws.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ApiStationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.stationUuid = stationUuid;
        this.name = name;
        this.urlResolved = urlResolved;
        if ((seen & 8) == 0) {
            this.tags = "";
        } else {
            this.tags = tags;
        }
        if ((seen & 16) == 0) {
            this.votes = 0;
        } else {
            this.votes = votes;
        }
        if ((seen & 32) == 0) {
            this.codec = "";
        } else {
            this.codec = codec;
        }
        if ((seen & 64) == 0) {
            this.bitrate = 0;
        } else {
            this.bitrate = bitrate;
        }
        if ((seen & 128) == 0) {
            this.countryCode = "";
        } else {
            this.countryCode = countryCode;
        }
        if ((seen & 256) == 0) {
            this.favicon = "";
        } else {
            this.favicon = favicon;
        }
    }
}
