/*
 * Handles two-argument callbacks, with the branch fixed by kind. Kind 0, set by the two-state
 * constructor, stores either a ZapTarget or the track. Kind 1 adds a custom station through
 * StationsViewModel, and any other kind starts a stream fetch through StreamsViewModel. Both of
 * these end by setting state to false.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import app.model.Station;
import app.model.WavlakeTrack;
import app.repository.StationRepository;
import app.playlist.ui3.StationsViewModel;
import app.stream.StreamFetchTask;
import app.stream.StreamsViewModel;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StationActionHandler implements Function2 {
    public final int kind;
    /**
     * Holds a MutableState for kind 0 and a view model for other kinds; since invoke casts it by
     * kind, the three-argument constructor needs a kind that matches the view model passed in.
     */
    public final Object target;
    public final MutableState state;

    public StationActionHandler(androidx.lifecycle.V_2 viewModel, MutableState state, int kind) {
        this.kind = kind;
        this.target = viewModel;
        this.state = state;
    }

    public StationActionHandler(MutableState zapTargetState, MutableState selectedTrackState) {
        this.kind = 0;
        this.state = zapTargetState;
        this.target = selectedTrackState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                WavlakeTrack track = (WavlakeTrack) obj;
                String note = (String) obj2;
                Intrinsics.checkNotNullParameter(track, "track");
                // A non-null note sets only the zap state and leaves the selected track untouched;
                // a null note sets only the track.
                if (note != null) {
                    String title = track.title;
                    String artistId = track.artistId;
                    String artistName = track.artistName;
                    ZapTarget zapTarget = new ZapTarget(artistId, artistName, title, note);
                    this.state.setValue(zapTarget);
                } else {
                    MutableState trackState = (MutableState) this.target;
                    trackState.setValue(track);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String name = (String) obj;
                String url = (String) obj2;
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(url, "url");
                StationsViewModel stationsViewModel = (StationsViewModel) this.target;
                // Both inputs must be non-blank; the id is "custom-" followed by the current time
                // in milliseconds, and the name and url are stored trimmed.
                if (!StringsKt.isBlank(name) && !StringsKt.isBlank(url)) {
                    String id = "custom-" + System.currentTimeMillis();
                    String trimmedName = StringsKt.trim(name).toString();
                    String trimmedUrl = StringsKt.trim(url).toString();
                    Station station = new Station(id, trimmedName, trimmedUrl, "Custom", null, null, 112);
                    StationRepository repository = stationsViewModel.repository;
                    ArrayList customStations = repository.customStations;
                    // The station is added to the repository list and persisted, then the list is
                    // passed through H5.n_2.M and published to stations with k.
                    customStations.add(station);
                    repository.persist();
                    List list = H5.n_2.M(customStations);
                    j6.d0_2 stations = stationsViewModel.stations;
                    stations.k(null, list);
                }
                // Runs on every call, even when blank input means no station was added.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                String name = (String) obj;
                String url = (String) obj2;
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(url, "url");
                StreamsViewModel streamsViewModel = (StreamsViewModel) this.target;
                // A fetch starts only for a non-blank url while loading is false, so a call made
                // during a running fetch starts nothing.
                if (!StringsKt.isBlank(url) && !((Boolean) streamsViewModel.loading.getValue()).booleanValue()) {
                    g6.B_2.s(androidx.lifecycle.P_2.i(streamsViewModel), null, null, new StreamFetchTask(streamsViewModel, url, null), 3);
                }
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
