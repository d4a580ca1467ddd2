/*
 * Maps a list index to null by calling items.get(index) and returning null. Every branch of the
 * switch, including default, does exactly this, so caseIndex has no effect on the result. The get
 * call still runs, so an index outside 0..size-1 throws IndexOutOfBoundsException instead of
 * returning null.
 */
package app.ui;

import java.util.List;

import functions.ValueAction;
import internal.LambdaBase;

public final class ItemKeyLambda extends LambdaBase implements ValueAction {
    public final int caseIndex;
    public final List items;

    /**
     * super(1) matches the single argument that invoke takes. caseIndex is stored, but because all
     * branches are identical only the list affects behaviour.
     */
    public ItemKeyLambda(int i, List list) {
        super(1);
        this.caseIndex = i;
        this.items = list;
    }

    @Override // functions.ValueAction
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            case 1: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            case 2: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            case 3: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            case 4: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            case 5: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            case 6: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            default: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
        }
    }
}
