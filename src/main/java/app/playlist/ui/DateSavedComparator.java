/*
 * Orders two saved-song entities by saved date: both arguments are cast to SavedSongEntity, and
 * their getDateSaved values go to U4_2.a, whose result is returned.
 */
package app.playlist.ui;

import com.branolix.data.local.entity.SavedSongEntity;

import java.util.Comparator;

import app.coroutines.U4_2;

public final class DateSavedComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        SavedSongEntity a2 = (SavedSongEntity) a;
        SavedSongEntity b2 = (SavedSongEntity) b;
        return U4_2.a(a2.getDateSaved(), b2.getDateSaved());
    }
}
