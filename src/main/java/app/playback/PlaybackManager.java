/*
 * Runs one media session in two modes: a playlist of local tracks, or a single network stream
 * given by url. Progress is published through the mutable flows set up in the constructor. When a
 * ServiceHost is attached, the state is also copied into the view model's UI state. Starting a
 * stream resets earlier work, allocates a rolling cache file on disk, hands the session one media
 * item and then starts an IcyStreamReader whose callback holds this manager. reset and
 * cancelStreamJob undo that work, and the session calls only run once playerSession has been
 * assigned.
 */
package app.playback;

import H5.n_2;
import H5.o_2;
import H5.p_2;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.util.Log;

import app.events.CallbackRegistry;

import app.gms.internal.ReaderCallback;

import app.importer.SongOperations;

import app.library.PlayerUiState;
import app.library.PlayerViewModel;

import app.library.save.IcyStreamReader;
import app.library.save.SaveResult;
import app.library.save.SaveSongUseCase;
import app.library.save.StreamCacheFile;

import app.service.ServiceHost;

import app.model.Station;

import d6.m_2;

import g1.D0_2;

import g6.B_2;
import g6.d0_2;
import g6.k0_2;
import g6.r0_2;
import g6.s0_2;

import app.flow.K_2;
import app.flow.P_2;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import k2.D_2;
import k2.F_2;
import k2.G_2;
import k2.s_2;
import k2.u_2;
import k2.v_2;
import k2.x;
import k2.z_2;

import app.callback2.w_2;
import app.callback2.y_2;

import app.coroutines.Y4_2;
import app.coroutines.y6_2;

import z4.a0_2;

public final class PlaybackManager {
    public y_2 mediaController;
    public w_2 playerSession;
    public IcyStreamReader streamJob;
    public StreamCacheFile rollingBuffer;
    public SaveSongUseCase bufferHolder;
    public boolean ready;
    /**
     * Set by playUrl and cleared by setPlaylist; togglePlayback uses a non-null value to decide
     * whether a stopped stream may be restarted.
     */
    public String currentUrl;
    public SaveResult streamStatus;
    public r0_2 urlJob;
    /**
     * Zeroed by reset together with bufferPosition, so each new playlist or stream starts from a
     * count of zero.
     */
    public int retryCount;
    public long bufferPosition;
    public boolean bluetoothOutput;
    public boolean loading;
    public d0_2 watchdogJob;
    /**
     * Cleared to false at the start of both setPlaylist and playUrl.
     */
    public boolean ended;
    public ServiceHost serviceSession;
    public final Context appContext;
    public final SongOperations repository;
    public final CallbackRegistry callbacks;
    public l6.c_2 scope;
    public String currentTitle;
    /**
     * Kept equal to the value in stateFlow, because setState writes both; togglePlayback reads
     * this field rather than the flow.
     */
    public PlayerState playbackState;
    /**
     * Written only through setPlaybackState, which also forwards the value to the service host.
     */
    public SaveState errorState;
    public final AudioManager audioManager;
    public final AudioDeviceListener listenerAdapter;
    /**
     * Each mutable flow below is paired with a K_2 wrapper built over that same flow in the
     * constructor; this class writes through the flow field.
     */
    public final j6.d0_2 titleFlow;
    public final K_2 titleFlowWrapper;
    public final j6.d0_2 urlFlow;
    public final K_2 urlFlowWrapper;
    public final j6.d0_2 playingFlow;
    public final K_2 playingFlowWrapper;
    public final j6.d0_2 preparingFlow;
    public final K_2 preparingFlowWrapper;
    public final j6.d0_2 itemFlow;
    public final K_2 itemFlowWrapper;
    public final j6.d0_2 errorFlow;
    public final K_2 errorFlowWrapper;
    public final j6.d0_2 volumeFlow;
    public final K_2 volumeFlowWrapper;
    public final j6.d0_2 indexFlow;
    public final K_2 indexFlowWrapper;
    public final j6.d0_2 shuffleFlow;
    public final K_2 shuffleFlowWrapper;
    /**
     * The position flow is held only by this wrapper, with no field of its own, so nothing in this
     * class writes a position.
     */
    public final K_2 positionFlowWrapper;
    public final j6.d0_2 durationFlow;
    public final K_2 durationFlowWrapper;
    public final j6.d0_2 stateFlow;
    public final K_2 stateFlowWrapper;
    public final PlayerListener playerListener;

