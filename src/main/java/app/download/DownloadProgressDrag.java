/*
 * Handles a drag callback carrying a float delta: a positive delta calls change.a() and replaces
 * progressState's float with the sum passed through y6_2.e together with 0 and maxProgress, while
 * a zero or negative delta changes nothing.
 */
package app.download;

import G5.Unit;

import app.coroutines.y6_2;

import u0.X_2;

public final class DownloadProgressDrag implements U5.Function2 {
    public final float maxProgress;
    public final X_2 progressState;

    public  DownloadProgressDrag(float maxProgress, X_2 progressState) {
        this.maxProgress = maxProgress;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object changeObj, Object deltaObj) {
        Z0.r_2 change = (Z0.r_2) changeObj;
        float delta = (Float) deltaObj;
        // Only positive deltas are consumed; the value stays within [0, maxProgress]
        if (delta > 0.0F) {
            change.a();
            X_2 state = this.progressState;
            state.k(y6_2.e(state.j() + delta, 0.0F, this.maxProgress));
        }

        return Unit.INSTANCE;
    }
}
