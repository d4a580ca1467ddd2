/*
 * One-argument callback for the Discover screen whose kind decides how the argument is used. Kind
 * 0 passes a query string to searchQueryState.k, kind 1 starts viewModel.search with it, and any
 * other kind treats it as a Station and plays its url and name through the playback manager.
 */
package app.ui;

import app.model.Station;

public final class CallbackHandler implements U5.c_2 {
    public final int kind;
    public final DiscoverViewModel viewModel;

    public CallbackHandler(DiscoverViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object c(Object obj) {
        // The argument's runtime type must match the kind because each branch casts it; a String
        // reaching the default branch throws ClassCastException.
        switch (this.kind) {
            case 0:
                String query = (String) obj;
                V5.j.f("it", query);
                j6.d0_2 searchQueryState = this.viewModel.searchQueryState;
                searchQueryState.getClass();
                searchQueryState.k(null, query);
                return G5.z_2.a;
            case 1:
                String query2 = (String) obj;
                this.viewModel.search(query2);
                return G5.z_2.a;
            default:
                Station station = (Station) obj;
                V5.j.f("it", station);
                DiscoverViewModel viewModel = this.viewModel;
                String url = station.url;
                String name = station.name;
                viewModel.playbackManager.play(url, name);
                return G5.z_2.a;
        }
    }
}
