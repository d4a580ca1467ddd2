/*
 * Encodes and decodes ErrorDto with a one-element descriptor; its only element, error, uses o3_2.c
 * around the string serializer. Decoding reads until index -1 and builds ErrorDto from the string
 * and a flag. Encoding writes error unless it is null and v(desc) is false.
 */
package app.nostr.feed;

import app.ui.player.o3_2;

public final class ErrorDtoSerializer implements u6.y_2 {
    public static final ErrorDtoSerializer INSTANCE;
    private static final s6.f_2 descriptor;

    @Override
    public final q6.a_2[] a() {
        return (new q6.a_2[]{o3_2.c(u6.b0_2.a)});
    }

    @Override
    public final s6.f_2 d() {
        return descriptor;
    }

    static {
        ErrorDtoSerializer instance = new ErrorDtoSerializer();
        INSTANCE = instance;
        u6.Q_2 pluginGeneratedSerialDescriptor = new u6.Q_2("com.branolix.data.wavlake.ErrorDto", (u6.y_2) instance, 1);
        pluginGeneratedSerialDescriptor.m("error", true);
        descriptor = (s6.f_2) pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object b(t6.b_2 decoder) {
        s6.f_2 descriptor = ErrorDtoSerializer.descriptor;
        t6.a_2 compositeDecoder = decoder.g(descriptor);

        boolean flag = true;

        String s = null;
        int i = 0;
        while (flag) {
            int j = compositeDecoder.k(descriptor);
            switch (j) {
                case -1:
                    flag = false;
                    break;

                case 0:
                    s = (String) compositeDecoder.a(descriptor, 0, u6.b0_2.a, s);
                    // Plain assignment is enough because there is only one field. The value 1 is
                    // the bit the ErrorDto constructor tests; an empty object leaves i = 0, so
                    // error stays null.
                    i = 1;
                    break;

                default:
                    // Any index other than 0 or -1 raises q6.e_2 with that index.
                    throw new q6.e_2(j);
            }
        }

        compositeDecoder.A(descriptor);
        return new ErrorDto(s, i);
    }

    @Override
    public final void c(w6.p_2 encoder, Object value) {
        V5.j.f("value", (ErrorDto) value);
        s6.f_2 desc = descriptor;
        w6.p_2 compositeEncoder = encoder.a(desc);
        boolean shouldEncode = compositeEncoder.v(desc);
        if (shouldEncode || ((ErrorDto) value).error != null) {
            compositeEncoder.o(desc, 0, u6.b0_2.a, ((ErrorDto) value).error);
        }

        compositeEncoder.u(desc);
    }
}
