/*
 * Converts ArtistDto to and from a structured format. The static block builds the single instance
 * and a five-element descriptor. Decoding walks the element indices from the composite decoder and
 * records each field it sees in a bitmask handed to the ArtistDto constructor. Encoding writes
 * each field unless it holds its default. The descriptor's element order, the a() array, the
 * decode switch cases and the mask bits must stay aligned on indices 0 to 4.
 */
package app.nostr.feed;

import java.util.List;

import app.ui.player.o3_2;

public final class ArtistDtoSerializer implements u6.y_2 {
    public static final ArtistDtoSerializer INSTANCE;
    private static final s6.f_2 descriptor;

    @Override
    public final q6.a_2[] a() {
        q6.a_2[] serializers = ArtistDto.serializers;
        u6.b0_2 stringSerializer = u6.b0_2.a;
        return (new q6.a_2[]{o3_2.c(stringSerializer), o3_2.c(stringSerializer), o3_2.c(stringSerializer), o3_2.c(stringSerializer), serializers[4]});
    }

    @Override
    public final s6.f_2 d() {
        return descriptor;
    }

    static {
        ArtistDtoSerializer instance = new ArtistDtoSerializer();
        INSTANCE = instance;
        // The serial name and element count are fixed here. Elements are added in index order, so
        // id is 0 and albums is 4.
        u6.Q_2 pluginGeneratedSerialDescriptor = new u6.Q_2("com.branolix.data.wavlake.ArtistDto", instance, 5);
        pluginGeneratedSerialDescriptor.m("id", true);
        pluginGeneratedSerialDescriptor.m("name", true);
        pluginGeneratedSerialDescriptor.m("bio", true);
        pluginGeneratedSerialDescriptor.m("artistArtUrl", true);
        pluginGeneratedSerialDescriptor.m("albums", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object b(t6.b_2 decoder) {
        s6.f_2 descriptor = ArtistDtoSerializer.descriptor;
        t6.a_2 compositeDecoder = decoder.g(descriptor);
        q6.a_2[] serializers = ArtistDto.serializers;
        boolean flag = true;

        String id = null;
        String name = null;
        String bio = null;
        String artistArtUrl = null;
        List albums = null;
        int i = 0;

        // k returns the next element index, or -1 when there are no more; any other index throws
        // q6.e_2. Each case ORs in 1 << index, so input holding only name and albums yields i = 2
        // | 16 = 18.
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
                    bio = (String) compositeDecoder.a(descriptor, 2, u6.b0_2.a, bio);
                    i |= 4;
                    break;

                case 3:
                    artistArtUrl = (String) compositeDecoder.a(descriptor, 3, u6.b0_2.a, artistArtUrl);
                    i |= 8;
                    break;

                case 4:
                    albums = (List) compositeDecoder.c(descriptor, 4, serializers[4], albums);
                    i |= 16;
                    break;

                default:
                    throw new q6.e_2(j);
            }
        }

        // Runs once after the loop, pairing with the g call that opened the composite decoder,
        // before the object is built.
        compositeDecoder.A(descriptor);
        return new ArtistDto(i, id, name, bio, artistArtUrl, albums);
    }

    @Override
    public final void c(w6.p_2 encoder, Object value) {
        V5.j.f("value", (ArtistDto) value);
        s6.f_2 desc = descriptor;
        w6.p_2 compositeEncoder = encoder.a(desc);
        ArtistDtoCompanion companion = ArtistDto.Companion;
        // A field is written when v(desc) returns true or its value is non-null; otherwise a null
        // string is left out.
        boolean shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((ArtistDto) value).id != null) {
            compositeEncoder.o(desc, 0, u6.b0_2.a, ((ArtistDto) value).id);
        }

        shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((ArtistDto) value).name != null) {
            compositeEncoder.o(desc, 1, u6.b0_2.a, ((ArtistDto) value).name);
        }

        shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((ArtistDto) value).bio != null) {
            compositeEncoder.o(desc, 2, u6.b0_2.a, ((ArtistDto) value).bio);
        }

        shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((ArtistDto) value).artistArtUrl != null) {
            compositeEncoder.o(desc, 3, u6.b0_2.a, ((ArtistDto) value).artistArtUrl);
        }

        shouldEncode = compositeEncoder.v(desc);
        // albums uses the same H5.w_2.P default as the ArtistDto constructor, so a skipped list
        // decodes back to that default.
        if (shouldEncode || !V5.j.a(((ArtistDto) value).albums, H5.w_2.P)) {
            compositeEncoder.p(desc, 4, ArtistDto.serializers[4], ((ArtistDto) value).albums);
        }

        compositeEncoder.u(desc);
    }
}
