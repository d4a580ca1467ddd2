/*
 * Reads and writes WavlakeStationSettings as a five-element structure of enabled,
 * featureProbability, maxFeaturedTracksPerHour, maxFeaturedTracksPerQueue and matchingMode, in
 * that index order. Decoding loops over indices until -1, storing each value and setting its bit
 * in a presence mask handed to the settings constructor. Encoding compares each field with a fixed
 * value (true, 0.1, 3, 1 and EXACT_OR_RELATED). It writes a field only when it differs or when
 * output.v returns true. matchingMode goes through WavlakeStationSettings.serializers[4] in both
 * directions.
 */
package app.nostr.feed;

public final class WavlakeStationSettingsSerializer implements u6.y_2 {
    public static final WavlakeStationSettingsSerializer INSTANCE = new WavlakeStationSettingsSerializer();
    private static final s6.f_2 descriptor;

    @Override
    public final q6.a_2[] a() {
        // Element serializers in index order; the matchingMode entry is taken from
        // WavlakeStationSettings.serializers[4], the same one b and c use.
        return new q6.a_2[]{u6.f_2.a, u6.q_2.a, u6.D_2.a, u6.D_2.a, WavlakeStationSettings.serializers[4]};
    }

    @Override
    public final s6.f_2 d() {
        return descriptor;
    }

    @Override
    public final Object b(t6.b_2 decoder) {
        s6.f_2 serialDescriptor = descriptor;
        t6.a_2 composite = decoder.g(serialDescriptor);
        q6.a_2[] settingSerializers = WavlakeStationSettings.serializers;
        MatchingMode matchingMode = null;
        double featureProbability = 0.0d;
        int maxPerQueue = 0;
        int maxPerHour = 0;
        // Bits 1, 2, 4, 8 and 16 mark indices 0 to 4. Unread fields keep the placeholders false,
        // 0.0, 0, 0 and null with their bit clear; for example, mask 3 means only enabled and
        // featureProbability were present.
        int mask = 0;
        boolean enabled = false;
        boolean running = true;
        while (running) {
            int index = composite.k(serialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                enabled = composite.o(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                featureProbability = composite.B(serialDescriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                maxPerHour = composite.y(serialDescriptor, 2);
                mask |= 4;
            } else if (index == 3) {
                maxPerQueue = composite.y(serialDescriptor, 3);
                mask |= 8;
            } else if (index == 4) {
                matchingMode = (MatchingMode) composite.c(serialDescriptor, 4, settingSerializers[4], matchingMode);
                mask |= 16;
            } else {
                // Any index other than -1 or 0 to 4 ends decoding with q6.e_2 carrying that index.
                throw new q6.e_2(index);
            }
        }
        boolean enabledValue = enabled;
        composite.A(serialDescriptor);
        return new WavlakeStationSettings(mask, enabledValue, featureProbability, maxPerHour, maxPerQueue, matchingMode);
    }

    @Override
    public final void c(w6.p_2 encoder, Object obj) {
        WavlakeStationSettings wavlakeStationSettings = (WavlakeStationSettings) obj;
        V5.j.f("value", wavlakeStationSettings);
        s6.f_2 serialDescriptor = descriptor;
        w6.p_2 output = encoder.a(serialDescriptor);
        WavlakeStationSettingsCompanion wavlakeStationSettingsCompanion = WavlakeStationSettings.Companion;
        // Values equal to their defaults are skipped unless defaults are to be encoded.
        boolean encodeDefaultEnabled = output.v(serialDescriptor);
        boolean enabled = wavlakeStationSettings.enabled;
        // enabled is written only when false or when output.v is true, so true is the value left
        // out.
        if (encodeDefaultEnabled || !enabled) {
            output.f(serialDescriptor, 0);
            output.b(enabled);
        }
        boolean encodeDefaultProbability = output.v(serialDescriptor);
        double featureProbability = wavlakeStationSettings.featureProbability;
        // Double.compare makes the test exact: 0.1 is skipped, but 0.10000000000000002 is written,
        // and -0.0 also counts as different from 0.1.
        if (encodeDefaultProbability || Double.compare(featureProbability, 0.1d) != 0) {
            output.f(serialDescriptor, 1);
            output.e(featureProbability);
        }
        boolean encodeDefaultPerHour = output.v(serialDescriptor);
        int maxPerHour = wavlakeStationSettings.maxFeaturedTracksPerHour;
        // With default-skipping on, settings of true, 0.1, 3, 1 and EXACT_OR_RELATED produce a
        // structure with no elements at all.
        if (encodeDefaultPerHour || maxPerHour != 3) {
            output.k(2, maxPerHour, serialDescriptor);
        }
        boolean encodeDefaultPerQueue = output.v(serialDescriptor);
        int maxPerQueue = wavlakeStationSettings.maxFeaturedTracksPerQueue;
        if (encodeDefaultPerQueue || maxPerQueue != 1) {
            output.k(3, maxPerQueue, serialDescriptor);
        }
        boolean encodeDefaultMode = output.v(serialDescriptor);
        MatchingMode matchingMode = wavlakeStationSettings.matchingMode;
        // matchingMode is compared by identity against EXACT_OR_RELATED, so a null mode is
        // written.
        if (encodeDefaultMode || matchingMode != MatchingMode.EXACT_OR_RELATED) {
            output.p(serialDescriptor, 4, WavlakeStationSettings.serializers[4], matchingMode);
        }
        output.u(serialDescriptor);
    }

    static {
        // Names are registered in index order, matching indices 0 to 4 used by b and c, so
        // reordering them changes which field each index maps to.
        u6.Q_2 generatedDescriptor = new u6.Q_2("com.branolix.data.wavlake.WavlakeStationSettings", INSTANCE, 5);
        generatedDescriptor.m("enabled", true);
        generatedDescriptor.m("featureProbability", true);
        generatedDescriptor.m("maxFeaturedTracksPerHour", true);
        generatedDescriptor.m("maxFeaturedTracksPerQueue", true);
        generatedDescriptor.m("matchingMode", true);
        descriptor = generatedDescriptor;
    }
}
