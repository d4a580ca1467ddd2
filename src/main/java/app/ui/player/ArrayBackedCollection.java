package app.ui.player;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

/**
 * Read-only collection in which every mutator throws. Subclasses supply size() and fillArray, and
 * may expose a backing slice through getArray, getStart and getEnd.
 */
public abstract class ArrayBackedCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY = new Object[0];

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public int getEnd() {
        throw new UnsupportedOperationException();
    }

    public Object[] getArray() {
        // Null means there is no backing array, so toArray falls back to fillArray.
        return null;
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        // The empty array is too small for any non-empty collection, so an array of the right size
        // is made.
        return toArray(EMPTY);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        // A null argument throws.
        objArr.getClass();
        int size = size();
        if (objArr.length < size) {
            Object[] array = getArray();
            if (array != null) {
                // A subclass that returns a backing array must override getStart and getEnd, which
                // otherwise throw. The copy takes [start, end) with the array type of objArr.
                return Arrays.copyOfRange(array, getStart(), getEnd(), objArr.getClass());
            }
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        } else if (objArr.length > size) {
            // A larger array gets null just after the last element, as the Collection.toArray
            // contract requires.
            objArr[size] = null;
        }
        fillArray(objArr);
        return objArr;
    }

    public abstract int fillArray(Object[] objArr);

    public int getStart() {
        throw new UnsupportedOperationException();
    }
}
