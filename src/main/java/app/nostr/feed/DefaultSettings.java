/*
 * Exposes one shared WavlakeStationSettings instance used as the default.
 */
package app.nostr.feed;

public abstract class DefaultSettings {
    public static final WavlakeStationSettings DEFAULT = new WavlakeStationSettings(true, 0.1, 3, 1, MatchingMode.EXACT_OR_RELATED);
}
