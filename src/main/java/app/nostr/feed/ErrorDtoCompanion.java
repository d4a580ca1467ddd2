package app.nostr.feed;

/**
 * Hands out the shared ErrorDtoSerializer instance for ErrorDto values.
 */
public final class ErrorDtoCompanion {

    public final q6.a_2 serializer() {
        return ErrorDtoSerializer.INSTANCE;
    }
}
