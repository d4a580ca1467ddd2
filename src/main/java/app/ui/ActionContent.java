/*
 * Adapts a stored set of arguments to a two-argument callback that draws one of two screen pieces.
 * The value of kind, fixed by the constructor that was used, chooses the piece: 0 draws a radio
 * section and 1 draws a save button. The generic fields hold different types for each kind, so
 * each cast in g is only valid when kind matches the constructor that filled the fields.
 */
package app.ui;

import java.util.List;

import app.playback.SaveState;
import app.ui.player.PlayerComposablesKt;
import app.ui.player.RadioComponents;

/**
 * Instances are built once with all arguments, and each call to g passes the stored values on
 * together with the composer supplied at call time.
 */
public final class ActionContent implements U5.e_2 {

    public final boolean flag;

    public final int changed;
    public final Object subject;

    public final Object items;

    public final G5.e_2 callback;
    public final int kind;

    /**
     * Kind 0: subject holds the song title, items the song list, and callback the play/pause
     * handler.
     */
    public ActionContent(String songTitle, List artistSongs, boolean isPreviewing,
            U5.c_2 onPlayPause, int i) {
        kind = 0;
        subject = songTitle;
        items = artistSongs;
        flag = isPreviewing;
        callback = onPlayPause;
        changed = i;
    }

    /**
     * Kind 1: subject holds the save state, while items and callback hold the two click actions in
     * the order they were given.
     */
    public ActionContent(boolean z, SaveState saveState, U5.a_2 action,
            U5.a_2 action2, int i) {
        kind = 1;
        flag = z;
        subject = saveState;
        items = action;
        callback = action2;
        changed = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        u0.o_2 composer = (u0.o_2) obj;
        // Any kind other than 0 falls to the save-button branch.
        switch (kind) {
            case 0:
                ((Integer) obj2).intValue();
                RadioComponents.RadioSection((String) subject,
                        (List) items,
                        flag,
                        (U5.c_2) callback,
                        composer,
                        u0.d_2.W(changed | 1)
                );
                return G5.z_2.a;
            default:
                ((Integer) obj2).getClass();
                boolean z = flag;
                PlayerComposablesKt.SaveButton(z,
                        (SaveState) subject,
                        (U5.a_2) items,
                        (U5.a_2) callback,
                        composer,
                        u0.d_2.W(changed | 1)
                );
                return G5.z_2.a;
        }
    }
}