    public PlaybackManager(Context context, SongOperations repository) {
        this.appContext = context;
        this.repository = repository;
        this.callbacks = new CallbackRegistry(1);
        n6.d_2 ioDispatcher = n6.d_2.R;
        s0_2 supervisorJob = B_2.b();
        this.scope = B_2.a(Y4_2.c(ioDispatcher, supervisorJob));
        this.currentTitle = "";
        // The same IDLE value seeds stateFlow further down, so playbackState and stateFlow start
        // out in agreement.
        PlayerState idleState = this.playbackState = PlayerState.IDLE;
        this.errorState = SaveState.IDLE;
        // The result may be null; checkBluetoothOutput treats a null manager as having no output
        // devices.
        this.audioManager = context.getSystemService(AudioManager.class);
        this.listenerAdapter = new AudioDeviceListener(0, this);
        this.titleFlow = P_2.c("");
        this.titleFlowWrapper = new K_2(this.titleFlow);
        this.urlFlow = P_2.c(null);
        this.urlFlowWrapper = new K_2(this.urlFlow);
        Boolean initialFalse = Boolean.FALSE;
        this.playingFlow = P_2.c(initialFalse);
        this.playingFlowWrapper = new K_2(this.playingFlow);
        this.preparingFlow = P_2.c(initialFalse);
        this.preparingFlowWrapper = new K_2(this.preparingFlow);
        this.itemFlow = P_2.c(null);
        this.itemFlowWrapper = new K_2(this.itemFlow);
        this.errorFlow = P_2.c(null);
        this.errorFlowWrapper = new K_2(this.errorFlow);
        // Volume starts at 1.0, and every playlist or stream start pushes the current value into
        // the session with G.
        this.volumeFlow = P_2.c(1.0F);
        this.volumeFlowWrapper = new K_2(this.volumeFlow);
        this.indexFlow = P_2.c(0);
        this.indexFlowWrapper = new K_2(this.indexFlow);
        this.shuffleFlow = P_2.c(initialFalse);
        this.shuffleFlowWrapper = new K_2(this.shuffleFlow);
        j6.d0_2 positionFlow = P_2.c(0L);
        this.positionFlowWrapper = new K_2(positionFlow);
        this.durationFlow = P_2.c(null);
        this.durationFlowWrapper = new K_2(this.durationFlow);
        this.stateFlow = P_2.c(idleState);
        this.stateFlowWrapper = new K_2(this.stateFlow);
        this.playerListener = new PlayerListener(this);
    }

