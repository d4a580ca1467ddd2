/*
 * When a() runs, it writes the captured station into $selectedState. Both classId branches make
 * the same call, so classId does not change the result, and calling a() again writes the same
 * station again.
 */
package app.playlist.ui3;

import u0.U_2;

public final class SelectStationCallback implements U5.a_2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final app.model.Station $station;
    public final U_2 $selectedState;

    public SelectStationCallback(app.model.Station station, U_2 selectedState, int classId) {
        this.classId = classId;
        this.$station = station;
        this.$selectedState = selectedState;
    }

    @Override // U5.a_2
    public final Object a() {
        switch (this.classId) {
            case 0:
                this.$selectedState.setValue(this.$station);
                return G5.z_2.a;
            default:
                this.$selectedState.setValue(this.$station);
                return G5.z_2.a;
        }
    }
}
