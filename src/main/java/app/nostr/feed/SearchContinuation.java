/*
 * Suspension state for WavlakeRepository.search. q stores the resumed value in result, sets
 * label's sign bit and re-enters search with a null argument and this object.
 */
package app.nostr.feed;

public final class SearchContinuation extends M5.c_2 {
    public Object result;
    public int label;
    public final WavlakeRepository this$0;

    public SearchContinuation(WavlakeRepository wavlakeRepository, M5.c_2 continuation) {
        super(continuation);
        this.this$0 = wavlakeRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.search(null, this);
    }
}
