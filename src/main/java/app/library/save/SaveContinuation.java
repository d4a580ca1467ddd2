/*
 * Suspension frame for SaveSongUseCase.saveSong that holds its intermediate values and a state
 * label between suspensions. Resuming stores the result, sets the top bit of label and calls
 * saveSong again with null arguments and this frame.
 */
package app.library.save;

import app.suspend.ContinuationFrame;

public final class SaveContinuation extends ContinuationFrame {
    public Object path;
    public Object source;
    public Object target;
    public SongBoundaries boundaries;
    public String outputFile;
    public Object result;
    public int label;
    public final SaveSongUseCase saveSong;

    public SaveContinuation(SaveSongUseCase saveSong, ContinuationFrame continuation) {
        super(continuation);
        this.saveSong = saveSong;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return saveSong.saveSong(null, null, null, null, this);
    }
}
