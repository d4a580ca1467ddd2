/*
 * Set helpers: one sums element hash codes, and the other removes a collection's elements from a
 * MutableCollectionView. When the argument is a Set, their sizes decide which side is iterated.
 */
package app.ui.player;

import app.coroutines.CollectionWrapper;
import app.coroutines.MutableCollectionView;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class SetUtils {
    /**
     * A null element counts as 0. The sum wraps on int overflow, and an empty set gives 0.
     */
    public static int sumHashCodes(Set set) {
        int iHashCode;
        Iterator it = set.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            if (next != null) {
                iHashCode = next.hashCode();
            } else {
                iHashCode = 0;
            }
            i += iHashCode;
        }
        return i;
    }

    public static boolean removeAllFrom(MutableCollectionView mutableCollectionView, Collection collection) {
        // A null collection throws NullPointerException here. A CollectionWrapper is unwrapped so
        // the Set test sees the inner collection.
        collection.getClass();
        boolean zRemove = false;
        if (collection instanceof CollectionWrapper) {
            collection = ((CollectionWrapper) collection).unwrap();
        }
        boolean z = collection instanceof Set;
        if (z) {
            // With a set of 2 and a view of 10, the set is walked and remove is called twice. The
            // result is true if any call removed something.
            if (collection.size() <= mutableCollectionView.size()) {
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    zRemove |= mutableCollectionView.remove(it.next());
                }
                return zRemove;
            }
            // the larger set is only probed, the smaller view is walked
            Iterator it2 = mutableCollectionView.iterator();
            collection.getClass();
            boolean z2 = false;
            while (it2.hasNext()) {
                if (collection.contains(it2.next())) {
                    it2.remove();
                    z2 = true;
                }
            }
            return z2;
        }
        boolean zRemove2 = false;
        // A non-set argument is always walked, with one remove call per element.
        for (Object obj : collection) {
            zRemove2 |= mutableCollectionView.remove(obj);
        }
        return zRemove2;
    }
}
