/*
 * Suspension state for WavlakeRepository.resolveLud16. q stores the resumed value, sets label's
 * sign bit and re-enters resolveLud16 with two null arguments and this object. The I$ and L$
 * fields are not touched by this class.
 */
package app.nostr.feed;

public final class ResolveLud16Continuation extends M5.c_2 {
    public int I$0;
    public int I$1;
    public WavlakeRepository L$0;
    public String L$1;
    public String L$2;
    public V5.u_2 L$3;
    public V5.u_2 L$4;
    public Object result;
    public int label;
    public final WavlakeRepository this$0;

    public ResolveLud16Continuation(WavlakeRepository wavlakeRepository, M5.c_2 continuation) {
        super(continuation);
        this.this$0 = wavlakeRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveLud16(null, null, this);
    }
}
