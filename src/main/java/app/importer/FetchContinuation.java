/*
 * Holds a SongImporter, slots for lists, an iterator, a string, two ints, a result and a label. q
 * records the value it is given, sets the top bit of label, and calls importUris(null, this) on
 * that importer, returning whatever comes back.
 */
package app.importer;

import java.util.Iterator;
import java.util.List;

public final class FetchContinuation extends M5.c_2 {
    public SongImporter L$0;
    public List L$1;
    public List L$2;
    public Iterator L$3;
    public String L$4;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final SongImporter this$0;

    public FetchContinuation(final SongImporter importer, final M5.c_2 completion) {
        super(completion);
        this.this$0 = importer;
    }

    @Override
    public final Object q(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.importUris(null, this);
    }
}
