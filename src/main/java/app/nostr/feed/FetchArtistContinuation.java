/*
 * Suspension state for WavlakeRepository.fetchArtist. q stores the resumed value in result, sets
 * the sign bit of label and re-enters fetchArtist with a null argument and this object.
 */
package app.nostr.feed;

public final class FetchArtistContinuation extends M5.c_2 {
    public Object L$0;
    public String L$1;
    public Object result;
    public int label;
    public final WavlakeRepository this$0;

    public FetchArtistContinuation(WavlakeRepository wavlakeRepository, M5.c_2 continuation) {
        super(continuation);
        this.this$0 = wavlakeRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchArtist(null, this);
    }
}