    /**
     * Loads a playlist into the session. The title, item and error flows are updated first, so
     * observers see the chosen track even when no session is attached. After that the media items
     * are built, the session gets the list, the start index, the shuffle flag and the volume, and
     * b then d are called on it.
     */
    public final void setPlaylist(List<LocalTrack> tracks, int startIndex, boolean shuffle) {
        // An empty list returns before any field or flow changes.
        if (tracks.isEmpty()) return;

        this.ended = false;
        // Clearing the stream url switches togglePlayback away from its stream-restart path for
        // this playlist.
        this.currentUrl = null;
        this.currentTitle = "";
        this.urlFlow.i(null);
        Boolean preparing = Boolean.TRUE;
        // Preparing is set true for playlists, while playUrl sets it false.
        this.preparingFlow.k(null, preparing);

        // The start index is clamped before it picks the displayed track. The clamp is repeated
        // below on mediaItems, which holds one item per track, so both indexes match.
        int clamped = y6_2.f(startIndex, 0, o_2.d(tracks));
        LocalTrack firstTrack = tracks.get(clamped);
        String title = firstTrack.title;
        // With title "Song" and artist "Band" the display reads "Song — Band"; when m_2.C holds
        // for the artist, the title is shown alone.
        String display = m_2.C(firstTrack.artist)
                ? title
                : title + " — " + firstTrack.artist;
        this.titleFlow.i(display);
        G5.i_2 item = new G5.i_2(title, firstTrack.artist);
        this.itemFlow.k(null, item);

        this.errorFlow.i(null);

        w_2 session = this.playerSession;
        // Without a session the method stops here, so preparing stays true and nothing is loaded.
        if (session == null) return;

        // reset stops any running stream reader, deletes the rolling buffer and sets the state to
        // IDLE before the new items replace the old ones.
        this.reset();

        ArrayList mediaItems = new ArrayList<D_2>(p_2.j(tracks, 10));
        Iterator trackIter = tracks.iterator();
        while (trackIter.hasNext()) {
            LocalTrack track = (LocalTrack)trackIter.next();
            s_2 configBuilder = new s_2();
            D0_2 drmBuilder = new D0_2();
            List subtitles = Collections.emptyList();
            a0_2 emptyTypeInfo = a0_2.T;
            k2.w_2 policyBuilder = new k2.w_2();
            z_2 emptyMetadata = z_2.d;

            Uri filePathUri = null;
            // A track with no filePath gets no uri, which leaves its localConfig null further
            // down.
            if (track.filePath != null) filePathUri = Uri.parse(track.filePath);

            // Tracks with an id use it as media id, others fall back to their path
            Long id = track.id;
            String mediaId = id == null ? track.filePath : id.toString();
            // If a track has neither an id nor a filePath, mediaId is null and this getClass call
            // throws a NullPointerException, aborting the whole load.
            mediaId.getClass();

            F_2 metaFields = new F_2();
            metaFields.b = track.artist;
            metaFields.a = track.title;
            G_2 metaData = new G_2(metaFields);

            boolean noDrmSetup = (Uri) drmBuilder.e == null || (UUID) drmBuilder.d != null;
            n2.b_2.i(noDrmSetup);

            k2.y_2 localConfig;
            if (filePathUri == null) {
                localConfig = null;
            } else {
                v_2 drmConfig;
                if ((UUID) drmBuilder.d != null) {
                    drmConfig = new v_2(drmBuilder);
                } else {
                    drmConfig = null;
                }
                localConfig = new k2.y_2(
                        filePathUri, null, drmConfig, null,
                        subtitles, null, emptyTypeInfo, -9223372036854775807L);
            }

            x msgTarget = new x(policyBuilder);
            D_2 mediaItem = new D_2(mediaId,
                    new u_2(configBuilder),
                    localConfig, msgTarget, metaData, emptyMetadata);
            mediaItems.add(mediaItem);
        }

        clamped = y6_2.f(startIndex, 0, o_2.d(mediaItems));
        session.e(mediaItems, clamped, 0L);
        session.H(shuffle);
        Boolean shuffleFlag = shuffle;
        // The shuffle flow is given the same flag that was just passed to the session, so
        // observers see what the session uses.
        this.shuffleFlow.k(null, shuffleFlag);
        session.G(((Number)this.volumeFlow.getValue()).floatValue());
        session.b();
        session.d();
    }

