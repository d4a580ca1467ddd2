/*
 * Exposes a read-only list over one of two sources, chosen by the constructor: a List read back to
 * front, or a match whose groups become the elements. getSize and get supply the elements, and
 * most other lookups defer to the superclass, which reads through them. In match mode, contains,
 * indexOf and lastIndexOf reject any argument that is not a String before delegating. In list
 * mode, the iterators are E0.E_2 instances starting at the given index.
 */
package views;

import g1.M_2;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ListView extends ComposableLambdas {

    public final Object source;

    // 0: reversed view of a list, 1: groups of a regex match
    public final int mode;

    public ListView(List list) {
        mode = 0;
        this.source = list;
    }

    @Override
    public ListIterator listIterator() {
        switch (mode) {
        case 0: {
            return new E0.E_2(this, 0);
        }
        default: {
            return super.listIterator();
        }
        }
    }

    public ListView(d6.i_2 matcher) {
        mode = 1;
        this.source = matcher;
    }

    @Override
    public boolean contains(Object obj) {
        switch (mode) {
        case 0: {
            return super.contains(obj);
        }
        default: {
            // A non-String can never be a group, so the method answers false without searching.
            return !(obj instanceof String) ? false : super.contains((String) obj);
        }
        }
    }

    @Override
    public ListIterator listIterator(int index) {
        switch (mode) {
        case 0: {
            return new E0.E_2(this, index);
        }
        default: {
            return super.listIterator(index);
        }
        }
    }

    @Override
    public final int getSize() {
        switch (mode) {
        case 0: {
            return ((List) this.source).size();
        }
        default: {
            d6.i_2 match = (d6.i_2) this.source;
            // One more than groupCount(), so index 0 is counted along with groups 1 to
            // groupCount(). For example, a pattern with two groups gives a size of 3.
            return match.a.groupCount() + 1;
        }
        }
    }

    @Override
    public final Object get(int index) {
        switch (mode) {
        case 0: {

            // Valid indices run from 0 to Lists.lastIndex(this), and index i reads source position
            // lastIndex minus i. For example, if lastIndex is 2, index 0 returns source element 2.
            if (index < 0 || index > Lists.lastIndex(this)) {
                throw new IndexOutOfBoundsException(
                        M_2.j("Element index ", index, " must be in range [").append(
                                new a6.d_2(0, Lists.lastIndex(this), 1)).append(
                                "].").toString());
            }

            return ((List) this.source).get(Lists.lastIndex(this) - index);
        }
        default: {

            String group = ((d6.i_2) this.source).a.group(index);

            // A null group becomes the empty string, so this list never yields null.
            return group == null ? "" : group;
        }
        }
    }

    @Override
    public int indexOf(Object obj) {
        switch (mode) {
        case 0: {

            return super.indexOf(obj);
        }
        default: {

            if (!(obj instanceof String)) {
                // Non-String arguments get -1 here, and the same rule holds in lastIndexOf.
                return -1;
            }

            return super.indexOf((String) obj);
        }
        }
    }

    @Override
    public Iterator iterator() {
        switch (mode) {
        case 0: {
            return new E0.E_2(this, 0);
        }
        default: {
            return super.iterator();
        }
        }
    }

    @Override
    public int lastIndexOf(Object obj) {
        switch (mode) {
        case 0: {
            return super.lastIndexOf(obj);
        }
        default: {
            return !(obj instanceof String) ? -1 : super.lastIndexOf((String) obj);
        }
        }
    }
}
