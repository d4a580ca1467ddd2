/*
 * Hands out the shared ArtistDtoSerializer instance for ArtistDto values.
 */
package app.nostr.feed;

public final class ArtistDtoCompanion {

    public final q6.a_2 serializer() {
        return ArtistDtoSerializer.INSTANCE;
    }
}
