/*
 * Ties a StreamPlayer, station store, playlist repository and song importer to one PlayerUiState
 * held in uiStateFlow and wrapped as uiState, next to a picker flow and a playlists flow. The
 * constructor first registers its PlaybackListener as the player's serviceSession. It then seeds
 * uiStateFlow from the player's current values, applies any stream metadata, and starts five
 * SessionStep jobs; d later detaches the listener. Every state change reads the current value,
 * builds a copy with a mask naming the changed fields, and retries while uiStateFlow.h returns
 * false.
 */
package app.library;

import androidx.lifecycle.V_2;

import app.importer.PlaylistRepository;
import app.importer.SongImporter;
import app.importer.StationStore;
import app.library.save.SaveResult;
import app.library.save.StreamMetadata;
import app.listener.PlaybackListener;
import app.model.Station;
import app.playback.PlayerState;
import app.playback.SaveState;
import app.playback.StreamPlayer;
import app.flow.P_2;
import app.flow.T_2;
import app.flow.d0_2;

import java.util.List;

/**
 * Folds the state of the shared {@link StreamPlayer} into a {@link PlayerUiState}.
 */
public final class PlayerViewModel extends V_2 {

    /**
     * Source of every playback value read here. The constructor and d also set its serviceSession.
     */
    public final StreamPlayer playbackManager;

    public final StationStore stationRepository;

    public final PlaylistRepository playlistRepository;

    public final SongImporter songImporter;

    /**
     * Starts from a default state: no station, empty strings for the non-null text fields, speed
     * 1.0f, and PlayerState.IDLE and SaveState.IDLE.
     */
    public final d0_2 uiStateFlow;

    public final app.flow.K_2 uiState;

    public final d0_2 pickerFlow;

    public final app.flow.K_2 picker;

    /**
     * Built from playlistRepository.observePlaylists(). Its last argument is the same H5.w_2.P
     * value used as the initial station list.
     */
    public final app.flow.K_2 playlists;

    /**
     * Kept as a field so d can compare it with the player's serviceSession before clearing that
     * slot.
     */
    public final PlaybackListener playbackListener;

