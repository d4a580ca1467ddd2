/*
 * Handles the result of an add-to-playlist choice for one song. Mode 0 takes a list of playlist
 * ids and any other $id takes a playlist name. Each mode may start a job for the view model and
 * then clears pendingState.
 */
package app.playlist.ui;

import com.branolix.data.local.entity.SavedSongEntity;
import java.util.List;

public final class AddToPlaylistCallback implements U5.c_2 {
    public final int $id;
    public final LibraryViewModel viewModel;
    public final SavedSongEntity song;
    public final u0.U_2 pendingState;

    public AddToPlaylistCallback(LibraryViewModel libraryViewModel, SavedSongEntity savedSongEntity, u0.U_2 mutableState, int id) {
        this.$id = id;
        this.viewModel = libraryViewModel;
        this.song = savedSongEntity;
        this.pendingState = mutableState;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.$id) {
            case 0:
                List list = (List) obj;
                V5.j.f("playlistIds", list);
                // The song id is read before the lambda is built, so the job receives a plain long
                // rather than the entity.
                long id = this.song.getId();
                LibraryViewModel libraryViewModel = this.viewModel;
                // An empty selection starts no job, but control still falls through to clear
                // pendingState.
                if (!list.isEmpty()) {
                    g6.B_2.s(androidx.lifecycle.P_2.i(libraryViewModel), null, null, (scope, continuation) -> new AddSongsToPlaylistJob(list, libraryViewModel, id).run(continuation), 3);
                }
                this.pendingState.setValue(null);
                return G5.z_2.a;
            default:
                String str = (String) obj;
                V5.j.f("name", str);
                long id2 = this.song.getId();
                LibraryViewModel libraryViewModel2 = this.viewModel;
                String trimmedName = d6.m_2.V(str).toString();
                // When the d6.m_2.V result for the name has length 0, no CreatePlaylistSongJob
                // starts, yet pendingState is still cleared below.
                if (trimmedName.length() != 0) {
                    g6.B_2.s(androidx.lifecycle.P_2.i(libraryViewModel2), null, null, (scope, continuation) -> new CreatePlaylistSongJob(libraryViewModel2, trimmedName, id2).run(continuation), 3);
                }
                this.pendingState.setValue(null);
                return G5.z_2.a;
        }
    }
}
