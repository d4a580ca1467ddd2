/*
 * Static accessor returning the shared WavlakeStationSettingsSerializer singleton.
 */
package app.nostr.feed;

public final class WavlakeStationSettingsCompanion {
    public final q6.a_2 serializer() {
        return WavlakeStationSettingsSerializer.INSTANCE;
    }
}
