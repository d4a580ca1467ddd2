/*
 * Click action for a playlist dialog: it hands a PlaylistUpdateTask for the held view model and
 * playlist to g6.B_2.s, then sets dialogState to null. Action 0 creates the task with false, and
 * any other code creates it with true.
 */
package app.playlist.ui;

import com.branolix.data.local.entity.PlaylistEntity;

public final class PlaylistDialogAction implements U5.a_2 {
    public final int action;
    public final LibraryViewModel viewModel;
    public final PlaylistEntity playlist;
    public final u0.U_2 dialogState;

    public PlaylistDialogAction(LibraryViewModel viewModel, PlaylistEntity playlist, u0.U_2 dialogState, int action) {
        this.action = action;
        this.viewModel = viewModel;
        this.playlist = playlist;
        this.dialogState = dialogState;
    }

    @Override
    public final Object a() {
        switch (action) {
            case 0:
                {
                    LibraryViewModel model = viewModel;
                    PlaylistEntity entity = playlist;
                    g6.B_2.s(androidx.lifecycle.P_2.i(model), null, null, new PlaylistUpdateTask(false, model, entity, null), 3);
                    dialogState.setValue(null);
                    return G5.z_2.a;
                }
            default:
                {
                    LibraryViewModel model = viewModel;
                    PlaylistEntity entity = playlist;
                    // Every code other than 0 lands here, so any new action value would quietly
                    // get the true flag.
                    g6.B_2.s(androidx.lifecycle.P_2.i(model), null, null, new PlaylistUpdateTask(true, model, entity, null), 3);
                    dialogState.setValue(null);
                    return G5.z_2.a;
                }
        }
    }
}
