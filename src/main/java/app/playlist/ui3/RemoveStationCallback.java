/*
 * Removes the captured station from presenter.removalStore using the station's URL and name, then
 * runs $onDone. All three classId branches perform the same removal followed by the same callback.
 * Branch 1 also calls getClass on the presenter and passes the station to V5.j.f under the label
 * "station" before reading it.
 */
package app.playlist.ui3;

public final class RemoveStationCallback implements U5.a_2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final StationsViewModel $presenter;
    public final app.model.Station $station;
    public final U5.a_2 $onDone;

    public RemoveStationCallback(StationsViewModel presenter, app.model.Station station, U5.a_2 onDone, int classId) {
        this.classId = classId;
        this.$presenter = presenter;
        this.$station = station;
        this.$onDone = onDone;
    }

    @Override // U5.a_2
    public final Object a() {
        switch (this.classId) {
            case 0: {
                StationsViewModel presenter = this.$presenter;
                app.model.Station station = this.$station;
                String name = station.name;
                // The removal is keyed on url and name, not on station.id. It must run before
                // $onDone, so the callback only runs after the store call returns.
                presenter.removalStore.remove(station.url, name);
                this.$onDone.a();
                return G5.z_2.a;
            }
            case 1: {
                StationsViewModel presenter = this.$presenter;
                // getClass on a null presenter throws NullPointerException here, before the store
                // is touched.
                presenter.getClass();
                app.model.Station station = this.$station;
                V5.j.f("station", station);
                String name = station.name;
                presenter.removalStore.remove(station.url, name);
                this.$onDone.a();
                return G5.z_2.a;
            }
            default: {
                StationsViewModel presenter = this.$presenter;
                app.model.Station station = this.$station;
                String name = station.name;
                presenter.removalStore.remove(station.url, name);
                this.$onDone.a();
                return G5.z_2.a;
            }
        }
    }
}
