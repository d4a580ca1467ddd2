/*
 * Runs one of three player commands chosen by mode. Mode 0 saves the current stream cache. Mode 1
 * cycles the repeat mode through the media controller. Any other mode toggles shuffle. Each branch
 * reads the playback manager or uiState at run time, so the same instance acts on the latest state
 * on every call.
 */
package app.library;

import app.playback.PlaybackManager;
import app.playback.PlayerState;
import app.playback.SaveSongJob;
import app.playback.SaveState;

import app.library.save.SaveResult;
import app.library.save.StreamCacheFile;

import core.Unit;

import coroutines.Coroutines;

import events.StateEmitter;

import functions.Action;

import logging.Logs;

import media.ControllerImpl;
import media.PlayerController;

public final class PlayerActions implements Action {
    public final int mode;
    public final PlayerViewModel playerViewModel;

    public PlayerActions(PlayerViewModel playerViewModel, int mode) {
        this.mode = mode;
        this.playerViewModel = playerViewModel;
    }

    @Override
    public final Object run() {
        switch (this.mode) {
            case 0:
                PlaybackManager playbackManager = this.playerViewModel.playbackManager;
                StreamCacheFile streamCacheFile = playbackManager.streamCacheFile;
                // Saving requires a stream cache file and a READY playback state. Otherwise a
                // "Buffer not ready" result is sent as ERROR to the error sink, if one is set.
                if (streamCacheFile != null && playbackManager.playbackState == PlayerState.READY) {
                    SaveState currentSaveState = playbackManager.saveState;
                    SaveState saving = SaveState.SAVING;
                    if (currentSaveState != saving) {
                        // The state is set to SAVING before the job launches, so a second call
                        // made while the save runs fails the check above and starts no second job.
                        playbackManager.setSaveState(saving, null);
                        // The save job runs in the playback manager's scope, not the view model's.
                        Coroutines.launch(playbackManager.scope, null, null, new SaveSongJob(playbackManager, streamCacheFile, null), 3);
                    }
                } else {
                    StateEmitter errorSink = playbackManager.errorSink;
                    if (errorSink != null) {
                        errorSink.emit(SaveState.ERROR, new SaveResult(false, null, null, null, false, "Buffer not ready", 30));
                    }
                }
                break;
            case 1:
                PlayerViewModel viewModel = this.playerViewModel;
                int currentRepeatMode = ((PlayerUiState) viewModel.uiState.getValue()).repeatMode;
                // Cycles the repeat mode 0 -> 2 -> 1 -> 0.
                int repeatMode = 2;
                // For example, current 0 gives 2, current 2 gives 1, and current 1 or any other
                // value gives 0.
                if (currentRepeatMode != 0) {
                    repeatMode = currentRepeatMode != 2 ? 0 : 1;
                }
                PlayerController mediaController = viewModel.playbackManager.mediaController;
                if (mediaController != null) {
                    // The thread check runs before the controller is touched. If the controller is
                    // not connected, the change is logged and dropped.
                    mediaController.checkThread();
                    ControllerImpl impl = mediaController.impl;
                    if (!impl.isConnected()) {
                        Logs.warn("MediaController", "The controller is not connected. Ignoring setRepeatMode().");
                    } else {
                        impl.setRepeatMode(repeatMode);
                    }
                }
                break;
            default:
                PlayerViewModel viewModel2 = this.playerViewModel;
                // The new shuffle value is the negation of uiState's flag. With no media
                // controller, nothing happens.
                boolean shuffle = !((PlayerUiState) viewModel2.uiState.getValue()).shuffleEnabled;
                PlayerController mediaController2 = viewModel2.playbackManager.mediaController;
                if (mediaController2 != null) {
                    mediaController2.setShuffleModeEnabled(shuffle);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
