/*
 * Runs one of several UI click actions, picked by mode, on three stored objects whose types differ
 * from case to case: a wallet profile publish, clearing discover errors, choosing or deleting a
 * playlist, toggling library multi-select, restoring a station name, and a drag-release check. The
 * public fields are set once in a constructor and read by a(), which casts them to whatever its
 * branch expects. Every branch that completes returns G5.z_2.a. Any exception thrown inside a
 * branch is rethrown as is through sneakyThrow.
 */
package app.wallet2;

import androidx.lifecycle.P_2;
import androidx.lifecycle.V_2;

import app.event.EventTemplate;
import app.importer.StationStore;
import app.model.Station;
import app.nostr.NostrEvent;
import app.nostr.RelayClient;
import app.nostr.RelayPool;
import app.playlist.ui.LibraryUiState;
import app.playlist.ui.LibraryViewModel;
import app.playlist.ui2.DeletePlaylistCoroutine;
import app.playlist.ui2.PlaylistManagerViewModel;
import app.playlist.ui3.StationsViewModel;
import app.ui.DiscoverViewModel;

import com.branolix.data.local.entity.PlaylistEntity;

import app.flow.d0_2;

import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import u0.U_2;
import u0.X_2;

// Shared click handler class; the mode picks which action runs.
public final class ProfileActions implements U5.a_2 {
    /**
     * Values 0 to 5 each have their own branch in a(); any other value runs the default drag
     * branch.
     */
    public final int mode;
    public final Object target;
    public final Object first;
    public final Object second;

