/*
 * Track callback that either records an artist-linked string or selects a track. It looks up the
 * track's artistId in the songMap map. A non-null entry is written to titleState; otherwise a
 * playable track is written to trackState. A track that matches neither case leaves both states
 * untouched.
 */
package app.ui;

import app.model.WavlakeTrack;

import java.util.Map;

public final class ResultUpdater implements U5.c_2 {
    public final u0.U_2 songMap;
    public final u0.U_2 titleState;
    public final u0.U_2 trackState;

    public ResultUpdater(d0.b_2 scope, u0.U_2 songMap, u0.U_2 titleState, u0.U_2 trackState) {
        this.songMap = songMap;
        this.titleState = titleState;
        this.trackState = trackState;
    }

    @Override
    public final Object c(Object obj) {
        WavlakeTrack t = (WavlakeTrack) obj;
        V5.j.f("t", t);
        String str = (String) ((Map) this.songMap.getValue()).get(t.artistId);
        if (str != null) {
            this.titleState.setValue(str);
        } else if (t.isPlayable()) {
            this.trackState.setValue(t);
        }
        return G5.z_2.a;
    }
}
