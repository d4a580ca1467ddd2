package app.nostr.feed;

/**
 * Hands out the shared SearchResultDtoSerializer instance for SearchResultDto values.
 */
public final class SearchResultDtoCompanion {

    public final q6.a_2 serializer() {
        return SearchResultDtoSerializer.INSTANCE;
    }
}
