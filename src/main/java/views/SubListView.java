/*
 * Presents a fixed window from fromIndex up to toIndex of another list without copying it,
 * translating each index into the source.
 */
package views;

import g1.M_2;

import java.util.RandomAccess;

import app.coroutines.N0_2;

public final class SubListView extends ComposableLambdas implements RandomAccess {

    public final ComposableLambdas source;
    public final int offset;
    public final int length;

    public SubListView(ComposableLambdas list, int fromIndex, int toIndex) {

        V5.j.f("list", list);
        this.source = list;
        this.offset = fromIndex;

        N0_2.b(fromIndex, toIndex, list.getSize());

        // The length is fixed at construction, so later size changes in the source do not change
        // getSize.
        this.length = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return length;
    }

    @Override
    public final Object get(int index) {
        int size = length;

        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(
                    M_2.g("index: ", index, size, ", size: "));
        }

        // Shifts the index by the offset; for example, offset 2 and index 1 read source element 3.
        return source.get(offset + index);
    }
}
