/*
 * Holds one stream row's stream, selection flag, three actions and changed flags. g forwards them
 * to CountFooter.content together with the composer it is given.
 */
package app.stream;

import G5.z_2;

import app.model.StreamEntry;

import app.ui.player.CountFooter;

import u0.o_2;

public final class StreamRowContent implements U5.e_2 {
    public final StreamEntry stream;
    public final boolean selected;
    public final U5.a_2 onFirstAction;
    public final U5.a_2 onSecondAction;
    public final U5.a_2 onThirdAction;
    public final int changedFlags;

    public StreamRowContent(StreamEntry stream, boolean selected, U5.a_2 firstAction, U5.a_2 secondAction, U5.a_2 thirdAction,
                            int changedFlags) {
        this.stream = stream;
        this.selected = selected;
        this.onFirstAction = firstAction;
        this.onSecondAction = secondAction;
        this.onThirdAction = thirdAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object g(Object composerObj, Object changedObj) {
        o_2 composer = (o_2) composerObj;
        ((Integer) changedObj).intValue();
        // Passes the captured changedFlags with bit 0 forced on, so 6 becomes 7 and 7 stays 7
        // before u0.d_2.W receives it.
        CountFooter.content(
                stream, selected, onFirstAction,
                onSecondAction, onThirdAction, composer,
                u0.d_2.W(changedFlags | 1));
        return z_2.a;
    }
}
