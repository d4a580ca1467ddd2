/*
 * Converts between TrackDto and the serialization library's structured decoder and encoder, using
 * a fifteen-element descriptor built once in the static block. b reads elements by index until the
 * decoder reports -1, recording each seen index as a bit and passing the mask to TrackDto's
 * constructor. c writes the fields back by the same indices. a supplies the per-element
 * serializers and d exposes the descriptor, so the index order in the static block, a, b, c and
 * TrackDto's bits must all agree.
 */
package app.nostr.feed;

/**
 * Serializer for {@link TrackDto}; every element is optional and nullable.
 */
public final class TrackDtoSerializer implements u6.y_2 {
    /**
     * The single instance handed out by TrackDtoCompanion, also passed to the descriptor builder
     * in the static block.
     */
    public static final TrackDtoSerializer INSTANCE = new TrackDtoSerializer();
    private static final s6.f_2 descriptor;

    /**
     * Returns one serializer per element in index order, each wrapped by s4.o3_2.c. Index 9 uses
     * u6.D_2.a, matching duration, and every other index uses u6.b0_2.a.
     */
    @Override
    public final q6.a_2[] a() {
        u6.b0_2 strings = u6.b0_2.a;
        return new q6.a_2[]{s4.o3_2.c(strings), s4.o3_2.c(strings), s4.o3_2.c(strings), s4.o3_2.c(strings), s4.o3_2.c(strings), s4.o3_2.c(strings), s4.o3_2.c(strings), s4.o3_2.c(strings), s4.o3_2.c(strings), s4.o3_2.c(u6.D_2.a), s4.o3_2.c(strings), s4.o3_2.c(strings), s4.o3_2.c(strings), s4.o3_2.c(strings), s4.o3_2.c(strings)};
    }

    @Override
    public final Object b(t6.b_2 decoder) {
        s6.f_2 desc = TrackDtoSerializer.descriptor;
        t6.a_2 input = decoder.g(desc);
        String title = null;
        String albumTitle = null;
        String artist = null;
        String artistId = null;
        String albumId = null;
        String artistArtUrl = null;
        String albumArtUrl = null;
        String mediaUrl = null;
        String releaseDate = null;
        Integer duration = null;
        String msatTotal = null;
        String artistNpub = null;
        String genre = null;
        String url = null;
        String id = null;
        boolean reading = true;
        // seen starts at 0 and gains bit 1 << index for each element read, so a body with only id
        // and duration ends with 1 | 512 = 513.
        int seen = 0;

        while (reading) {
            // The value -1 from k ends the loop; any other value selects the element to decode.
            int index = input.k(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Each case passes the current local as the previous value. A repeated key
                    // decodes again and ORs the same bit, leaving seen unchanged.
                    id = (String) input.a(desc, 0, u6.b0_2.a, id);
                    seen |= 1;
                    break;
                case 1:
                    title = (String) input.a(desc, 1, u6.b0_2.a, title);
                    seen |= 2;
                    break;
                case 2:
                    albumTitle = (String) input.a(desc, 2, u6.b0_2.a, albumTitle);
                    seen |= 4;
                    break;
                case 3:
                    artist = (String) input.a(desc, 3, u6.b0_2.a, artist);
                    seen |= 8;
                    break;
                case 4:
                    artistId = (String) input.a(desc, 4, u6.b0_2.a, artistId);
                    seen |= 16;
                    break;
                case 5:
                    albumId = (String) input.a(desc, 5, u6.b0_2.a, albumId);
                    seen |= 32;
                    break;
                case 6:
                    artistArtUrl = (String) input.a(desc, 6, u6.b0_2.a, artistArtUrl);
                    seen |= 64;
                    break;
                case 7:
                    albumArtUrl = (String) input.a(desc, 7, u6.b0_2.a, albumArtUrl);
                    seen |= 128;
                    break;
                case 8:
                    mediaUrl = (String) input.a(desc, 8, u6.b0_2.a, mediaUrl);
                    seen |= 256;
                    break;
                case 9:
                    duration = (Integer) input.a(desc, 9, u6.D_2.a, duration);
                    seen |= 512;
                    break;
                case 10:
                    releaseDate = (String) input.a(desc, 10, u6.b0_2.a, releaseDate);
                    seen |= 1024;
                    break;
                case 11:
                    msatTotal = (String) input.a(desc, 11, u6.b0_2.a, msatTotal);
                    seen |= 2048;
                    break;
                case 12:
                    artistNpub = (String) input.a(desc, 12, u6.b0_2.a, artistNpub);
                    seen |= 4096;
                    break;
                case 13:
                    genre = (String) input.a(desc, 13, u6.b0_2.a, genre);
                    seen |= 8192;
                    break;
                case 14:
                    url = (String) input.a(desc, 14, u6.b0_2.a, url);
                    seen |= 16384;
                    break;
                default:
                    // An index outside 0 to 14 throws q6.e_2 carrying that index, so the
                    // descriptor and these cases must cover the same range.
                    throw new q6.e_2(index);
            }
        }

        // The A call on the same descriptor runs only after -1, never after the throw above.
        input.A(desc);
        return new TrackDto(seen, id, title, albumTitle, artist, artistId, albumId, artistArtUrl, albumArtUrl, mediaUrl, duration, releaseDate, msatTotal, artistNpub, genre, url);
    }