    public ProfileActions(Object target, Object first, U_2 second, int mode) {
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * The parameter order differs from the other constructor: second comes before first here, so
     * callers must pass the holder second.
     */
    public ProfileActions(V_2 owner, Object second, U_2 first, int mode) {
        this.mode = mode;
        this.target = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a() {
        try {
            switch (this.mode) {
                case 0: {
                    String name = (String) ((U_2) this.first).getValue();
                    String about = (String) ((U_2) this.second).getValue();
                    WalletViewModel walletViewModel = (WalletViewModel) this.target;
                    V5.j.f("name", name);
                    V5.j.f("about", about);
                    d0_2 loadingState = walletViewModel.loadingState;
                    // Loading is set to true before any signing or sending, and it is set back to
                    // false below on both the success and the failure path.
                    loadingState.k(null, Boolean.TRUE);
                    RelayPool relayPool = walletViewModel.nostr;
                    String picture = "";
                    JSONObject profile = new JSONObject();
                    profile.put("name", name);
                    profile.put("about", about);
                    if (!d6.m_2.C(picture)) {
                        profile.put("picture", picture);
                    }

                    String content = profile.toString();
                    V5.j.e("toString(...)", content);
                    H5.w_2 tags = H5.w_2.P;
                    v6.p_2 companion = NostrEvent.Companion;
                    NostrEvent event = null;
                    // A null public key skips signing and sending, so event stays null and the
                    // failure message is shown.
                    String pubkey = (String) ((d0_2) relayPool.keys.pubkeyHolder.flow).getValue();
                    if (pubkey != null) {
                        // The profile JSON goes out as a kind 0 event with the tag set H5.w_2.P. A
                        // null result from sign counts as a failed publish.
                        NostrEvent signedEvent = EventTemplate.createEvent(pubkey, 0, content, tags).sign(new H5.a_2(2, relayPool));
                        if (signedEvent != null) {
                            Collection collection = relayPool.relays.values();
                            V5.j.e("<get-values>(...)", collection);
                            // The same signed event goes to every client in the relay map. The
                            // result of send is not checked.
                            for (RelayClient relay : (Collection<RelayClient>) collection) {
                                relay.send(signedEvent);
                            }

                            event = signedEvent;
                        }
                    }

                    loadingState.k(null, Boolean.FALSE);
                    String message;
                    if (event != null) {
                        // The count comes from loadRelayUrls() and not from the number of sends.
                        // For example, three stored URLs give "Profile published to 3 relays".
                        message = "Profile published to " + relayPool.loadRelayUrls().size() + " relays";
                    }
                    else {
                        message = "Publish failed — check relays are reachable.";
                    }

                    // The success text and the failure text both go through errorState.
                    walletViewModel.errorState.set(message);
                    return G5.z_2.a;
                }
                case 1: {
                    // When first holds a non-null string, both error holders are cleared and the
                    // second callback is not run. Otherwise only the callback runs.
                    if (((String) ((U_2) this.first).getValue()) != null) {
                        DiscoverViewModel discoverViewModel = (DiscoverViewModel) this.target;
                        discoverViewModel.playbackError.set(null);
                        discoverViewModel.errorState.set(null);
                        return G5.z_2.a;
                    }
                    ((U5.a_2) this.second).a();
                    return G5.z_2.a;
                }
                case 2: {
                    ((U_2) this.first).setValue(Boolean.FALSE);
                    ((U_2) this.second).setValue(((PlaylistEntity) this.target));
                    return G5.z_2.a;
                }
                case 3: {
                    ((U_2) this.first).setValue(Boolean.FALSE);
                    // If multi-select is already on, the filters are reset and the function
                    // returns. Otherwise the steps below turn multi-select on.
                    if (((LibraryUiState) ((U_2) this.second).getValue()).isMultiSelect) {
                        ((LibraryViewModel) this.target).resetFilters();
                        return G5.z_2.a;
                    }
                    LibraryViewModel libraryViewModel = (LibraryViewModel) this.target;
                    libraryViewModel.selectedId.set(null);
                    d0_2 filter = libraryViewModel.filter;
                    filter.k(null, H5.y_2.P);
                    d0_2 multiSelect = libraryViewModel.multiSelect;
                    multiSelect.k(null, Boolean.TRUE);
                    d0_2 uiState;
                    Object current;
                    // This is a compare-and-set retry: it rereads uiState and tries h again until
                    // no concurrent write has replaced the value between the read and the write.
                    do {
                        uiState = libraryViewModel.uiState;
                        current = uiState.getValue();
                    } while (!uiState.h(current, LibraryUiState.copy(((LibraryUiState) current), null, null, null, null, false, false, false, null, 0x1F7)));
                    return G5.z_2.a;
                }
                case 4: {
                    PlaylistEntity playlist = (PlaylistEntity) ((U_2) this.first).getValue();
                    V5.j.c(playlist);
                    PlaylistManagerViewModel playlistManagerViewModel = (PlaylistManagerViewModel) this.target;
                    // The delete coroutine is launched in the view model's scope. The flag below
                    // is cleared right away and does not wait for the deletion to finish.
                    g6.B_2.s(P_2.i(playlistManagerViewModel), null, null, new DeletePlaylistCoroutine(playlistManagerViewModel, playlist, null), 3);
                    ((U_2) this.second).setValue(Boolean.FALSE);
                    return G5.z_2.a;
                }
                case 5: {
                    Station station = (Station) this.second;
                    StationsViewModel stationsViewModel = (StationsViewModel) this.target;
                    String id = station.id;
                    V5.j.f("id", id);
                    StationStore stationStore = stationsViewModel.stationRepository;
                    // The store is reloaded and saved only when an override for this id really
                    // existed.
                    if (stationStore.nameOverrides.remove(id) != null) {
                        stationStore.reloadStations();
                        stationStore.saveNameOverrides();
                    }

                    // The flow gets a fresh list of the store's stations every time, even when
                    // nothing was removed.
                    List stations = H5.n_2.M(stationStore.stations);
                    d0_2 stationsFlow = stationsViewModel.stations;
                    stationsFlow.k(null, stations);
                    ((U_2) this.first).setValue(null);
                    return G5.z_2.a;
                }
                default: {
                    X_2 dragAmount = (X_2) this.second;
                    // The drag threshold is 40% of the low 32 bits of l0. For example, low bits of
                    // 1000 give 400: a drag of 450 runs the callback and a drag of 300 does not.
                    if (dragAmount.j() > (int) (((Z0.D_2) this.target).l0 & 0xFFFFFFFFL) * 0.4f) {
                        ((U5.a_2) this.first).a();
                    }

                    // The drag amount goes back to zero whether or not the callback ran.
                    dragAmount.k(0.0f);
                    return G5.z_2.a;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws before it returns, so this throw is never reached at
            // runtime.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original Throwable is thrown
        // as it is.
        throw (T) thrown;
    }
}