    public PlayerViewModel(StreamPlayer playbackManager, StationStore stationRepository, PlaylistRepository playlistRepository, SongImporter songImporter) {
        H5.w_2 emptyList;
        V5.j.f("playbackManager", playbackManager);
        V5.j.f("stationRepository", stationRepository);
        V5.j.f("playlistRepository", playlistRepository);
        V5.j.f("songImporter", songImporter);
        this.playbackManager = playbackManager;
        this.stationRepository = stationRepository;
        this.playlistRepository = playlistRepository;
        this.songImporter = songImporter;
        this.uiStateFlow = P_2.c(new PlayerUiState(null, false, "", "", false, "", "", false, null, null, emptyList = H5.w_2.P, PlayerState.IDLE, 0L, SaveState.IDLE, null, 1.0f, 0L, 0, false, false, null, "", "", null));
        this.uiState = new app.flow.K_2(this.uiStateFlow);
        this.pickerFlow = P_2.c(null);
        this.picker = new app.flow.K_2(this.pickerFlow);
        this.playlists = P_2.m(playlistRepository.observePlaylists(), androidx.lifecycle.P_2.i(this), T_2.a(2, 5000L), emptyList);
        this.playbackListener = new PlaybackListener(9, this);
        playbackManager.serviceSession = this.playbackListener;
        d0_2 flow;
        Object value;
        PlayerUiState current;
        List stations;
        Station station;
        boolean preparing;
        String localTitle;
        String localArtist;
        boolean ready;
        PlayerState playbackState;
        SaveState errorState;
        boolean hasPicker;
        Long pickedSongId;
        String pickedSongTitle;
        PlayerUiState next;
        // The seeding loop uses mask 13095904, which clears bits 0–4, 10, 11, 13 and 19–21. It
        // therefore replaces station, isLocal, localTitle, localArtist, isPlaying, stations,
        // bufferState, saveState, showPlaylistPicker, pickedSongId and pickedSongTitle, and keeps
        // every other default, including artist and title.
        do {
            flow = this.uiStateFlow;
            value = flow.getValue();
            current = (PlayerUiState) value;
            stations = H5.n_2.M(this.stationRepository.stations);
            StreamPlayer player = this.playbackManager;
            String url = player.currentUrl;
            // A station exists only while the player has a currentUrl. The url fills both the
            // first and third arguments, and the player's currentTitle the second.
            Station station2 = url != null ? new Station(url, player.currentTitle, url, null, null, null, 120) : null;
            station = station2;
            // This value goes into the isLocal slot of the copy, and player.ready into isPlaying,
            // by argument position.
            preparing = (Boolean) ((d0_2) player.preparingFlowWrapper.P).getValue();
            G5.i_2 pair = (G5.i_2) ((d0_2) player.itemFlowWrapper.P).getValue();
            String first;
            if (pair != null) {
                first = (String) pair.P;
            } else {
                first = null;
            }
            // Each part of the item falls back to "" when the item or the part is null, the same
            // as the defaults of the initial state.
            localTitle = first != null ? first : "";
            G5.i_2 pair2 = (G5.i_2) ((d0_2) player.itemFlowWrapper.P).getValue();
            String second;
            if (pair2 != null) {
                second = (String) pair2.Q;
            } else {
                second = null;
            }
            localArtist = second != null ? second : "";
            ready = player.ready;
            playbackState = player.playbackState;
            errorState = player.errorState;
            // pendingPicker is called once for each derived picker field. hasPicker follows
            // whether the first call returned a value, and a missing title becomes "".
            hasPicker = this.pendingPicker() != null;
            PendingPicker pending = this.pendingPicker();
            pickedSongId = pending != null ? Long.valueOf(pending.songId) : null;
            PendingPicker pendingTitle = this.pendingPicker();
            if (pendingTitle != null) {
                pickedSongTitle = pendingTitle.title;
            } else {
                pickedSongTitle = null;
            }
            next = PlayerUiState.copy(current,
                    station,
                    preparing,
                    localTitle,
                    localArtist,
                    ready,
                    null,
                    null,
                    false,
                    null,
                    null,
                    stations,
                    playbackState,
                    0L,
                    errorState,
                    null,
                    0.0f,
                    0L,
                    0,
                    false,
                    hasPicker,
                    pickedSongId,
                    pickedSongTitle == null ? "" : pickedSongTitle,
                    null,
                    null,
                    13095904);
        } while (!flow.h(value, next));
        // Runs after seeding. Its fallback to current.artist therefore sees the default "" when
        // the stream's artist and title are both empty.
        applyMetadata();
        // The five SessionStep jobs go to g6.B_2.s with the scope from
        // androidx.lifecycle.P_2.i(this), and only after the state is seeded.
        g6.B_2.s(androidx.lifecycle.P_2.i(this), null, null, new SessionStepZero(this, null), 3);
        g6.B_2.s(androidx.lifecycle.P_2.i(this), null, null, new SessionStepOne(this, null), 3);
        g6.B_2.s(androidx.lifecycle.P_2.i(this), null, null, new SessionStepTwo(this, null), 3);
        g6.B_2.s(androidx.lifecycle.P_2.i(this), null, null, new SessionStepThree(this, null), 3);
        g6.B_2.s(androidx.lifecycle.P_2.i(this), null, null, new SessionStepFour(this, null), 3);
    }

    /**
     * Clears serviceSession only while it still holds this view model's listener, so a listener
     * installed later by another owner stays in place.
     */
    @Override
    public final void d() {
        StreamPlayer player = this.playbackManager;
        if (player.serviceSession == this.playbackListener) {
            player.serviceSession = null;
        }
    }

    /**
     * Sets lastSaveResult to null and keeps every other field: mask 16760831 is 0xFFFFFF minus
     * 0x4000, which is bit 14.
     */
    public final void clearSaveResult() {
        d0_2 flow;
        Object value;
        do {
            flow = this.uiStateFlow;
        } while (!flow.h(value = flow.getValue(),
                PlayerUiState
                        .copy((PlayerUiState) value,
                                null,
                                false,
                                null,
                                null,
                                false,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0.0f,
                                0L,
                                0,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                16760831)));
    }

