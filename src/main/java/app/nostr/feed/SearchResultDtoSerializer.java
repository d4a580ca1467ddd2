/*
 * Reads and writes SearchResultDto values through a ten-element descriptor: nine nullable strings
 * followed by an Integer duration. Decoding asks the composite decoder for element indices until
 * -1, stores each value in a local and sets the matching mask bit. It then hands the mask and all
 * ten values to the SearchResultDto constructor. Encoding writes the elements in the same index
 * order, omitting null ones unless v(desc) asks for them. The descriptor names, the a() array, the
 * switch cases and the mask bits share one index numbering, so adding or moving a field means
 * changing all four together.
 */
package app.nostr.feed;

import app.ui.player.o3_2;

public final class SearchResultDtoSerializer implements u6.y_2 {
    public static final SearchResultDtoSerializer INSTANCE;
    private static final s6.f_2 descriptor;

    @Override
    public final q6.a_2[] a() {
        u6.b0_2 stringSerializer = u6.b0_2.a;
        return (new q6.a_2[]{o3_2.c(stringSerializer), o3_2.c(stringSerializer), o3_2.c(stringSerializer), o3_2.c(stringSerializer), o3_2.c(stringSerializer), o3_2.c(stringSerializer), o3_2.c(stringSerializer), o3_2.c(stringSerializer),
                o3_2.c(stringSerializer), o3_2.c(u6.D_2.a)});
    }

    @Override
    public final s6.f_2 d() {
        return descriptor;
    }

    static {
        SearchResultDtoSerializer instance = new SearchResultDtoSerializer();
        INSTANCE = instance;
        // Ten elements are registered with fixed names; the position of each m call is its index,
        // so type is 2 and duration is 9.
        u6.Q_2 pluginGeneratedSerialDescriptor = new u6.Q_2("com.branolix.data.wavlake.SearchResultDto", instance, 10);
        pluginGeneratedSerialDescriptor.m("id", true);
        pluginGeneratedSerialDescriptor.m("name", true);
        pluginGeneratedSerialDescriptor.m("type", true);
        pluginGeneratedSerialDescriptor.m("albumArtUrl", true);
        pluginGeneratedSerialDescriptor.m("artistArtUrl", true);
        pluginGeneratedSerialDescriptor.m("albumId", true);
        pluginGeneratedSerialDescriptor.m("albumTitle", true);
        pluginGeneratedSerialDescriptor.m("artistId", true);
        pluginGeneratedSerialDescriptor.m("artist", true);
        pluginGeneratedSerialDescriptor.m("duration", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object b(t6.b_2 decoder) {
        s6.f_2 descriptor = SearchResultDtoSerializer.descriptor;
        t6.a_2 compositeDecoder = decoder.g(descriptor);
        boolean flag = true;

        // Every local starts null, so a field absent from the input reaches the constructor as
        // null with its mask bit clear.
        Integer duration = null;
        String id = null;
        String name = null;
        String type = null;
        String albumArtUrl = null;
        String artistArtUrl = null;
        String albumId = null;
        String albumTitle = null;
        String artistId = null;
        String artist = null;
        int i = 0;

        // Each case sets bit 1 << index: id is 1, name is 2, and so on up to artist at 256 and
        // duration at 512. A result carrying only name, type and duration ends with i = 2 | 4 |
        // 512 = 518. If an index repeats, the earlier value is passed back into a and the bit
        // stays set.
        while (flag) {
            int j = compositeDecoder.k(descriptor);
            switch (j) {
                case -1:
                    flag = false;
                    break;

                case 0:
                    id = (String) compositeDecoder.a(descriptor, 0, u6.b0_2.a, id);
                    i |= 1;
                    break;

                case 1:
                    name = (String) compositeDecoder.a(descriptor, 1, u6.b0_2.a, name);
                    i |= 2;
                    break;

                case 2:
                    type = (String) compositeDecoder.a(descriptor, 2, u6.b0_2.a, type);
                    i |= 4;
                    break;

                case 3:
                    albumArtUrl = (String) compositeDecoder.a(descriptor, 3, u6.b0_2.a, albumArtUrl);
                    i |= 8;
                    break;

                case 4:
                    artistArtUrl = (String) compositeDecoder.a(descriptor, 4, u6.b0_2.a, artistArtUrl);
                    i |= 16;
                    break;

                case 5:
                    albumId = (String) compositeDecoder.a(descriptor, 5, u6.b0_2.a, albumId);
                    i |= 32;
                    break;

                case 6:
                    albumTitle = (String) compositeDecoder.a(descriptor, 6, u6.b0_2.a, albumTitle);
                    i |= 64;
                    break;

                case 7:
                    artistId = (String) compositeDecoder.a(descriptor, 7, u6.b0_2.a, artistId);
                    i |= 128;
                    break;

                case 8:
                    artist = (String) compositeDecoder.a(descriptor, 8, u6.b0_2.a, artist);
                    i |= 256;
                    break;

                case 9:
                    duration = (Integer) compositeDecoder.a(descriptor, 9, u6.D_2.a, duration);
                    i |= 512;
                    break;

                default:
                    // Indices outside 0 to 9, other than -1, are rejected with q6.e_2 carrying the
                    // index.
                    throw new q6.e_2(j);
            }
        }

        // Called once the loop ends, pairing with decoder.g, before the result is built.
        compositeDecoder.A(descriptor);
        // After the mask, the arguments follow element indices 0 to 9 in order.
        return new SearchResultDto(i, id, name, type, albumArtUrl, artistArtUrl, albumId, albumTitle, artistId, artist, duration);
    }

    @Override
    public final void c(w6.p_2 encoder, Object value) {
        V5.j.f("value", (SearchResultDto) value);
        s6.f_2 desc = descriptor;
        w6.p_2 compositeEncoder = encoder.a(desc);
        // v(desc) is checked again before each field. A field is written when v(desc) returns true
        // or the field is non-null, so a result with every field null and v false writes no
        // elements.
        boolean shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((SearchResultDto) value).id != null) {
            compositeEncoder.o(desc, 0, u6.b0_2.a, ((SearchResultDto) value).id);
        }

        shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((SearchResultDto) value).name != null) {
            compositeEncoder.o(desc, 1, u6.b0_2.a, ((SearchResultDto) value).name);
        }

        shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((SearchResultDto) value).type != null) {
            compositeEncoder.o(desc, 2, u6.b0_2.a, ((SearchResultDto) value).type);
        }

        shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((SearchResultDto) value).albumArtUrl != null) {
            compositeEncoder.o(desc, 3, u6.b0_2.a, ((SearchResultDto) value).albumArtUrl);
        }

        shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((SearchResultDto) value).artistArtUrl != null) {
            compositeEncoder.o(desc, 4, u6.b0_2.a, ((SearchResultDto) value).artistArtUrl);
        }

        shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((SearchResultDto) value).albumId != null) {
            compositeEncoder.o(desc, 5, u6.b0_2.a, ((SearchResultDto) value).albumId);
        }

        shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((SearchResultDto) value).albumTitle != null) {
            compositeEncoder.o(desc, 6, u6.b0_2.a, ((SearchResultDto) value).albumTitle);
        }

        shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((SearchResultDto) value).artistId != null) {
            compositeEncoder.o(desc, 7, u6.b0_2.a, ((SearchResultDto) value).artistId);
        }

        shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((SearchResultDto) value).artist != null) {
            compositeEncoder.o(desc, 8, u6.b0_2.a, ((SearchResultDto) value).artist);
        }

        shouldEncode = compositeEncoder.v(desc);
        // duration uses u6.D_2.a, the same serializer that a() and decode case 9 use for this
        // index.
        if (shouldEncode || ((SearchResultDto) value).duration != null) {
            compositeEncoder.o(desc, 9, u6.D_2.a, ((SearchResultDto) value).duration);
        }

        compositeEncoder.u(desc);
    }
}
