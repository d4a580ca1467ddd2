/*
 * Refreshes the player screen's state from the stream player in one pass. invoke builds a fresh
 * instance and runs invokeSuspend directly. That attaches the view model's playbackListener
 * session to the player, reads the player's URL, preparing flag and item pair once, then rebuilds
 * PlayerUiState in a compare-and-set loop on uiStateFlow. After the swap succeeds, applyMetadata
 * runs on the view model, but only if the player is not preparing.
 */
package app.library;

import app.flow.FlowWrapper;

import app.model.Station;

import app.playback.PlayerState;
import app.playback.SaveState;
import app.playback.StreamPlayer;

import media.PlaybackSession;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2 {
    public final PlayerViewModel owner;

    public StateUpdateCoroutine(PlayerViewModel playerViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = playerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // A new coroutine object is created per call and run at once; its result is discarded and
        // invoke returns Unit.
        StateUpdateCoroutine coroutine = (StateUpdateCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateUpdateCoroutine(owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the incoming result carries a failure.
        ResultKt.throwOnFailure(obj);
        PlayerViewModel playerViewModel = owner;
        PlaybackSession playbackSession = playerViewModel.playbackListener;
        StreamPlayer streamPlayer = playerViewModel.playbackManager;
        // The session is set before any player state is read.
        streamPlayer.serviceSession = playbackSession;
        // These three values are read once. Every retry of the loop reuses them and rereads only
        // the UI state, the repository items and the pending picker.
        String str8 = streamPlayer.currentUrl;
        boolean zBooleanValue = (Boolean) ((FlowWrapper) streamPlayer.preparingFlowWrapper.flow).getValue();
        Pair pair = (Pair) ((FlowWrapper) streamPlayer.itemFlowWrapper.flow).getValue();
        FlowWrapper flowWrapper;
        Object value;
        PlayerUiState playerUiState;
        List list;
        String str9;
        Station station;
        String str;
        String str2;
        boolean z3;
        String str3;
        PlayerState playerState;
        SaveState saveState;
        boolean z;
        Long l;
        String str6;
        // Rebuild the UI state until it is swapped in without a concurrent change.
        do {
            flowWrapper = playerViewModel.uiStateFlow;
            value = flowWrapper.getValue();
            playerUiState = (PlayerUiState) value;
            list = CollectionsKt.toList(playerViewModel.stationRepository.items);
            str9 = null;
            // With no current URL the station is null. Otherwise the URL fills both the first and
            // third constructor slots, with currentTitle in the second.
            station = str8 != null ? new Station(str8, streamPlayer.currentTitle, str8, null, null, null, 120) : null;
            // A missing pair or a null component falls back to an empty string.
            if (pair == null || (str = (String) pair.getFirst()) == null) {
                str = "";
            }
            if (pair == null || (str2 = (String) pair.getSecond()) == null) {
                str2 = "";
            }
            z3 = streamPlayer.ready;
            // While preparing, title and subtitle come from the pair: for pair ("A", "B") the
            // title becomes "B" and the subtitle "A". Otherwise the title is the player's current
            // title and the subtitle keeps its existing value.
            if (zBooleanValue) {
                str3 = pair != null ? (String) pair.getSecond() : null;
                if (str3 == null) {
                    str3 = "";
                }
            } else {
                str3 = streamPlayer.currentTitle;
            }
            if (zBooleanValue) {
                if (pair != null) {
                    str9 = (String) pair.getFirst();
                }
                if (str9 == null) {
                    str9 = "";
                }
            } else {
                str9 = playerUiState.subtitle;
            }
            playerState = streamPlayer.playbackState;
            saveState = streamPlayer.errorState;
            // The picker stays shown if it already was, and a pending picker also turns it on.
            // When present, the pending picker supplies the song id and title; otherwise the
            // existing values are kept.
            z = playerViewModel.pendingPicker() != null || playerUiState.showPlaylistPicker;
            PendingPicker pendingPicker = playerViewModel.pendingPicker();
            if (pendingPicker != null) {
                l = pendingPicker.songId;
            } else {
                l = playerUiState.pickedSongId;
            }
            PendingPicker pendingPicker2 = playerViewModel.pendingPicker();
            str6 = pendingPicker2 != null ? pendingPicker2.title : playerUiState.pickedSongTitle;
        } while (!flowWrapper.compareAndSet(value, PlayerUiState.copy$default(playerUiState, station, zBooleanValue, str, str2, z3, str3, str9, false, null, null, list, playerState, 0L, saveState, null, 0.0f, 0L, 0, false, z, l, str6, null, null, 13095808)));
        // Metadata is applied only after the new state is published, and only when not preparing.
        if (!zBooleanValue) {
            playerViewModel.applyMetadata();
        }
        return Unit.INSTANCE;
    }
}