    /**
     * Plays one network stream. The published fields are updated first. With a session attached,
     * it resets, moves through INITIALIZING and BUFFERING, sets up the rolling cache file and
     * updates the UI station. It then sets one media item on the controller and starts the stream
     * reader.
     */
    public final void playUrl(String url, String name) {
        this.currentUrl = url;
        this.currentTitle = name;
        this.ended = false;
        this.urlFlow.k(null, url);
        this.titleFlow.k(null, name);
        Boolean notSet = Boolean.FALSE;
        // Streams are published as not preparing, and the item and duration flows are cleared
        // because a live stream has neither.
        this.preparingFlow.k(null, notSet);
        this.itemFlow.i(null);
        this.errorFlow.i(null);
        this.durationFlow.i(null);
        w_2 session = this.playerSession;
        if (session == null) {
            return;
        }
        // Shuffle is turned off in both the session and the flow, since a stream is a single item.
        session.H(false);
        this.shuffleFlow.k(null, notSet);
        // reset ends by setting IDLE, so it must run before INITIALIZING or it would overwrite the
        // new state.
        this.reset();
        this.setState(PlayerState.INITIALIZING);
        StreamCacheFile buffer = new StreamCacheFile(this.appContext);
        // The cache file is opened read-write and sized to 5,000,000 bytes, about 4.77 MiB.
        // complete marks it as done. If this fails the error is logged and the buffer is still
        // kept, just without an open file.
        if (!buffer.complete) {
            File bufferFile = buffer.file;
            try {
                RandomAccessFile randomAccessFile = new RandomAccessFile(bufferFile, "rw");
                buffer.randomAccessFile = randomAccessFile;
                randomAccessFile.setLength(5000000L);
                buffer.complete = true;
                StringBuilder message = new StringBuilder("Buffer initialized: ");
                message.append(bufferFile.getAbsolutePath());
                message.append(" (5000000 bytes)");
                Log.d("RollingAudioBuffer", message.toString());
            } catch (Exception e) {
                Log.e("RollingAudioBuffer", "Failed to initialize buffer", e);
            }
        }

        // The buffer is stored so that the next reset can close and delete its file.
        this.rollingBuffer = buffer;
        this.setState(PlayerState.BUFFERING);
        ServiceHost host = this.serviceSession;
        if (host != null) {
            PlayerViewModel viewModel = (PlayerViewModel)host.owner;
            // Prefer a saved station with the same url and name
            Station match = null;
            Iterator stationIter = n_2.M(viewModel.stationRepository.stations).iterator();
            while (stationIter.hasNext()) {
                Station candidate = (Station)stationIter.next();
                if (Objects.equals(candidate.url, url) &&
                        Objects.equals(candidate.name, name)) {
                    match = candidate;
                    break;
                }
            }

            j6.d0_2 uiStateFlow;
            Object current;
            Station station;
            // A compare-and-set loop: h only succeeds if the UI state still equals the value that
            // was read, so a concurrent update makes the loop read again and retry. When no saved
            // station matches, a new Station is built that passes url in both its first and third
            // positions.
            do {
                uiStateFlow = viewModel.uiStateFlow;
                current = uiStateFlow.getValue();
                if (match == null) {
                    station = new Station(url, name, url, null, null, null, 120);
                } else {
                    station = match;
                }
            } while (!uiStateFlow.h(current, PlayerUiState.copy((PlayerUiState)current, station, false, null, null, false, name, "", false, null, null, null, null, 0L, null, null, 0.0F, 0L, 0, false, false, null, null, null, null, 16776222)));
        }

        s_2 configBuilder = new s_2();
        D0_2 drmBuilder = new D0_2();
        List subtitles = Collections.emptyList();
        a0_2 emptyTypeInfo = a0_2.T;
        k2.w_2 policyBuilder = new k2.w_2();
        z_2 emptyMetadata = z_2.d;
        Uri streamUri = Uri.parse(url);
        F_2 metaFields = new F_2();
        metaFields.b = name;
        metaFields.a = "";
        G_2 metaData = new G_2(metaFields);
        boolean noDrmSetup = (Uri)drmBuilder.e == null || (UUID)drmBuilder.d != null;

        n2.b_2.i(noDrmSetup);
        v_2 drmConfig = null;
        k2.y_2 localConfig;
        if (streamUri == null) {
            localConfig = null;
        } else {
            if ((UUID)drmBuilder.d != null) {
                drmConfig = new v_2(drmBuilder);
            }

            localConfig = new k2.y_2(streamUri, null, drmConfig,
                    null, subtitles, null, emptyTypeInfo, -9223372036854775807L);
        }

        x liveConfig = new x(policyBuilder);
        D_2 mediaItem = new D_2("", new u_2(configBuilder), localConfig,
                liveConfig, metaData, emptyMetadata);
        // When the controller is not connected the item is not set and a warning is logged, but
        // the volume, b, d and startStream calls below still run.
        session.I();
        o3.v_2 controller = session.c;
        if (!controller.h()) {
            n2.b_2.x("MediaController", "The controller is not connected. Ignoring setMediaItem().");
        } else {
            controller.z(mediaItem);
        }

        session.G(((Number)this.volumeFlow.getValue()).floatValue());
        session.b();
        session.d();
        // The reader starts only after the session has been given the item and the volume.
        this.startStream(url);
    }

    /**
     * Stops any earlier reader and watchdog first, so only one reader runs at a time. The new
     * reader is stored before start, so cancelStreamJob can stop it even while it is starting.
     */
    public final void startStream(String url) {
        this.cancelStreamJob();
        IcyStreamReader reader = new IcyStreamReader();
        this.streamJob = reader;
        reader.setListener(new ReaderCallback(this, 12, reader));
        reader.start(url);
    }

