/*
 * Keeps the suspended state of SongOperations.toggleFavorite between resumptions: invokeSuspend
 * stores the delivered result, sets the sign bit of label and calls toggleFavorite again with this
 * object and 0L.
 */
package app.importer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaylistContinuation extends ContinuationImpl {
    public SongOperations operations;

    public Object result;

    public int label;

    public final SongOperations stateRef;

    public PlaylistContinuation(SongOperations stateRef, ContinuationImpl completion) {
        super(completion);
        this.stateRef = stateRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.stateRef.toggleFavorite(0L, this);
    }
}
