/*
 * Keeps the suspended state of SongDeduper.dedupe between resumptions: invokeSuspend stores the
 * result, sets the sign bit of label and re-enters dedupe with this object. Only stateRef, result
 * and label are written here; the public iterator, song, count and id slots are left for dedupe to
 * fill and read.
 */
package app.importer;

import com.branolix.data.local.entity.SavedSongEntity;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SavedSongContinuation extends ContinuationImpl {
    public SongDeduper deduper;
    public Iterator outerIterator;
    public List savedSongs;
    public SavedSongEntity song;
    public Iterator innerIterator;
    public SavedSongEntity otherSong;
    public Iterator removeIterator;
    public int removedCount;
    public long songId;

    public Object result;

    public int label;

    public final SongDeduper stateRef;

    public SavedSongContinuation(SongDeduper stateRef, ContinuationImpl completion) {
        super(completion);
        this.stateRef = stateRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.stateRef.dedupe(this);
    }
}
