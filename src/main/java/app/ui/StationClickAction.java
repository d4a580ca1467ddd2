/*
 * Plays the stored station by passing its url and name to the view model's playbackManager.
 */
package app.ui;

import app.model.Station;

public final class StationClickAction implements U5.a_2 {
    /**
     * caseIndex does not change the result: 0 runs the code after the switch, other values run the
     * default block, and both make the same play call.
     */
    public final int caseIndex;
    public final Station station;
    public final DiscoverViewModel scope;

    public StationClickAction(DiscoverViewModel discoverViewModel, Station station, int n) {
        this.caseIndex = n;
        this.scope = discoverViewModel;
        this.station = station;
    }

    @Override
    public final Object a() {
        switch (this.caseIndex) {
            default: {
                V5.j.f("station", (Object)this.station);
                this.scope.playbackManager.play(this.station.url, this.station.name);
                return G5.z_2.a;
            }
            case 0:
        }
        Object object = this.station;
        V5.j.f("station", object);
        this.scope.playbackManager.play(((Station)object).url, ((Station)object).name);
        return G5.z_2.a;
    }
}
