/*
 * Suspension state for WavlakeRepository.findTrackByArtist. q stores the resumed value in result,
 * sets label's sign bit and re-enters findTrackByArtist with two null arguments and this object.
 */
package app.nostr.feed;

public final class FindTrackByArtistContinuation extends M5.c_2 {
    public String L$0;
    public Object result;
    public int label;
    public final WavlakeRepository this$0;

    public FindTrackByArtistContinuation(WavlakeRepository wavlakeRepository, M5.c_2 continuation) {
        super(continuation);
        this.this$0 = wavlakeRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findTrackByArtist(null, null, this);
    }
}
