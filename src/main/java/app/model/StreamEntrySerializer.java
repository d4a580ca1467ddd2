/*
 * Converts StreamEntry to and from a structured format through a six-element descriptor: five
 * required strings at indexes 0 to 4 and an optional long addedAt at index 5. deserialize gathers
 * elements in the order the decoder reports them and builds a presence mask. It then lets
 * StreamEntry's mask constructor reject missing required fields and supply the current time when
 * addedAt is absent. serialize writes all five strings, then addedAt under the check at that step.
 */
package app.model;

import V5.Intrinsics;

import q6.KSerializer;
import q6.UnknownFieldException;

import s6.SerialDescriptor;

import t6.CompositeDecoder;
import t6.Decoder;

import u6.GeneratedSerializer;
import u6.LongSerializer;
import u6.PluginGeneratedSerialDescriptor;
import u6.StringSerializer;

import w6.StreamingJsonEncoder;

public final class StreamEntrySerializer implements GeneratedSerializer {

    /**
     * INSTANCE is declared above the static block, so it is already set when the descriptor is
     * built with it.
     */
    public static final StreamEntrySerializer INSTANCE = new StreamEntrySerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.branolix.domain.model.StreamEntry", INSTANCE, 6);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("url", false);
        pluginGeneratedSerialDescriptor.addElement("source", false);
        pluginGeneratedSerialDescriptor.addElement("group", false);
        // Only addedAt is flagged optional, matching the five-bit required mask in StreamEntry.
        pluginGeneratedSerialDescriptor.addElement("addedAt", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] getChildSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Child serializers follow descriptor order: five strings, then the long serializer for
        // addedAt.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, LongSerializer.INSTANCE};
    }

    /**
     * Loops until the decoder reports no more elements, then hands the collected values and mask
     * to StreamEntry.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean running = true;
        // Bits per element: id 1, name 2, url 4, source 8, group 16, addedAt 32; input with every
        // element present gives 63.
        int mask = 0;
        String id = null;
        String name = null;
        String url = null;
        String source = null;
        String group = null;
        // Stays 0 when addedAt is absent, but the constructor ignores it then because bit 32 is
        // clear.
        long addedAt = 0;
        while (running) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is the decoder's signal that the structure has no more elements.
                case -1:
                    running = false;
                    break;
                case 0:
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
                    source = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    group = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    addedAt = compositeDecoder.decodeLongElement(serialDescriptor, 5);
                    mask |= 32;
                    break;
                // Any index outside 0 to 5 raises UnknownFieldException carrying that index.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new StreamEntry(mask, id, name, url, source, group, addedAt);
    }

    /**
     * Writes the five required strings in index order, then addedAt under the check below, and
     * closes the structure.
     */
    @Override
    public final void serialize(StreamingJsonEncoder encoder, Object obj) {
        StreamEntry value = (StreamEntry) obj;
        Intrinsics.checkNotNullParameter("value", value);
        SerialDescriptor serialDescriptor = descriptor;
        StreamingJsonEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Element indexes passed here must match the addElement order in the static block.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.name);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.url);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, value.source);
        compositeEncoder.encodeStringElement(serialDescriptor, 4, value.group);
        // addedAt defaults to the current time, so it is skipped only when it equals that default.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || value.addedAt != System.currentTimeMillis()) {
            compositeEncoder.encodeLongElement(serialDescriptor, 5, value.addedAt);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
