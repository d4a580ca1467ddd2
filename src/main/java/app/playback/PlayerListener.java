/*
 * Receives S_2 player callbacks and copies them into the PlaybackManager's flows, its ready and
 * bufferPosition fields, and the service session's playing flag. On a playback error, it logs the
 * cause chain, sets ERROR and stops playback. If a URL is current, it may also schedule a delayed
 * reconnect with exponential backoff, and then writes the error text into the view model's UI
 * state. bufferPosition, stamped when the state becomes 3, is what lets the backoff counter reset
 * after a long enough good run.
 */
package app.playback;

import H5.n_2;

import android.os.SystemClock;
import android.util.Log;

import c6.m_2;

import d6.t_2;

import g6.B_2;
import g6.k0_2;

import app.flow.d0_2;

import java.util.List;

import k2.D_2;
import k2.G_2;
import k2.M_2;
import k2.S_2;

import m.o_2;

import app.library.PlayerUiState;
import app.library.PlayerViewModel;

import app.data.dao.SongQueryFunction;

import app.callback.TextJoiner;

public final class PlayerListener implements S_2 {
    public final PlaybackManager manager;

    public PlayerListener(PlaybackManager manager) {
        this.manager = manager;
    }

    @Override
    public final void D(M_2 error) {
        V5.j.f("error", error);
        PlaybackManager manager = this.manager;
        // After the manager has ended, errors are ignored completely: no state change, no
        // reconnect and no UI message.
        if (manager.ended) {
            return;
        }
        c6.h_2 causes = c6.j.d(error, new SongQueryFunction(18));
        List chain = c6.j.g(causes instanceof c6.c_2 ? ((c6.c_2) causes).b() : new m_2(causes));
        String chainStr = n_2.A(chain, " <- ", null, null, new SongQueryFunction(19), 30);
        Log.e("PlaybackManager", "Playback error (code=" + error.P + "): " + chainStr);
        Throwable last = (Throwable) n_2.B(chain);
        String message = last.getMessage();
        String trim = message != null ? d6.m_2.V(message).toString() : null;
        // The message is the simple class name of the chosen cause, with ": " and the trimmed
        // message added only when that message is non-empty. For example, an IOException with
        // message " timeout " gives "IOException: timeout".
        String string = trim != null && trim.length() != 0 ? TextJoiner.h(last.getClass().getSimpleName(), ": ", trim) : last.getClass().getSimpleName();
        // State changes and playback stops before any reconnect is scheduled, so the delayed
        // replay starts from a stopped player.
        manager.setPlayerState(PlayerState.ERROR);
        manager.stopPlayback();
        String targetId = manager.currentUrl;
        Long delay = null;

        if (targetId != null) {
            Object value = manager.preparingFlow.getValue();
            // No reconnect is scheduled while preparingFlow is true, or while a previous urlJob
            // exists whose b() returns true, so repeated errors do not pile up reconnect jobs.
            if (!manager.ended && !((Boolean) value).booleanValue()) {
                k0_2 job = manager.urlJob;
                if (job == null || !job.b()) {
                    // Back off 1s, 2s, 4s ... capped at 30s; the count resets once the last ready state is over 10s old
                    if (manager.bufferPosition != 0 && SystemClock.elapsedRealtime() - manager.bufferPosition > 10000) {
                        manager.retryCount = 0;
                    }

                    int attempt = manager.retryCount;
                    // The delay doubles with each attempt, and both the shift and the result are
                    // capped. retryCount 0 gives 1000 ms, 3 gives 8000 ms, and 5 gives 32000 ms,
                    // which is cut to 30000 ms. Higher counts also shift by 5 and land on 30000
                    // ms.
                    long div = 1000L << (attempt <= 5 ? attempt : 5);
                    if (div > 30000) {
                        div = 30000L;
                    }

                    // The counter stops at 6. After that, each further error reuses the 30-second
                    // delay until the 10-second window above resets it to 0.
                    int nextAttempt = attempt + 1;
                    if (nextAttempt > 6) {
                        nextAttempt = 6;
                    }
                    manager.retryCount = nextAttempt;

                    Log.d("PlaybackManager", "Auto-reconnect #" + nextAttempt + " to " + targetId + " in " + (div / 1000) + "s");
                    // The job runs DelayedReconnect on the manager's scope with this delay and
                    // URL. Storing it in urlJob is what the b() check consults on the next error.
                    manager.urlJob = B_2.s(manager.scope, null, null, new DelayedReconnect(div, manager, targetId, null), 3);
                    delay = div;
                }
            }
        }

        // The delay suffix is added only when a reconnect was actually scheduled, for example " —
        // reconnecting in 4s".
        if (delay != null) {
            long seconds = delay / 1000;
            string = string + " — reconnecting in " + seconds + "s";
        }

        o_2 session = manager.serviceSession;
        if (session != null) {
            V5.j.f("message", string);
            d0_2 uiFlow = ((PlayerViewModel) session.Q).uiStateFlow;
            // Reads the current UI state, builds a copy that carries the new text, and repeats
            // until uiFlow.h(old, copy) returns true. This way the update is not lost if the value
            // changes between the read and the write.
            while (true) {
                Object old = uiFlow.getValue();
                if (uiFlow.h(old, PlayerUiState.copy((PlayerUiState) old, null, false, null, null, false, null, null, false, null, string, null, null, 0L, null, null, 0.0F, 0L, 0, false, false, null, null, null, null, 16776703))) {
                    break;
                }
            }
        }
    }

