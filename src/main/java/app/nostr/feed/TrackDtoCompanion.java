package app.nostr.feed;

/**
 * Companion of {@link TrackDto} that hands out its serializer.
 */
public final class TrackDtoCompanion {

    /**
     * Always returns the single shared serializer.
     */
    public final q6.a_2 serializer() {
        return TrackDtoSerializer.INSTANCE;
    }
}
