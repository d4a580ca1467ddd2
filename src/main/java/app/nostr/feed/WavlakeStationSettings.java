/*
 * Immutable settings for featuring tracks: an on/off flag, a probability, hourly and per-queue
 * limits and a MatchingMode. One constructor takes a decode bitmask and fills unset fields with
 * defaults; the other takes every value directly. equals, hashCode and toString all cover the same
 * five fields.
 */
package app.nostr.feed;

public final class WavlakeStationSettings {

    public static final q6.a_2[] serializers;
    public static final WavlakeStationSettingsCompanion Companion;
    public final boolean enabled;
    public final double featureProbability;
    public final int maxFeaturedTracksPerHour;
    public final int maxFeaturedTracksPerQueue;
    public final MatchingMode matchingMode;

    static {
        Companion = new WavlakeStationSettingsCompanion();
        MatchingMode[] amatchingMode = MatchingMode.values();
        V5.j.f("values", amatchingMode);
        // Only index 4 needs a serializer, built by u6.u_2 from a fixed serial name and all
        // MatchingMode constants in declaration order. The nulls hold indices 0 to 3.
        serializers = new q6.a_2[]{null, null, null, null, new u6.u_2("com.branolix.data.wavlake.MatchingMode", amatchingMode)};
    }

    /**
     * Defaults apply for each clear bit: enabled true, probability 0.1, 3 per hour, 1 per queue
     * and EXACT_OR_RELATED. For example, i = 5 keeps flag and j, giving enabled = flag,
     * probability 0.1, maxFeaturedTracksPerHour = j, a per-queue limit of 1 and the default mode.
     */
    public WavlakeStationSettings(int i, boolean flag, double d, int j, int k, MatchingMode matchingMode) {
        if ((i & 1) == 0) {
            this.enabled = true;
        } else {
            this.enabled = flag;
        }

        if ((i & 2) == 0) {
            this.featureProbability = 0.1D;
        } else {
            this.featureProbability = d;
        }

        if ((i & 4) == 0) {
            this.maxFeaturedTracksPerHour = 3;
        } else {
            this.maxFeaturedTracksPerHour = j;
        }

        if ((i & 8) == 0) {
            this.maxFeaturedTracksPerQueue = 1;
        } else {
            this.maxFeaturedTracksPerQueue = k;
        }

        if ((i & 16) == 0) {
            this.matchingMode = MatchingMode.EXACT_OR_RELATED;
        } else {
            this.matchingMode = matchingMode;
        }

    }

    /**
     * Stores each value as given after passing matchingMode to V5.j.f; this constructor bounds
     * neither the probability nor the limits.
     */
    public WavlakeStationSettings(boolean enabled, double featureProbability, int maxFeaturedTracksPerHour, int maxFeaturedTracksPerQueue, MatchingMode matchingMode) {
        V5.j.f("matchingMode", matchingMode);
        this.enabled = enabled;
        this.featureProbability = featureProbability;
        this.maxFeaturedTracksPerHour = maxFeaturedTracksPerHour;
        this.maxFeaturedTracksPerQueue = maxFeaturedTracksPerQueue;
        this.matchingMode = matchingMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WavlakeStationSettings)) {
            return false;
        }

        WavlakeStationSettings wavlakeStationSettings = (WavlakeStationSettings) obj;
        if (this.enabled != wavlakeStationSettings.enabled) {
            return false;
        }

        // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.featureProbability, wavlakeStationSettings.featureProbability) != 0) {
            return false;
        }

        if (this.maxFeaturedTracksPerHour != wavlakeStationSettings.maxFeaturedTracksPerHour) {
            return false;
        }

        if (this.maxFeaturedTracksPerQueue != wavlakeStationSettings.maxFeaturedTracksPerQueue) {
            return false;
        }

        return this.matchingMode == wavlakeStationSettings.matchingMode;
    }

    @Override
    public int hashCode() {
        return this.matchingMode.hashCode() + A.m_2.b(this.maxFeaturedTracksPerQueue, A.m_2.b(this.maxFeaturedTracksPerHour, (Double.hashCode(this.featureProbability) + (Boolean.hashCode(this.enabled) * 31)) * 31, 31), 31);
    }

    @Override
    public String toString() {
        return "WavlakeStationSettings(enabled=" + this.enabled + ", featureProbability=" + this.featureProbability + ", maxFeaturedTracksPerHour=" + this.maxFeaturedTracksPerHour + ", maxFeaturedTracksPerQueue=" + this.maxFeaturedTracksPerQueue + ", matchingMode=" + this.matchingMode + ")";
    }
}
