/*
 * Decodes and encodes ApiStation with kotlinx.serialization, using a fixed nine-element descriptor
 * built once in the static block. deserialize reads elements in whatever order the decoder reports
 * and sets bit 1 << index in a seen mask for each one. It hands that mask to the ApiStation
 * constructor, which enforces the three required fields and fills defaults. childSerializers lists
 * element serializers in descriptor index order, so reordering elements means changing the
 * descriptor, this array, the switch and the encoder indices together.
 */
package app.importer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiStationSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared above the static block, and static initializers run in text order, so
     * it is non-null when the descriptor is built with it.
     */
    public static final ApiStationSerializer INSTANCE = new ApiStationSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[9];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        KSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[4] = intSerializer;
        serializers[5] = stringSerializer;
        serializers[6] = intSerializer;
        serializers[7] = stringSerializer;
        serializers[8] = stringSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String stationUuid = null;
        String tags = null;
        String codec = null;
        String countryCode = null;
        String name = null;
        String urlResolved = null;
        String favicon = null;
        // Unset values stay null or 0 here. The constructor either throws for a missing required
        // field or replaces a missing optional one, so these nulls are never stored.
        int bitrate = 0;
        int votes = 0;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            // Index -1 is the decoder's end-of-structure signal. Any index above 8 aborts with
            // UnknownFieldException, and a key seen twice keeps its last value.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    stationUuid = input.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    name = input.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    urlResolved = input.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    tags = input.decodeStringElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    votes = input.decodeIntElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    codec = input.decodeStringElement(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    bitrate = input.decodeIntElement(desc, 6);
                    seen |= 64;
                    break;
                case 7:
                    countryCode = input.decodeStringElement(desc, 7);
                    seen |= 128;
                    break;
                case 8:
                    favicon = input.decodeStringElement(desc, 8);
                    seen |= 256;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new ApiStation(seen, stationUuid, name, urlResolved, tags, votes, codec, bitrate, countryCode, favicon);
    }

    @Override
    public final void c(w6.p_2 encoder, Object value) {
        ApiStation apiStation = (ApiStation) value;
        Intrinsics.f("value", apiStation);
        SerialDescriptor desc = descriptor;
        w6.p_2 output = encoder.a(desc);
        // The first three elements are always written. Each optional one is written when
        // output.v(desc) returns true or its value differs from the constructor default, so a
        // station with tags "" and votes 0 omits both unless v returns true.
        output.t(desc, 0, apiStation.stationUuid);
        output.t(desc, 1, apiStation.name);
        output.t(desc, 2, apiStation.urlResolved);
        if (output.v(desc) || !Intrinsics.areEqual(apiStation.tags, "")) {
            output.t(desc, 3, apiStation.tags);
        }
        if (output.v(desc) || apiStation.votes != 0) {
            output.k(4, apiStation.votes, desc);
        }
        if (output.v(desc) || !Intrinsics.areEqual(apiStation.codec, "")) {
            output.t(desc, 5, apiStation.codec);
        }
        if (output.v(desc) || apiStation.bitrate != 0) {
            output.k(6, apiStation.bitrate, desc);
        }
        if (output.v(desc) || !Intrinsics.areEqual(apiStation.countryCode, "")) {
            output.t(desc, 7, apiStation.countryCode);
        }
        if (output.v(desc) || !Intrinsics.areEqual(apiStation.favicon, "")) {
            output.t(desc, 8, apiStation.favicon);
        }
        output.u(desc);
    }

    static {
        // Element names are the wire keys and differ from the Java field names (stationuuid,
        // url_resolved, countrycode). The second argument marks an element optional, and it is
        // true exactly for the six fields that have defaults.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.branolix.data.repository.RadioBrowserRepository.ApiStation", INSTANCE, 9);
        serialDescriptor.addElement("stationuuid", false);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("url_resolved", false);
        serialDescriptor.addElement("tags", true);
        serialDescriptor.addElement("votes", true);
        serialDescriptor.addElement("codec", true);
        serialDescriptor.addElement("bitrate", true);
        serialDescriptor.addElement("countrycode", true);
        serialDescriptor.addElement("favicon", true);
        descriptor = serialDescriptor;
    }
}
