/*
 * Runs one of two commands, chosen by id, on the StreamPlayer held in the TracksResponse. Id 0
 * replays the player's currentUrl with its currentTitle and does nothing when that URL is null;
 * any other id calls togglePlayback.
 */
package app.library;

import app.playback.StreamPlayer;

public final class PlaybackAction implements U5.a_2 {
    public final int id;
    public final TracksResponse tracks;

    public PlaybackAction(TracksResponse trackList, int i) {
        this.id = i;
        this.tracks = trackList;
    }

    @Override
    public final Object a() {
        switch (this.id) {
            case 0:
                StreamPlayer streamPlayer = this.tracks.player;
                String str = streamPlayer.currentUrl;
                if (str != null) {
                    streamPlayer.playUrl(str, streamPlayer.currentTitle);
                }
                return G5.z_2.a;
            default:
                this.tracks.player.togglePlayback();
                return G5.z_2.a;
        }
    }
}
