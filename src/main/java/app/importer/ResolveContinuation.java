/*
 * Holds a SongImporter and slots for a list, objects, strings, a file, two ints, a long, a result
 * and a label. q stores the value it is given, sets the top bit of label, and re-enters
 * importSongs(null, null, null, this) on that importer, returning its result.
 */
package app.importer;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public final class ResolveContinuation extends M5.c_2 {
    public SongImporter L$0;
    public List L$1;
    public Object L$2;
    public Serializable L$3;
    public Object L$4;
    public String L$5;
    public Object L$6;
    public String L$7;
    public String L$8;
    public String L$9;
    public String L$10;
    public File L$11;
    public int I$0;
    public int I$1;
    public long J$0;
    public Object result;
    public int label;
    public final SongImporter this$0;

    public ResolveContinuation(final SongImporter importer, final M5.c_2 completion) {
        super(completion);
        this.this$0 = importer;
    }

    @Override
    public final Object q(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.importSongs(null, null, null, this);
    }
}
