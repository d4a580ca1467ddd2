/*
 * Suspension state for WavlakeRepository.fetchTrackPage. q stores the resumed value, sets label's
 * sign bit and re-enters fetchTrackPage with 0, null, 0 and this object.
 */
package app.nostr.feed;

public final class FetchTrackPageContinuation extends M5.c_2 {
    public Object result;
    public int label;
    public final WavlakeRepository this$0;

    public FetchTrackPageContinuation(WavlakeRepository wavlakeRepository, M5.c_2 continuation) {
        super(continuation);
        this.this$0 = wavlakeRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTrackPage(0, null, 0, this);
    }
}
