/*
 * Handles picking a playlist for a dialog: invoke stores the captured playlist entity in one state
 * holder, then sets a second holder to true. Both kinds run the same two steps, so kind does not
 * change the outcome.
 */
package app.playlist.ui2;

import kotlinbase.Unit;

import functions.Action;

import com.branolix.data.local.entity.PlaylistEntity;

import composition.MutableState;

public final class PlaylistSelectAction implements Action {
    public final MutableState dialogVisibleState;
    public final int kind;
    public final PlaylistEntity playlist;
    public final MutableState playlistState;

    /**
     * The fields are final, so each action stays tied to the playlist and state holders it was
     * built with.
     */
    public PlaylistSelectAction(PlaylistEntity playlistEntity, MutableState playlistState, MutableState dialogVisibleState, int kind) {
        this.kind = kind;
        this.playlist = playlistEntity;
        this.playlistState = playlistState;
        this.dialogVisibleState = dialogVisibleState;
    }

    @Override // functions.Action
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.playlistState.setValue(this.playlist);
                this.dialogVisibleState.setValue(true);
                return unit;
            default:
                this.playlistState.setValue(this.playlist);
                this.dialogVisibleState.setValue(true);
                return unit;
        }
    }
}
