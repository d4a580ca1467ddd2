/*
 * Reads and writes FeatureEventSer as a two-element structure, with atMs at index 0 and artistId
 * at index 1. Decoding loops over the indices from composite.k until -1 and records each field in
 * a presence mask, which FeatureEventSer's mask constructor then checks. Encoding writes both
 * fields unconditionally.
 */
package app.nostr.feed;

public final class FeatureEventSerSerializer implements u6.y_2 {
    public static final FeatureEventSerSerializer INSTANCE = new FeatureEventSerSerializer();
    private static final s6.f_2 descriptor;

    @Override
    public final q6.a_2[] a() {
        return new q6.a_2[]{u6.J_2.a, u6.b0_2.a};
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
        int mask = 0;
        // These are placeholders only; if either index never arrives, mask stays below 3 and the
        // constructor rejects it.
        long atMs = 0;
        String artistId = null;
        while (running) {
            int index = composite.k(serialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                atMs = composite.r(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                artistId = composite.i(serialDescriptor, 1);
                mask |= 2;
            } else {
                // Any index other than -1, 0 or 1 ends decoding with q6.e_2 carrying that index.
                throw new q6.e_2(index);
            }
        }
        composite.A(serialDescriptor);
        return new FeatureEventSer(mask, atMs, artistId);
    }

    @Override
    public final void c(w6.p_2 encoder, Object obj) {
        FeatureEventSer featureEventSer = (FeatureEventSer) obj;
        V5.j.f("value", featureEventSer);
        s6.f_2 serialDescriptor = descriptor;
        w6.p_2 output = encoder.a(serialDescriptor);
        // Unlike the other serializers here, no value is skipped: both fields are written every
        // time, in index order.
        output.m(serialDescriptor, 0, featureEventSer.atMs);
        output.t(serialDescriptor, 1, featureEventSer.artistId);
        output.u(serialDescriptor);
    }

    static {
        // Names are registered in index order, matching the indices used by b and c.
        u6.Q_2 generatedDescriptor = new u6.Q_2("com.branolix.data.wavlake.WavlakeRepository.FeatureEventSer", INSTANCE, 2);
        generatedDescriptor.m("atMs", false);
        generatedDescriptor.m("artistId", false);
        descriptor = generatedDescriptor;
    }
}
