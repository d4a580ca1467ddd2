/*
 * Suspension state for WavlakeRepository.saveTrackToLibrary. q stores the resumed value in result,
 * sets label's sign bit and re-enters saveTrackToLibrary with a null track and this object.
 */
package app.nostr.feed;

import app.model.WavlakeTrack;

public final class SaveTrackContinuation extends M5.c_2 {
    public WavlakeRepository L$0;
    public WavlakeTrack L$1;
    public String L$2;
    public Object result;
    public int label;
    public final WavlakeRepository this$0;

    public SaveTrackContinuation(WavlakeRepository wavlakeRepository, M5.c_2 continuation) {
        super(continuation);
        this.this$0 = wavlakeRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveTrackToLibrary(null, this);
    }
}
