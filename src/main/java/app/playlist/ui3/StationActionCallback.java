/*
 * Runs one action for a captured station through StationsViewModel, chosen by classId. Values 0, 2
 * and 5 call play with the station, 3 and 6 call favorite with its id, and 4 and any other value
 * call hide with its id. Branch 1 copies the station into the presenter's customStore when its id
 * is not stored yet. It then saves the store and pushes a snapshot of the list to customStations.
 */
package app.playlist.ui3;

import app.flow.d0_2;

import java.util.ArrayList;
import java.util.List;

public final class StationActionCallback implements U5.a_2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final StationsViewModel $presenter;
    public final app.model.Station $station;

    public StationActionCallback(StationsViewModel presenter, app.model.Station station, int classId) {
        this.classId = classId;
        this.$presenter = presenter;
        this.$station = station;
    }

    @Override // U5.a_2
    public final Object a() {
        switch (this.classId) {
            case 0:
                this.$presenter.play(this.$station);
                return G5.z_2.a;
            case 1: {
                StationsViewModel presenter = this.$presenter;
                app.model.Station station = this.$station;
                String id = station.id;
                app.importer.StationStore store = presenter.customStore;
                // A station is added only when find returns null. If the id is already stored,
                // neither the store nor customStations changes, so repeated calls add no
                // duplicate.
                if (store.find(id) == null) {
                    String genre = station.genre;
                    // Stations without a genre are filed under "Custom".
                    app.model.Station custom = app.model.Station.copy(station, null, d6.m_2.C(genre) ? "Custom" : genre, 119);
                    ArrayList stations = store.stations;
                    stations.add(custom);
                    // save runs after the add, so the saved data includes the new station. The
                    // snapshot is taken from the list after that and handed to customStations.k
                    // with null as its first argument.
                    store.save();
                    List snapshot = H5.n_2.M(stations);
                    d0_2 customStations = presenter.customStations;
                    customStations.getClass();
                    customStations.k(null, snapshot);
                }
                return G5.z_2.a;
            }
            case 2:
                this.$presenter.play(this.$station);
                return G5.z_2.a;
            case 3:
                this.$presenter.favorite(this.$station.id);
                return G5.z_2.a;
            case 4:
                this.$presenter.hide(this.$station.id);
                return G5.z_2.a;
            case 5:
                this.$presenter.play(this.$station);
                return G5.z_2.a;
            case 6:
                this.$presenter.favorite(this.$station.id);
                return G5.z_2.a;
            default:
                this.$presenter.hide(this.$station.id);
                return G5.z_2.a;
        }
    }
}
