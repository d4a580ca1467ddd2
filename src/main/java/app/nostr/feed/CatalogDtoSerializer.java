/*
 * Reads and writes CatalogDto through a four-element descriptor built once in the static block.
 * Decoding loops over element indices and collects tracks, nextCursor, total and limit, setting
 * one mask bit per field. It then passes the mask to the CatalogDto constructor so absent fields
 * take their defaults. Encoding omits fields that hold those same defaults.
 */
package app.nostr.feed;

import java.util.List;

import app.ui.player.o3_2;

public final class CatalogDtoSerializer implements u6.y_2 {
    public static final CatalogDtoSerializer INSTANCE;
    private static final s6.f_2 descriptor;

    @Override
    public final q6.a_2[] a() {
        // Element serializers by index: the shared track-list slot, then o3_2.c around the string
        // serializer for nextCursor and around u6.D_2.a for the two counts. These are the same
        // serializers the decode cases use.
        return (new q6.a_2[]{CatalogDto.serializers[0], o3_2.c(u6.b0_2.a), o3_2.c(u6.D_2.a), o3_2.c(u6.D_2.a)});
    }

    @Override
    public final s6.f_2 d() {
        return descriptor;
    }

    static {
        CatalogDtoSerializer instance = new CatalogDtoSerializer();
        INSTANCE = instance;
        // Element names must be added in index order 0 to 3 to match the switch cases and the a()
        // array.
        u6.Q_2 pluginGeneratedSerialDescriptor = new u6.Q_2("com.branolix.data.wavlake.CatalogDto", (u6.y_2) instance, 4);
        pluginGeneratedSerialDescriptor.m("tracks", true);
        pluginGeneratedSerialDescriptor.m("nextCursor", true);
        pluginGeneratedSerialDescriptor.m("total", true);
        pluginGeneratedSerialDescriptor.m("limit", true);
        descriptor = (s6.f_2) pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object b(t6.b_2 decoder) {
        s6.f_2 descriptor = CatalogDtoSerializer.descriptor;
        t6.a_2 compositeDecoder = decoder.g(descriptor);
        s6.f_2 desc = descriptor;
        boolean flag = true;

        List list = null;
        String s = null;
        Integer integer = null;
        Integer integer1 = null;
        int i = 0;

        // The loop ends on index -1 and throws q6.e_2 on any index outside 0 to 3. A payload with
        // only total and limit leaves i = 4 | 8 = 12, so tracks becomes H5.w_2.P.
        while (flag) {
            int j = compositeDecoder.k(desc);
            switch (j) {
                case -1:
                    flag = false;
                    break;

                case 0:
                    list = (List) compositeDecoder.c(desc, 0, CatalogDto.serializers[0], list);
                    i |= 1;
                    break;

                case 1:
                    s = (String) compositeDecoder.a(desc, 1, u6.b0_2.a, s);
                    i |= 2;
                    break;

                case 2:
                    integer = (Integer) compositeDecoder.a(desc, 2, u6.D_2.a, integer);
                    i |= 4;
                    break;

                case 3:
                    integer1 = (Integer) compositeDecoder.a(desc, 3, u6.D_2.a, integer1);
                    i |= 8;
                    break;

                default:
                    throw new q6.e_2(j);
            }
        }

        // Called once after the loop, pairing with decoder.g, before the value is constructed.
        compositeDecoder.A(desc);
        return new CatalogDto(i, list, s, integer, integer1);
    }

    @Override
    public final void c(w6.p_2 encoder, Object value) {
        V5.j.f("value", (CatalogDto) value);
        s6.f_2 desc = descriptor;
        w6.p_2 compositeEncoder = encoder.a(desc);
        CatalogDtoCompanion companion = CatalogDto.Companion;
        boolean shouldEncode = compositeEncoder.v(desc);
        // tracks is skipped only when v(desc) is false and it matches the constructor default
        // H5.w_2.P. Each later field is skipped when v(desc) is false and the field is null.
        if (shouldEncode || !V5.j.a(((CatalogDto) value).tracks, H5.w_2.P)) {
            compositeEncoder.p(desc, 0, CatalogDto.serializers[0], ((CatalogDto) value).tracks);
        }

        shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((CatalogDto) value).nextCursor != null) {
            compositeEncoder.o(desc, 1, u6.b0_2.a, ((CatalogDto) value).nextCursor);
        }

        shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((CatalogDto) value).total != null) {
            compositeEncoder.o(desc, 2, u6.D_2.a, ((CatalogDto) value).total);
        }

        shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((CatalogDto) value).limit != null) {
            compositeEncoder.o(desc, 3, u6.D_2.a, ((CatalogDto) value).limit);
        }

        compositeEncoder.u(desc);
    }
}
