/*
 * Click action for one saved song, whose effect is fixed by the action code given at construction.
 * Code 0 plays the current song list starting at this song, code 1 launches a TrackResult
 * coroutine for the song's id, and any other value launches a DeleteSongFileJob for the song. Both
 * coroutines run in the scope that P_2.i returns for the view model.
 */
package app.playlist.ui;

import androidx.lifecycle.P_2;

import com.branolix.data.local.entity.SavedSongEntity;

import core.UnitResult;
import coroutines.CoroutineLaunchers;
import functions.Action;

import java.util.Iterator;
import java.util.List;

public final class SongActionHandler implements Action {
    public final int action;
    public final LibraryViewModel viewModel;
    public final SavedSongEntity song;

    public SongActionHandler(LibraryViewModel viewModel, SavedSongEntity song, int action) {
        this.action = action;
        this.viewModel = viewModel;
        this.song = song;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                LibraryViewModel viewModel = this.viewModel;
                SavedSongEntity song = this.song;
                // The list is read from the current uiState when the action runs, not when the
                // handler was built, so the start position reflects the latest list.
                List<SavedSongEntity> songs = ((LibraryUiState) viewModel.uiState.getValue()).songs;
                Iterator it = songs.iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    // Songs are matched by id rather than by identity, and the first match ends
                    // the search.
                    if (((SavedSongEntity) it.next()).getId() == song.getId()) {
                        break;
                    }
                    i++;
                }
                // A song that is no longer in the list gives index -1 and starts playback from
                // position 0 instead; for ids [5, 8, 9] and song id 8, playback starts at index 1.
                if (i < 0) {
                    i = 0;
                }
                viewModel.playSongs(songs, i, false);
                return UnitResult.VALUE;
            }
            case 1: {
                // Only the id is captured for the coroutine, not the whole song entity.
                long id = this.song.getId();
                LibraryViewModel viewModel = this.viewModel;
                CoroutineLaunchers.launch(P_2.i(viewModel), null, null, new TrackResult(viewModel, id, null), 3);
                return UnitResult.VALUE;
            }
            default: {
                LibraryViewModel viewModel = this.viewModel;
                SavedSongEntity song = this.song;
                // The song entity itself is passed to the delete job, which runs with the launched
                // coroutine's continuation.
                CoroutineLaunchers.launch(P_2.i(viewModel), null, null, (scope, continuation) -> new DeleteSongFileJob(viewModel, song).run(continuation), 3);
                return UnitResult.VALUE;
            }
        }
    }


}
