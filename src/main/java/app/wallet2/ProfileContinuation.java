/*
 * Resumption state for SearchResultDto.load: q stores the incoming result in obj, sets the sign
 * bit of label, and calls load again on owner, passing this object.
 */
package app.wallet2;

public final class ProfileContinuation extends M5.c_2 {
    public Object obj;
    public int label;
    public final SearchResultDto owner;

    public ProfileContinuation(SearchResultDto searchResultDto, K5.d_2 completion) {
        super(completion);
        this.owner = searchResultDto;
    }

    @Override
    public final Object q(Object obj) {
        this.obj = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
