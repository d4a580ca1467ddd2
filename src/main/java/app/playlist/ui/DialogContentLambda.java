/*
 * Defers a call to one of six screen functions until g runs, storing that call's four arguments
 * and its changed flags in fields. kind picks the target: 0 to 4 name specific functions, and any
 * other value reaches showStreamCount. The fields are typed Object and cast in g, so what the
 * constructor stores in each slot must match what the chosen case casts it to.
 */
package app.playlist.ui;

import app.library.PlayerUiState;
import app.library.PlayerViewModel;
import app.playlist.ui2.PlaylistManagerViewModel;
import app.playlist.ui3.StationsViewModel;
import app.ui.player.CountFooter;
import app.ui.player.PlayerComposablesKt;
import app.ui.player.PlaylistCard;
import app.ui.player.PlaylistScreens;
import app.ui.player.SongListComponents;
import app.stream.StreamsViewModel;
import com.branolix.data.local.entity.PlaylistEntity;

public final class DialogContentLambda implements U5.e_2 {
    /**
     * kind is set to 3 by the PlaylistEntity constructor; the general constructor stores whatever
     * value it is given.
     */
    public final int kind;
    public final Object valueThree;
    public final Object callbackOne;
    public final Object callbackTwo;
    public final Object callbackFour;
    public final int changedFlags;

    /**
     * kind is fixed at 3 and the entity is stored in valueThree, which case 3 passes first to
     * showPlaylistRow, followed by the three actions.
     */
    public DialogContentLambda(PlaylistEntity playlistEntity, U5.a_2 action, U5.a_2 action2, U5.a_2 action3, int changedFlags) {
        this.kind = 3;
        this.valueThree = playlistEntity;
        this.callbackOne = action;
        this.callbackTwo = action2;
        this.callbackFour = action3;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores the four values in the slots each case reads. For example, case 0 casts callbackFour
     * to LibraryViewModel and valueThree to Long, so the field names do not describe their
     * contents.
     */
    public DialogContentLambda(Object callbackOne, Object callbackTwo, Object valueThree, Object callbackFour, int changedFlags, int kind) {
        this.kind = kind;
        this.callbackOne = callbackOne;
        this.callbackTwo = callbackTwo;
        this.valueThree = valueThree;
        this.callbackFour = callbackFour;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                u0.o_2 composer = (u0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                // changedArg is unboxed and dropped; the stored flags, with the 1 bit set by "|
                // 1", go through u0.d_2.W instead. A wrong type in any slot fails at this point
                // with ClassCastException.
                PlaylistScreens.showPlaylistScreen((U5.a_2) this.callbackOne, (U5.a_2) this.callbackTwo, (Long) this.valueThree, (LibraryViewModel) this.callbackFour, composer, u0.d_2.W(this.changedFlags | 1));
                return G5.z_2.a;
            case 1:
                u0.o_2 composer2 = (u0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                PlayerComposablesKt.showNowPlaying((PlayerUiState) this.callbackOne, (PlayerViewModel) this.callbackTwo, (G0.q_2) this.valueThree, (U5.c_2) this.callbackFour, composer2, u0.d_2.W(this.changedFlags | 1));
                return G5.z_2.a;
            case 2:
                u0.o_2 composer3 = (u0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                PlaylistCard.showPlaylistCard((U5.a_2) this.callbackOne, (U5.a_2) this.callbackTwo, (U5.c_2) this.valueThree, (PlaylistManagerViewModel) this.callbackFour, composer3, u0.d_2.W(this.changedFlags | 1));
                return G5.z_2.a;
            case 3:
                u0.o_2 composer4 = (u0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                // Only case 3 passes valueThree first, matching the parameter order of the
                // PlaylistEntity constructor.
                PlaylistCard.showPlaylistRow((PlaylistEntity) this.valueThree, (U5.a_2) this.callbackOne, (U5.a_2) this.callbackTwo, (U5.a_2) this.callbackFour, composer4, u0.d_2.W(this.changedFlags | 1));
                return G5.z_2.a;
            case 4:
                u0.o_2 composer5 = (u0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                SongListComponents.showStationList((U5.a_2) this.callbackOne, (U5.a_2) this.callbackTwo, (U5.a_2) this.valueThree, (StationsViewModel) this.callbackFour, composer5, u0.d_2.W(this.changedFlags | 1));
                return G5.z_2.a;
            default:
                u0.o_2 composer6 = (u0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                CountFooter.showStreamCount((U5.a_2) this.callbackOne, (U5.a_2) this.callbackTwo, (U5.a_2) this.valueThree, (StreamsViewModel) this.callbackFour, composer6, u0.d_2.W(this.changedFlags | 1));
                return G5.z_2.a;
        }
    }
}
