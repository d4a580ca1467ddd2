/*
 * Reads and writes ReleaseJson as an object with tag_name and assets keys, and hands the list to
 * ReleaseJson.childSerializers[1]. Decoding records each key it finds in a seen bitmask, so
 * ReleaseJson can fill in defaults. Encoding leaves out values equal to those defaults unless
 * output.v(desc) is true.
 */
package app.update;

import H5.w_2;

import java.util.List;

import u6.Q_2;
import u6.b0_2;
import u6.y_2;

import w6.p_2;

public final class ReleaseJsonSerializer implements y_2 {

    public static final ReleaseJsonSerializer INSTANCE = new ReleaseJsonSerializer();
    private static final s6.f_2 descriptor;

    static {
        Q_2 generated = new Q_2("com.branolix.update.UpdateChecker.ReleaseJson", INSTANCE, 2);
        generated.m("tag_name", true);
        generated.m("assets", true);
        descriptor = generated;
    }

    @Override
    public final q6.a_2[] a() {
        return new q6.a_2[]{b0_2.a, ReleaseJson.childSerializers[1]};
    }

    @Override
    public final Object b(t6.b_2 decoder) {
        s6.f_2 desc = ReleaseJsonSerializer.descriptor;
        t6.a_2 input = decoder.g(desc);
        q6.a_2[] serializers = ReleaseJson.childSerializers;
        String tagName = null;
        List assets = null;
        int seen = 0;
        boolean reading = true;
        while(reading) {
            int index = input.k(desc);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    tagName = input.i(desc, 0);
                    seen |= 1;
                    break;
                }
                case 1: {
                    // The list read so far is passed back to input.c, so a repeated assets key is
                    // decoded with the earlier value available. Whatever input.c returns last is
                    // what gets stored.
                    assets = (List)input.c(desc, 1, serializers[1], assets);
                    seen |= 2;
                    break;
                }
                default: {
                    // Indices other than 0 and 1 abort decoding with q6.e_2, before input.A is
                    // reached.
                    throw new q6.e_2(index);
                }
            }
        }

        input.A(desc);
        return new ReleaseJson(seen, tagName, assets);
    }

    @Override
    public final s6.f_2 d() {
        return ReleaseJsonSerializer.descriptor;
    }

    @Override
    public final void c(p_2 encoder, Object object) {
        ReleaseJson release = (ReleaseJson)object;
        V5.j.f("value", release);
        s6.f_2 desc = ReleaseJsonSerializer.descriptor;
        p_2 output = encoder.a(desc);
        ReleaseJsonCompanion companion = ReleaseJson.Companion;
        if(output.v(desc) || !V5.j.a(release.tagName, "")) {
            output.t(desc, 0, release.tagName);
        }

        // Assets are skipped when equal to w_2.P, the same default that ReleaseJson assigns, so
        // reading the output back gives the same list.
        if(output.v(desc) || !V5.j.a(release.assets, w_2.P)) {
            output.p(desc, 1, ReleaseJson.childSerializers[1], release.assets);
        }

        output.u(desc);
    }
}
