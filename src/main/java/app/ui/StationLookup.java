/*
 * Takes a WavlakeTrack and looks up its artistId in the map held by stationsState. When that
 * lookup returns a station string, a ZapTarget is written straight into zapTargetState. Otherwise
 * a ZapTrackJob is handed to g6.B_2.s with an onError built around errorState.
 */
package app.ui;

import java.util.Map;

import app.model.WavlakeTrack;

public final class StationLookup
implements U5.c_2 {
    public final u0.U_2 zapTargetState;
    public final u0.U_2 errorState;
    public final DiscoverViewModel scope;
    public final u0.U_2 stationsState;

    public StationLookup(DiscoverViewModel discoverViewModel, u0.U_2 stationsState, u0.U_2 zapTargetState, u0.U_2 errorState) {
        this.scope = discoverViewModel;
        this.stationsState = stationsState;
        this.zapTargetState = zapTargetState;
        this.errorState = errorState;
    }

    @Override
    public final Object c(Object object) {
        WavlakeTrack wavlakeTrack = (WavlakeTrack)object;
        V5.j.f("t", wavlakeTrack);
        // The map value is cast to String, so a non-String value throws ClassCastException. A
        // missing key and a key mapped to null both give null here.
        String station = (String)((Map)this.stationsState.getValue()).get((Object)wavlakeTrack.artistId);
        object = this.scope;
        String id = wavlakeTrack.id;
        String artistId = wavlakeTrack.artistId;
        String title = wavlakeTrack.title;
        // Example: with the map {"a1" -> "st"}, artistId "a1" yields ZapTarget("a1", artistName,
        // title, "st"). Artist "a2" takes the job path instead.
        if (station != null) {
            ZapTarget zapTarget = new ZapTarget(wavlakeTrack.artistId, wavlakeTrack.artistName, wavlakeTrack.title, station);
            this.zapTargetState.setValue((Object)zapTarget);
        } else {
            Z0.w_2 onError = new Z0.w_2(this.errorState);
            g6.B_2.s(androidx.lifecycle.P_2.i((DiscoverViewModel)object), null, null, new ZapTrackJob((DiscoverViewModel)object, id, artistId, title, onError, null), 3);
        }
        return G5.z_2.a;
    }
}
