/*
 * Static accessor returning the shared AlbumSummaryDtoSerializer singleton.
 */
package app.nostr.feed;

public final class AlbumSummaryDtoCompanion {
    public final q6.a_2 serializer() {
        return AlbumSummaryDtoSerializer.INSTANCE;
    }
}
