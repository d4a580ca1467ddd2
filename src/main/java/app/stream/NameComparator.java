/*
 * Orders values without regard to case by lowercasing both sides with Locale.ROOT and passing the
 * pair to U4_2.a. Index 0 compares the strings themselves, and any other index compares the name
 * fields of two StreamEntry objects.
 */
package app.stream;

import java.util.Comparator;
import java.util.Locale;

import app.model.StreamEntry;

import app.coroutines.U4_2;

public final class NameComparator implements Comparator {
    public final int index;

    public NameComparator(int i) {
        this.index = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.index) {
            case 0:
                String str = (String) a;
                V5.j.c(str);
                // Locale.ROOT keeps lowercasing independent of the device locale, so TITLE lowers
                // to title even where the default locale is Turkish.
                Locale locale = Locale.ROOT;
                String lowerA = str.toLowerCase(locale);
                V5.j.e("toLowerCase(...)", lowerA);
                String str2 = (String) b;
                V5.j.c(str2);
                String lowerB = str2.toLowerCase(locale);
                V5.j.e("toLowerCase(...)", lowerB);
                return U4_2.a(lowerA, lowerB);
            default:
                StreamEntry streamEntry = (StreamEntry) a;
                Locale locale2 = Locale.ROOT;
                String nameA = streamEntry.name.toLowerCase(locale2);
                V5.j.e("toLowerCase(...)", nameA);
                StreamEntry streamEntry2 = (StreamEntry) b;
                String nameB = streamEntry2.name.toLowerCase(locale2);
                V5.j.e("toLowerCase(...)", nameB);
                return U4_2.a(nameA, nameB);
        }
    }
}