    @Override
    public final void c(w6.p_2 encoder, Object value) {
        TrackDto track = (TrackDto) value;
        V5.j.f("value", track);
        s6.f_2 desc = TrackDtoSerializer.descriptor;
        w6.p_2 output = encoder.a(desc);
        // Each field is written when output.v(desc) is true or the field is non-null, so with v
        // false a null field is left out entirely. The index and serializer for each field match
        // b.
        if (output.v(desc) || track.id != null) {
            output.o(desc, 0, u6.b0_2.a, track.id);
        }
        if (output.v(desc) || track.title != null) {
            output.o(desc, 1, u6.b0_2.a, track.title);
        }
        if (output.v(desc) || track.albumTitle != null) {
            output.o(desc, 2, u6.b0_2.a, track.albumTitle);
        }
        if (output.v(desc) || track.artist != null) {
            output.o(desc, 3, u6.b0_2.a, track.artist);
        }
        if (output.v(desc) || track.artistId != null) {
            output.o(desc, 4, u6.b0_2.a, track.artistId);
        }
        if (output.v(desc) || track.albumId != null) {
            output.o(desc, 5, u6.b0_2.a, track.albumId);
        }
        if (output.v(desc) || track.artistArtUrl != null) {
            output.o(desc, 6, u6.b0_2.a, track.artistArtUrl);
        }
        if (output.v(desc) || track.albumArtUrl != null) {
            output.o(desc, 7, u6.b0_2.a, track.albumArtUrl);
        }
        if (output.v(desc) || track.mediaUrl != null) {
            output.o(desc, 8, u6.b0_2.a, track.mediaUrl);
        }
        // duration uses u6.D_2.a here too, the same serializer as index 9 in a and b.
        if (output.v(desc) || track.duration != null) {
            output.o(desc, 9, u6.D_2.a, track.duration);
        }
        if (output.v(desc) || track.releaseDate != null) {
            output.o(desc, 10, u6.b0_2.a, track.releaseDate);
        }
        if (output.v(desc) || track.msatTotal != null) {
            output.o(desc, 11, u6.b0_2.a, track.msatTotal);
        }
        if (output.v(desc) || track.artistNpub != null) {
            output.o(desc, 12, u6.b0_2.a, track.artistNpub);
        }
        if (output.v(desc) || track.genre != null) {
            output.o(desc, 13, u6.b0_2.a, track.genre);
        }
        if (output.v(desc) || track.url != null) {
            output.o(desc, 14, u6.b0_2.a, track.url);
        }
        // u ends the write on the same descriptor after all fifteen checks.
        output.u(desc);
    }

    @Override
    public final s6.f_2 d() {
        return descriptor;
    }

    static {
        // The third argument 15 is the element count. Each m call appends the next name, so this
        // order fixes indices 0 to 14, and every element is passed true.
        u6.Q_2 elements = new u6.Q_2("com.branolix.data.wavlake.TrackDto", INSTANCE, 15);
        elements.m("id", true);
        elements.m("title", true);
        elements.m("albumTitle", true);
        elements.m("artist", true);
        elements.m("artistId", true);
        elements.m("albumId", true);
        elements.m("artistArtUrl", true);
        elements.m("albumArtUrl", true);
        elements.m("mediaUrl", true);
        elements.m("duration", true);
        elements.m("releaseDate", true);
        elements.m("msatTotal", true);
        elements.m("artistNpub", true);
        elements.m("genre", true);
        elements.m("url", true);
        descriptor = elements;
    }
}