    @Override
    public final void G(boolean isLoading) {
        PlaybackManager manager = this.manager;
        manager.shuffleFlow.k(null, Boolean.valueOf(isLoading));
    }

    @Override
    public final void S(boolean isPlaying) {
        // ready follows isPlaying, and state 4 clears it again. The device listener reads it to
        // decide whether losing Bluetooth should pause playback.
        this.manager.ready = isPlaying;
        this.manager.playingFlow.k(null, Boolean.valueOf(isPlaying));
        o_2 session = this.manager.serviceSession;
        if (session != null) {
            session.u(isPlaying);
        }
    }

    @Override
    public final void e(int repeatMode) {
        this.manager.indexFlow.k(null, repeatMode);
    }

    @Override
    public final void k(D_2 mediaItem, int reason) {
        PlaybackManager manager = this.manager;
        Object value = manager.preparingFlow.getValue();
        // Metadata is published only while preparingFlow is true. A null title or artist becomes
        // an empty string, and the display title adds " — artist" unless d6.m_2.C(artist) holds.
        // For example, "Song" with "Band" gives "Song — Band".
        if (((Boolean) value).booleanValue() && mediaItem != null) {
            G_2 metadata = mediaItem.d;
            CharSequence charSequence = metadata.a;
            String title = charSequence != null ? charSequence.toString() : null;
            if (title == null) {
                title = "";
            }

            String artist = metadata.b != null ? metadata.b.toString() : null;
            if (artist == null) {
                artist = "";
            }

            G5.i_2 pair = new G5.i_2(title, artist);
            manager.itemFlow.k(null, pair);

            String displayTitle = !d6.m_2.C(artist) ? TextJoiner.h(title, " — ", artist) : title;

            manager.titleFlow.i(displayTitle);
            String id = mediaItem.a;
            V5.j.e("mediaId", id);
            Long songId = t_2.q(id);
            manager.durationFlow.i(songId);
        }
    }

    @Override
    public final void z(int playbackState) {
        // States 1 and 2 report not playing to the session. State 3 reports playing and stamps the
        // time. State 4 also clears ready and playingFlow. Any other value changes nothing.
        if (playbackState != 1) {
            if (playbackState == 2) {
                o_2 session = this.manager.serviceSession;
                if (session != null) {
                    session.u(false);
                    return;
                }
                return;
            }
            if (playbackState != 3) {
                if (playbackState == 4) {
                    this.manager.ready = false;
                    this.manager.playingFlow.k(null, Boolean.FALSE);
                    o_2 session = this.manager.serviceSession;
                    if (session != null) {
                        session.u(false);
                        return;
                    }
                    return;
                }
                return;
            }
            // The error handler compares this timestamp against its 10-second window when deciding
            // whether to reset retryCount.
            this.manager.bufferPosition = SystemClock.elapsedRealtime();
            o_2 session = this.manager.serviceSession;
            if (session != null) {
                session.u(true);
                return;
            }
            return;
        }
        o_2 session = this.manager.serviceSession;
        if (session != null) {
            session.u(false);
        }
    }
}
