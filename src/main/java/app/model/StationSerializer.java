/*
 * Converts Station to and from a structured format through a seven-element descriptor whose
 * indexes 0 to 6 follow the order id, name, url, genre, description, logoUrl, country. deserialize
 * reads elements in whatever order the decoder reports them and records each one found as a bit in
 * a mask. It then passes that mask to Station's mask constructor, which enforces the three
 * required fields. serialize always writes the first three fields and writes each optional one
 * only under the check at that step. Every element uses the string serializer.
 */
package app.model;

import V5.Intrinsics;

import q6.KSerializer;
import q6.UnknownFieldException;

import s6.SerialDescriptor;

import t6.CompositeDecoder;
import t6.Decoder;

import u6.GeneratedSerializer;
import u6.PluginGeneratedSerialDescriptor;
import u6.StringSerializer;

import w6.StreamingJsonEncoder;

public final class StationSerializer implements GeneratedSerializer {

    /**
     * INSTANCE is declared above the static block, so it is already set when the descriptor is
     * built with it.
     */
    public static final StationSerializer INSTANCE = new StationSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The boolean in each addElement marks an element optional; only the last four are,
        // matching the "" defaults in Station.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.branolix.domain.model.Station", INSTANCE, 7);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("url", false);
        pluginGeneratedSerialDescriptor.addElement("genre", true);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("logoUrl", true);
        pluginGeneratedSerialDescriptor.addElement("country", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] getChildSerializers() {
        // One string serializer per element, in index order; this array must stay aligned with the
        // descriptor.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    /**
     * Loops until the decoder reports no more elements, then builds the Station from whatever was
     * collected.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String country = null;
        int index;
        // Bit values per element: id 1, name 2, url 4, genre 8, description 16, logoUrl 32,
        // country 64; input with only id, name and country ends with mask 67.
        int mask = 0;
        // Values stay null when their element is absent; Station's mask constructor replaces the
        // optional ones with "".
        String id = null;
        String name = null;
        String url = null;
        String genre = null;
        String description = null;
        String logoUrl = null;
        boolean running = true;
        while (running) {
            index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is the decoder's signal that the structure has no more elements.
                case -1:
                    running = false;
                    break;
                case 0:
                    // A repeated element overwrites the earlier value, and its mask bit simply
                    // stays set.
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    url = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    genre = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    description = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    logoUrl = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    country = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    mask |= 64;
                    break;
                // Any index outside 0 to 6 raises UnknownFieldException carrying that index.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before construction, so a missing required field is reported
        // only after the whole object has been read.
        compositeDecoder.endStructure(serialDescriptor);
        return new Station(mask, id, name, url, genre, description, logoUrl, country);
    }

    /**
     * Writes the three required strings unconditionally, then each optional one under its check,
     * and closes the structure.
     */
    @Override
    public final void serialize(StreamingJsonEncoder encoder, Object obj) {
        Station value = (Station) obj;
        Intrinsics.checkNotNullParameter("value", value);
        SerialDescriptor serialDescriptor = descriptor;
        StreamingJsonEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Element indexes passed here must match the addElement order in the static block.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.name);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.url);
        // Optional fields are written only when they differ from their "" default.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || !Intrinsics.areEqual(value.genre, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 3, value.genre);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || !Intrinsics.areEqual(value.description, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 4, value.description);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || !Intrinsics.areEqual(value.logoUrl, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 5, value.logoUrl);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || !Intrinsics.areEqual(value.country, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 6, value.country);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
