/*
 * Converts AlbumSummaryDto to and from a four-element structure of nullable strings: id, title,
 * albumArtUrl and releaseDate at indices 0 to 3. Decoding reads indices until composite.k yields
 * -1 and records in a mask which fields appeared. Encoding writes a field only when it is non-null
 * or output.v returns true. The static descriptor fixes the element names and order that both
 * directions index by.
 */
package app.nostr.feed;

import app.ui.player.SerializerFactory;

public final class AlbumSummaryDtoSerializer implements u6.y_2 {
    public static final AlbumSummaryDtoSerializer INSTANCE = new AlbumSummaryDtoSerializer();
    private static final s6.f_2 descriptor;

    @Override
    public final q6.a_2[] a() {
        // One nullable string serializer per element, in the same order as the descriptor's
        // element names.
        u6.b0_2 stringSerializer = u6.b0_2.a;
        return new q6.a_2[]{SerializerFactory.nullable(stringSerializer), SerializerFactory.nullable(stringSerializer), SerializerFactory.nullable(stringSerializer), SerializerFactory.nullable(stringSerializer)};
    }

    @Override
    public final s6.f_2 d() {
        return descriptor;
    }

    @Override
    public final Object b(t6.b_2 decoder) {
        s6.f_2 serialDescriptor = descriptor;
        t6.a_2 composite = decoder.g(serialDescriptor);
        boolean running = true;
        String id = null;
        String title = null;
        String albumArtUrl = null;
        String releaseDate = null;
        // Bit n is set once element n has been read; AlbumSummaryDto's constructor stores null for
        // every field whose bit stays clear.
        int mask = 0;
        while (running) {
            int index = composite.k(serialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                id = (String) composite.a(serialDescriptor, 0, u6.b0_2.a, id);
                mask |= 1;
            } else if (index == 1) {
                title = (String) composite.a(serialDescriptor, 1, u6.b0_2.a, title);
                mask |= 2;
            } else if (index == 2) {
                albumArtUrl = (String) composite.a(serialDescriptor, 2, u6.b0_2.a, albumArtUrl);
                mask |= 4;
            } else if (index == 3) {
                releaseDate = (String) composite.a(serialDescriptor, 3, u6.b0_2.a, releaseDate);
                mask |= 8;
            } else {
                // Any index other than -1 or 0 to 3 ends decoding with q6.e_2 carrying that index.
                throw new q6.e_2(index);
            }
        }
        composite.A(serialDescriptor);
        // For input holding only a title, mask is 2 and the result has a title with the other
        // three fields null.
        return new AlbumSummaryDto(mask, id, title, albumArtUrl, releaseDate);
    }

    @Override
    public final void c(w6.p_2 encoder, Object obj) {
        AlbumSummaryDto albumSummaryDto = (AlbumSummaryDto) obj;
        V5.j.f("value", albumSummaryDto);
        s6.f_2 serialDescriptor = descriptor;
        w6.p_2 output = encoder.a(serialDescriptor);
        // Null fields are skipped unless defaults are to be encoded.
        boolean encodeDefaultId = output.v(serialDescriptor);
        String id = albumSummaryDto.id;
        if (encodeDefaultId || id != null) {
            output.o(serialDescriptor, 0, u6.b0_2.a, id);
        }
        boolean encodeDefaultTitle = output.v(serialDescriptor);
        String title = albumSummaryDto.title;
        if (encodeDefaultTitle || title != null) {
            output.o(serialDescriptor, 1, u6.b0_2.a, title);
        }
        boolean encodeDefaultArt = output.v(serialDescriptor);
        String albumArtUrl = albumSummaryDto.albumArtUrl;
        if (encodeDefaultArt || albumArtUrl != null) {
            output.o(serialDescriptor, 2, u6.b0_2.a, albumArtUrl);
        }
        boolean encodeDefaultDate = output.v(serialDescriptor);
        String releaseDate = albumSummaryDto.releaseDate;
        if (encodeDefaultDate || releaseDate != null) {
            output.o(serialDescriptor, 3, u6.b0_2.a, releaseDate);
        }
        output.u(serialDescriptor);
    }

    static {
        // Names are registered in the same order as the indices 0 to 3 used by b and c, so
        // reordering them changes which field each index reads and writes.
        u6.Q_2 generatedDescriptor = new u6.Q_2("com.branolix.data.wavlake.AlbumSummaryDto", INSTANCE, 4);
        generatedDescriptor.m("id", true);
        generatedDescriptor.m("title", true);
        generatedDescriptor.m("albumArtUrl", true);
        generatedDescriptor.m("releaseDate", true);
        descriptor = generatedDescriptor;
    }
}