    /**
     * Returns a PendingPicker only when the player has a streamStatus, its errorState is
     * SaveState.SUCCESS and the result carries a songId; otherwise it returns null. The title is
     * the metadata's displayTitle when that is non-empty, else the result's fileName passed
     * through d6.m_2.T, else "". For example, null metadata and a null fileName give
     * PendingPicker(id, "").
     */
    public final PendingPicker pendingPicker() {
        StreamPlayer player = this.playbackManager;
        SaveResult result = player.streamStatus;
        String cleaned = null;
        if (result == null) {
            return null;
        }
        if (player.errorState != SaveState.SUCCESS) {
            return null;
        }
        Long songId = result.songId;
        if (songId != null) {
            long id = songId;
            // Read from the same errorFlowWrapper value that applyMetadata uses, so the picker
            // title matches the shown metadata.
            StreamMetadata metadata = (StreamMetadata) ((d0_2) player.errorFlowWrapper.P).getValue();
            String title;
            if (metadata != null) {
                String displayTitle = metadata.displayTitle();
                if (displayTitle != null) {
                    // An empty displayTitle counts as missing, which sends the lookup on to the
                    // file name.
                    boolean length = displayTitle.length() > 0;
                    title = length ? displayTitle : null;
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if (title == null) {
                String fileName = result.fileName;
                if (fileName != null) {
                    cleaned = d6.m_2.T(fileName);
                }
                title = cleaned != null ? cleaned : "";
            }
            return new PendingPicker(id, title);
        }
        return null;
    }

    /**
     * Updates the state before starting playback. Mask 16776734 clears bits 0 and 5–8, so
     * currentStation becomes station, artist becomes its name, title becomes "", and hasMetadata
     * and lastMetadata are reset, dropping the previous stream's metadata. isLocal keeps its old
     * value despite the false argument. Then playUrl receives the station's url and name.
     */
    public final void selectStation(Station station) {
        V5.j.f("station", station);
        d0_2 flow;
        Object value;
        do {
            flow = this.uiStateFlow;
        } while (!flow.h(value = flow.getValue(),
                PlayerUiState
                        .copy((PlayerUiState) value,
                                station,
                                false,
                                null,
                                null,
                                false,
                                station.name,
                                "",
                                false,
                                null,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0.0f,
                                0L,
                                0,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                16776734)));
        String url = station.url;
        String name = station.name;
        this.playbackManager.playUrl(url, name);
    }

    /**
     * Does nothing when the player holds no metadata. Otherwise mask 16776735 clears bits 5–8, and
     * artist, title, hasMetadata (set true) and lastMetadata are replaced. title becomes
     * metadata.displayTitle().
     */
    public final void applyMetadata() {
        StreamMetadata metadata = (StreamMetadata) ((d0_2) this.playbackManager.errorFlowWrapper.P).getValue();
        if (metadata != null) {
            d0_2 flow;
            Object value;
            PlayerUiState current;
            String artist;
            do {
                flow = this.uiStateFlow;
                Object currentValue = flow.getValue();
                value = currentValue;
                current = (PlayerUiState) currentValue;
                artist = metadata.artist;
                // Falls back from artist to the metadata title and then to the current artist,
                // each time the value is empty. For example, artist "" and title "News" give
                // "News". metadata.artist is read unguarded, so it must be non-null.
                if (artist.length() == 0) {
                    artist = metadata.title;
                }

                if (artist.length() == 0) {
                    artist = current.artist;
                }
            } while (!flow.h(value,
                    PlayerUiState
                            .copy(current,
                                    null,
                                    false,
                                    null,
                                    null,
                                    false,
                                    artist,
                                    metadata.displayTitle(),
                                    true,
                                    metadata,
                                    null,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0.0f,
                                    0L,
                                    0,
                                    false,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    16776735)));
        }
    }
}
