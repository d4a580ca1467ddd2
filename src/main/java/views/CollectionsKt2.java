/*
 * Provides Set helpers that return new LinkedHashSet copies in the input's iteration order and
 * never change the input, plus a helper that swaps a builder for a shared constant when its count
 * is not positive.
 */
package views;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class CollectionsKt2 {

    public static I5.i_2 orEmptyIfZero(I5.i_2 builder) {

        I5.f_2 count = builder.P;
        count.b();

        // b() runs before X is read. When X is zero or below, the static I5.i_2.Q is returned;
        // otherwise the same builder is returned.
        return count.X <= 0 ? I5.i_2.Q : builder;
    }

    public static LinkedHashSet minusElement(Set set, Object obj) {
        V5.j.f("<this>", set);

        // Sized from the input so the copy can hold every element.
        LinkedHashSet linkedHashSet = new LinkedHashSet(Maps.capacityFor(set.size()));
        boolean found = false;

        Object element;
        Iterator it = set.iterator();

        while (it.hasNext()) {
            element = it.next();

            boolean keep;

            // Only the first matching element is left out.
            if (!found && V5.j.a(element, obj)) {
                keep = false;
                found = true;
            } else {
                keep = true;
            }

            if (keep) {
                linkedHashSet.add(element);
            }
        }

        return linkedHashSet;
    }

    public static LinkedHashSet plusElement(Set set, Object obj) {
        V5.j.f("<this>", set);

        LinkedHashSet linkedHashSet = new LinkedHashSet(Maps.capacityFor(set.size() + 1));
        // Copies first and adds obj last. If obj is already present, the size and its position do
        // not change, so {a, b} plus b stays {a, b}.
        linkedHashSet.addAll(set);
        linkedHashSet.add(obj);

        return linkedHashSet;
    }
}
