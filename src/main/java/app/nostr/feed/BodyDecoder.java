/*
 * Turns a response body string into a DTO by handing it to the client's service field with a
 * serializer chosen by the kind fixed at construction. Kinds 1 and 2 pass their serializer through
 * s4.o3_2.a first.
 */
package app.nostr.feed;

/**
 * Decodes a response body into the DTO type selected by {@code kind}.
 */
public final class BodyDecoder implements U5.c_2 {
    public final int kind;
    public final WavlakeClient api;

    public BodyDecoder(WavlakeClient api, int kind){
        this.kind=kind;
        this.api=api;
    }

    @Override
    public final Object c(Object value) {
        int selected=this.kind;
        String body=(String)value;
        // Kinds 0 to 3 each have their own case. Any other value, such as 7, decodes a single
        // TrackDto.
        switch(selected){
            case 0:
                V5.j.f("body", body);
                return api.service.a(body, CatalogDto.Companion.serializer());
            case 1:
                V5.j.f("body", body);
                return api.service.a(body, s4.o3_2.a(SearchResultDto.Companion.serializer()));
            case 2:
                V5.j.f("body", body);
                return api.service.a(body, s4.o3_2.a(TrackDto.Companion.serializer()));
            case 3:
                V5.j.f("body", body);
                return api.service.a(body, ArtistDto.Companion.serializer());
            default:
                V5.j.f("body", body);
                return api.service.a(body, TrackDto.Companion.serializer());
        }
    }
}
