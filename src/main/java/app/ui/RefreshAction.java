/*
 * Hands a job for a Wavlake track to g6.B_2.s together with the DiscoverViewModel. Each job is
 * built from the track's id, artistId and title.
 */
package app.ui;

import app.model.WavlakeTrack;
import app.nostr.feed.Track;

public final class RefreshAction implements U5.a_2 {
    public final int caseIndex;
    public final Track track;
    public final DiscoverViewModel scope;

    public RefreshAction(DiscoverViewModel discoverViewModel, Track track, int n) {
        this.caseIndex = n;
        this.scope = discoverViewModel;
        this.track = track;
    }

    @Override
    public final Object a() {
        // caseIndex 0 falls out of the switch and submits a ResolveAndPlayJob. Any other value
        // submits a ResolveTrackJob from the default block.
        switch (this.caseIndex) {
            default: {
                WavlakeTrack wavlakeTrack = this.track.track;
                DiscoverViewModel discoverViewModel = this.scope;
                // Both branches pass null as the job's last argument and 3 as the last argument of
                // g6.B_2.s. Only the job class differs.
                g6.B_2.s(androidx.lifecycle.P_2.i(discoverViewModel), null, null, new ResolveTrackJob(discoverViewModel, wavlakeTrack.id, wavlakeTrack.artistId, wavlakeTrack.title, null), 3);
                return G5.z_2.a;
            }
            case 0:
        }
        WavlakeTrack wavlakeTrack = this.track.track;
        DiscoverViewModel discoverViewModel = this.scope;
        g6.B_2.s(androidx.lifecycle.P_2.i(discoverViewModel), null, null, new ResolveAndPlayJob(discoverViewModel, wavlakeTrack.id, wavlakeTrack.artistId, wavlakeTrack.title, null), 3);
        return G5.z_2.a;
    }
}
