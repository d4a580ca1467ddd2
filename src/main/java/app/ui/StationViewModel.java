/*
 * Keeps a StationState in a mutable flow that starts at StationState.INITIAL, exposes it through a
 * read-only wrapper, and stores the given data source.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import flow.MutableFlow;
import flow.ReadOnlyFlow;
import flow.StateFlows;
import shared.DataSource;

public final class StationViewModel extends ViewModel {
    public final DataSource repository;
    public final MutableFlow mutableState;
    public final ReadOnlyFlow state;

    public StationViewModel(DataSource repository) {
        this.repository = repository;
        mutableState = StateFlows.create(StationState.INITIAL);
        state = new ReadOnlyFlow(mutableState);
    }
}
