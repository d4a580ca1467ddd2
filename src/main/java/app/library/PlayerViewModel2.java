/*
 * View model that passes the PlaybackManager's flow wrappers through as fields. It derives one
 * uiState stream from the manager's duration flow wrapper. Each field is the manager's wrapper
 * object itself, with no transformation added.
 */
package app.library;

import androidx.lifecycle.V_2;

import app.nostr.feed.WavlakeRepository;

import app.playback.PlaybackManager;

import app.importer.SongOperations;

import app.flow.FlowOps;
import app.flow.SavedSongsQueryLambda;
import app.flow.SharingStart;
import app.flow.StateStream;

import checks.Intrinsics;

public final class PlayerViewModel2 extends V_2 {
    public final PlaybackManager playbackManager;
    public final SongOperations library;
    public final WavlakeRepository wavlake;
    public final StateStream trackFlow;
    public final StateStream positionFlow;
    public final StateStream durationFlow;
    public final StateStream bufferFlow;
    public final StateStream errorFlow;
    public final StateStream queueFlow;
    public final StateStream uiState;

    public PlayerViewModel2(PlaybackManager playbackManager, SongOperations songOperations, WavlakeRepository wavlakeRepository) {
        Intrinsics.checkNotNullParameter("playbackManager", playbackManager);
        Intrinsics.checkNotNullParameter("library", songOperations);
        Intrinsics.checkNotNullParameter("wavlake", wavlakeRepository);
        this.playbackManager = playbackManager;
        this.library = songOperations;
        this.wavlake = wavlakeRepository;
        // Field names do not match their sources one to one: for example, positionFlow holds
        // playingFlowWrapper and durationFlow holds stateFlowWrapper.
        this.trackFlow = playbackManager.titleFlowWrapper;
        this.positionFlow = playbackManager.playingFlowWrapper;
        this.durationFlow = playbackManager.stateFlowWrapper;
        this.bufferFlow = playbackManager.preparingFlowWrapper;
        this.errorFlow = playbackManager.errorFlowWrapper;
        this.queueFlow = playbackManager.itemFlowWrapper;
        SavedSongsQueryLambda query = new SavedSongsQueryLambda(null, this, 2);
        // mapLatest runs the saved-songs query for each value of the duration wrapper and drops an
        // unfinished query when a newer value arrives. The result is shared through stateIn in the
        // view model's scope with initial value null, so readers must handle null.
        this.uiState = FlowOps.stateIn(FlowOps.mapLatest(playbackManager.durationFlowWrapper, query), androidx.lifecycle.P_2.i(this), SharingStart.whileSubscribed(2, 5000L), null);
    }
}