    /**
     * Stops the url job and the stream reader, zeroes the retry count and buffer position, closes
     * and deletes the cache file, and returns the player and save states to IDLE. It also empties
     * the callback registry, so listeners registered for the old stream are dropped.
     */
    public final void reset() {
        k0_2 job = this.urlJob;
        if (job != null) {
            job.g(null);
        }

        this.urlJob = null;
        this.retryCount = 0;
        this.bufferPosition = 0L;
        this.cancelStreamJob();
        StreamCacheFile buffer = this.rollingBuffer;
        if (buffer != null) {
            try {
                RandomAccessFile randomAccessFile = buffer.randomAccessFile;
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (Exception ignored) {
            }

            buffer.randomAccessFile = null;
            buffer.complete = false;
            File bufferFile = buffer.file;
            try {
                if (bufferFile.exists()) {
                    bufferFile.delete();
                }
            } catch (Exception ignored) {
            }
        }

        this.rollingBuffer = null;
        this.setState(PlayerState.IDLE);
        CallbackRegistry registry = this.callbacks;
        ((CopyOnWriteArrayList)registry.listeners).clear();
        registry.current = null;
        // The host is notified with IDLE and a null result.
        this.setPlaybackState(SaveState.IDLE, null);
    }

    /**
     * Each step null-checks its field, so calling this with no watchdog or reader running does
     * nothing; both fields always end up null.
     */
    public final void cancelStreamJob() {
        d0_2 watchdog = this.watchdogJob;
        if (watchdog != null) {
            watchdog.g(null);
        }

        this.watchdogJob = null;
        IcyStreamReader reader = this.streamJob;
        if (reader != null) {
            reader.stop();
        }

        this.streamJob = null;
    }

    /**
     * Toggles playback. A disconnected controller counts as not playing. If it is playing, k is
     * called on the session. Otherwise a stream that is idle or failed is rebuilt through playUrl,
     * and any other case calls d on the session.
     */
    public final void togglePlayback() {
        w_2 session = this.playerSession;
        if (session == null) {
            return;
        }
        session.I();
        o3.v_2 controller = session.c;
        boolean playing;
        if (!controller.h()) {
            playing = false;
        } else {
            playing = controller.K();
        }

        if (playing) {
            session.k();
            return;
        }

        String url = this.currentUrl;
        // A playlist leaves currentUrl null, and setPlaylist leaves preparing true, so playlists
        // always skip the restart and go straight to d.
        if (!((Boolean)this.preparingFlow.getValue()) && url != null) {
            PlayerState state = this.playbackState;
            // A stopped or failed stream is restarted from scratch
            if (state == PlayerState.IDLE || state == PlayerState.ERROR) {
                // For example, after reset has left the state IDLE, a toggle with a saved url
                // rebuilds the buffer, the media item and the reader under the last title.
                this.playUrl(url, this.currentTitle);
                return;
            }
        }

        session.d();
    }

    public final void checkBluetoothOutput() {
        AudioManager manager = this.audioManager;
        AudioDeviceInfo[] devices;
        if (manager != null) {
            // 2: output devices
            devices = manager.getDevices(2);
        } else {
            devices = null;
        }

        boolean found = false;
        // A null manager or device list becomes an empty array, which leaves bluetoothOutput
        // false.
        if (devices == null) {
            devices = new AudioDeviceInfo[0];
        }

        int length = devices.length;
        for (int index = 0; index < length; index++) {
            // 8: Bluetooth A2DP
            if (devices[index].getType() == 8) {
                found = true;
                break;
            }
        }

        this.bluetoothOutput = found;
    }

    /**
     * Writes the state to the field, the flow and, when a host is attached, the view model's UI
     * state. The UI update uses the same compare-and-set retry loop as playUrl.
     */
    public final void setState(PlayerState state) {
        this.playbackState = state;
        this.stateFlow.k(null, state);
        ServiceHost host = this.serviceSession;
        if (host != null) {
            j6.d0_2 uiStateFlow = ((PlayerViewModel)host.owner).uiStateFlow;
            Object current;
            PlayerUiState updated;
            do {
                current = uiStateFlow.getValue();
                updated = PlayerUiState.copy((PlayerUiState)current, null, false,
                        null, null, false, null, null,
                        false, null, null, null,
                        state, 0L, null, null, 0.0f, 0L, 0,
                        false, false, null, null, null, null, 16775167);
            } while (!uiStateFlow.h(current, updated));
        }
    }

    /**
     * Without a service host only the field is updated; with one, the host is also told the state
     * and the possibly null result.
     */
    public final void setPlaybackState(SaveState state, SaveResult result) {
        this.errorState = state;
        ServiceHost host = this.serviceSession;
        if (host != null) {
            host.notifyState(state, result);
        }
    }
}
