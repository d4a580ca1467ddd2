/*
 * Read-only collection base: add, addAll, clear, remove, removeAll and retainAll are final and
 * throw UnsupportedOperationException. Both toArray forms are final and are built on size,
 * fillArray and an optional backing array. A subclass whose getArray returns non-null must also
 * supply getStart and getEnd.
 */
package app.ui.player;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ArrayBackedCollection extends AbstractCollection implements Serializable {
    /**
     * Shared zero-length array that toArray() passes on. For an empty collection, length 0 equals
     * size 0, so fillArray receives this array and the same shared instance is returned.
     */
    public static final Object[] EMPTY = new Object[0];

    @Override
    public final boolean add(Object element) {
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

    /**
     * Null means there is no backing array, so a destination that is too small is replaced by a
     * freshly allocated one.
     */
    public Object[] getArray() {
        return null;
    }

    @Override
    public final boolean remove(Object element) {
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
        return toArray(EMPTY);
    }

    @Override
    public final Object[] toArray(Object[] destination) {
        // A null destination throws NullPointerException here, before size or fillArray runs.
        destination.getClass();
        int size = size();
        if (destination.length < size) {
            Object[] array = getArray();
            if (array != null) {
                // A subclass that returns a backing array must override getStart and getEnd, which
                // otherwise throw. The copy takes [start, end) with the array type of destination.
                return Arrays.copyOfRange(array, getStart(), getEnd(), destination.getClass());
            }
            // The new array has the destination's component type and exactly size slots: a
            // String[0] with size 3 becomes a String[3].
            destination = (Object[]) Array.newInstance(destination.getClass().getComponentType(), size);
        } else if (destination.length > size) {
            // With length 5 and size 3, index 3 is nulled and index 4 is left as is.
            destination[size] = null;
        }
        fillArray(destination);
        return destination;
    }

    public abstract int fillArray(Object[] destination);

    public int getStart() {
        throw new UnsupportedOperationException();
    }
}
