/*
 * Orders PlaylistEntity values for PlaylistFilter's sort step. The mode fixed at construction
 * chooses between names lower-cased with Locale.ROOT, so case and device locale never change the
 * order, and ids. Descending modes swap which entity is handed first to U4_2.a instead of negating
 * a result.
 */
package app.playlist.ui2;

import com.branolix.data.local.entity.PlaylistEntity;

import java.util.Comparator;
import java.util.Locale;

import app.coroutines.U4_2;

public final class PlaylistComparator implements Comparator {
    // 0: name ascending, 1: id ascending, 2: name descending, otherwise id descending
    public final int sortMode;

    public PlaylistComparator(int sortMode) {
        this.sortMode = sortMode;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object other) {
        // Every mode other than 0, 1 and 2 falls to the default, so 3, negative values and larger
        // values all sort by id descending.
        switch (this.sortMode) {
            case 0: {
                PlaylistEntity first = (PlaylistEntity) obj;
                PlaylistEntity second = (PlaylistEntity) other;
                String firstName = first.getName().toLowerCase(Locale.ROOT);
                V5.j.e("toLowerCase(...)", firstName);
                String secondName = second.getName().toLowerCase(Locale.ROOT);
                V5.j.e("toLowerCase(...)", secondName);
                return U4_2.a(firstName, secondName);
            }
            case 1:
                return U4_2.a(((PlaylistEntity) obj).getId(), ((PlaylistEntity) other).getId());
            case 2: {
                String otherName = ((PlaylistEntity) other).getName().toLowerCase(Locale.ROOT);
                V5.j.e("toLowerCase(...)", otherName);
                String ownName = ((PlaylistEntity) obj).getName().toLowerCase(Locale.ROOT);
                V5.j.e("toLowerCase(...)", ownName);
                return U4_2.a(otherName, ownName);
            }
            default:
                return U4_2.a(((PlaylistEntity) other).getId(), ((PlaylistEntity) obj).getId());
        }
    }
}
