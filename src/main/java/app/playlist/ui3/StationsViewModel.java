/*
 * Holds the state behind the stations screen and passes user actions to the station store, the
 * stream player and the feed repository. The station list, the search query and the favorites are
 * combined into one filtered list kept in the view model's scope. The query is also watched by two
 * debounced collectors launched in the constructor. Actions change repository collections or flows
 * and write the changed data to shared preferences. Deletions then republish the station list and
 * post a message, and feed toggles bump a refresh counter.
 */
package app.playlist.ui3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.nostr.feed.WavlakeRepository;

import flow.AppFlow;
import flow.CollectBlock;
import flow.CombinedFlow;
import flow.FlowOps;
import flow.MutableFlow;
import flow.SharingPolicy;
import flow.StateFlowWrapper;
import flow.TransformedFlow;

import app.importer.StationDirectory;
import app.importer.StationStore;

import app.playback.StreamPlayer;

import app.model.Station;

import app.radio.data.RadioStations;

import app.data.dao.SongLookupFunction;

import app.playlist.ui2.PlaylistFilter;

import app.ui.player.SerializerFactory;

import coroutines.CoroutineLaunchers;

import collections.EmptyItems;
import collections.ListFunctions;
import collections.MapFactory;
import collections.MutableListFunctions;
import collections.SetFunctions;

import serializers.FlagSerializer;
import serializers.SerializerRegistry;

import json.JsonHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StationsViewModel extends ViewModel {
    public final StationStore stationRepository;
    public final StationDirectory radioBrowserRepository;
    public final StreamPlayer playbackManager;
    public final WavlakeRepository wavlakeRepository;

    /**
     * Within this class only deleteStation sets this, after each delete.
     */
    public final MutableFlow stations;
    public final StateFlowWrapper filter;

    /**
     * Raw search text, starting empty; searchQuery is its read-only view.
     */
    public final MutableFlow query;
    public final StateFlowWrapper searchQuery;

    public final StateFlowWrapper favoriteIds;
    public final StateFlowWrapper recentStations;

    /**
     * Message text for the UI. It is null until deleteStation sets it.
     */
    public final MutableFlow message;
    public final StateFlowWrapper messageState;

    public final StateFlowWrapper filteredStations;
    public final StateFlowWrapper wavlakeStateFlow;
    public final StateFlowWrapper pickStateFlow;
    public final StateFlowWrapper refreshCountFlow;

    public final MutableFlow wavlakeState;
    public final MutableFlow pickState;
    /**
     * Starts at 0 and rises by one on each feed toggle, so its flow emits on every toggle.
     */
    public final MutableFlow refreshCount;

    /**
     * The last station found by deleteStation. Each successful delete overwrites it, and this
     * class never clears it.
     */
    public Station pendingDelete;

    public StationsViewModel(StationStore stationRepository, StationDirectory radioBrowserRepository, StreamPlayer playbackManager, WavlakeRepository wavlakeRepository) {
        super();
        this.stationRepository = stationRepository;
        this.radioBrowserRepository = radioBrowserRepository;
        this.playbackManager = playbackManager;
        this.wavlakeRepository = wavlakeRepository;
        this.stations = FlowOps.stateOf(ListFunctions.toList(stationRepository.stations));
        this.query = FlowOps.stateOf("");
        this.searchQuery = new StateFlowWrapper(query);
        this.favoriteIds = stationRepository.favorites;
        this.recentStations = stationRepository.hidden;
        this.message = FlowOps.stateOf(null);
        this.messageState = new StateFlowWrapper(message);
        this.filter = playbackManager.urlFlowWrapper;

        PlaylistFilter filterFlow = new PlaylistFilter(4, null, 1);
        // Recombines whenever the stations, the query or the favorite ids emit, passing their
        // latest values through the filter. It is held in the view model scope and starts as the
        // empty item list before the first combination.
        this.filteredStations = FlowOps.stateIn(new CombinedFlow(new AppFlow[]{stations, query, favoriteIds}, filterFlow), ViewModelKt.getViewModelScope(this), SharingPolicy.whileSubscribed(2, 5000L), EmptyItems.INSTANCE);

        MutableFlow state = FlowOps.stateOf(ComposableLambdas.INSTANCE);
        this.wavlakeState = state;
        this.wavlakeStateFlow = new StateFlowWrapper(state);

        // Starts from a fixed singleton; pickStateFlow is its read-only view.
        this.pickState = FlowOps.stateOf(PickStates.INSTANCE);
        this.pickStateFlow = new StateFlowWrapper(pickState);

        // Two collectors watch the same query with delays of 450 ms and 550 ms, so each runs its
        // transform only after typing pauses that long. Both run until the view model scope is
        // cancelled.
        AppFlow queryFlow = FlowOps.toFlow(FlowOps.debounce(query, 450L));
        CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(this), null, null, new CollectBlock(new TransformedFlow(queryFlow, new NoSongResult(this, null)), null), 3);

        AppFlow queryFlow2 = FlowOps.toFlow(FlowOps.debounce(query, 550L));
        CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(this), null, null, new CollectBlock(new TransformedFlow(queryFlow2, new StationSearch(this, null)), null), 3);

        this.refreshCount = FlowOps.stateOf(0);
        this.refreshCountFlow = new StateFlowWrapper(refreshCount);
    }

    /**
     * Scans the store's favorites in order for a station whose id equals stationId. An empty
     * collection returns false without iterating, and a null id matches only a station whose id is
     * null.
     */
    public final boolean isFavorite(String stationId) {
        StationStore repository = this.stationRepository;
        boolean any = false;

        Iterable iterable = (Iterable) repository.favoritesFlow.getValue();
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                if (Objects.equals(((Station) iterator.next()).id, stationId)) {
                    any = true;
                    break;
                }
            }
        }
        return any;
    }

    /**
     * Hides a built-in station or removes a custom one, then republishes the list and posts a
     * message. An unknown id returns before anything changes, including pendingDelete.
     */
    public final void deleteStation(String stationId) {
        StationStore repository = this.stationRepository;
        Station station = repository.findById(stationId);
        if (station == null) {
            return;
        }

        this.pendingDelete = station;

        // Built-in stations are hidden; custom stations are removed.
        if (RadioStations.findStation(stationId) != null) {
            MutableFlow state = repository.hiddenFlow;
            // Deleting a station that is already hidden saves nothing, but still republishes the
            // list and posts the message below.
            if (!((Set) state.getValue()).contains(stationId)) {
                // Stores a new set with the id added, then saves that set and reloads the store's
                // stations.
                Set set = SetFunctions.plus((Set) state.getValue(), stationId);
                state.set(null, set);
                repository.saveHiddenStations((Set) state.getValue());
                repository.reloadStations();
            }
        } else {
            ArrayList arrayList = repository.stations;
            SongLookupFunction lookaside = new SongLookupFunction(stationId, 3);
            // Removes, in place, every entry that the predicate built from stationId matches.
            MutableListFunctions.removeAll(arrayList, lookaside);
            // Any custom name for the station is dropped too; the overrides are written only when
            // one existed.
            if (repository.nameOverrides.remove(stationId) != null) {
                repository.saveNameOverrides();
            }
            repository.saveCustomStations();
            repository.reloadStations();
        }

        // Republishes after either branch, so collectors of stations see the reloaded list.
        List list = ListFunctions.toList(repository.stations);
        this.stations.set(null, list);
        StringBuilder sb = new StringBuilder();
        // Wraps the name in curly quotes; a station named Jazz gives Deleted “Jazz”.
        sb.append("Deleted \u201c");
        sb.append(station.name);
        sb.append('\u201d');
        this.message.setValue(sb.toString());
    }

    /**
     * Toggles a favorite. If any favorite shares the station's id, every entry with that id is
     * removed; otherwise the station is appended. With favorites a and b, passing b leaves a, and
     * passing c gives a, b, c. The whole resulting list is then rewritten to preferences.
     */
    public final void saveFavorites(Station station) {
        try {
            StationStore repository = this.stationRepository;

            MutableFlow flow = repository.favoritesFlow;
            Station stationToRemove = station;
            ArrayList updatedIterable = null;
            if (!(((Iterable) flow.getValue()) instanceof Collection) || !((Collection) ((Iterable) flow.getValue())).isEmpty()) {
                Iterator iterator = ((Iterable) flow.getValue()).iterator();
                while (iterator.hasNext()) {
                    Station favoriteStation = (Station) iterator.next();
                    if (Objects.equals(favoriteStation.id, stationToRemove.id)) {
                        updatedIterable = new ArrayList();
                        for (Object obj : (Iterable) flow.getValue()) {
                            if (!Objects.equals(((Station) obj).id, stationToRemove.id)) {
                                updatedIterable.add(obj);
                            }
                        }
                        break;
                    }
                }
            }
            // Not yet a favorite: append it.
            if (updatedIterable == null) {
                updatedIterable = ListFunctions.plus((Collection) flow.getValue(), stationToRemove);
            }
            // The flow is updated before the write, so the UI sees the change at once, while apply
            // writes preferences asynchronously.
            flow.set(null, updatedIterable);

            Iterable iterable2 = (List) flow.getValue();
            JSONArray jsonArray = new JSONArray();
            // Each favorite becomes one JSON object with seven fields, and the array replaces the
            // stored favorite_stations value.
            for (Station station2 : (Iterable<Station>) iterable2) {
                jsonArray.put(new JSONObject()
                        .put("id", station2.id)
                        .put("name", station2.name)
                        .put("url", station2.url)
                        .put("genre", station2.genre)
                        .put("description", station2.description)
                        .put("logoUrl", station2.logoUrl)
                        .put("country", station2.country));
            }
            repository.prefs.edit().putString("favorite_stations", jsonArray.toString()).apply();
        } catch (Throwable thrown) {
            // Any failure, including the checked JSONException that JSONObject.put declares, is
            // rethrown unchanged. A failure while building the array leaves the flow already
            // updated and nothing written.
            throw sneakyThrow(thrown);
        }
    }

    public final void toggleWavlakeStation(String feedId) {
        WavlakeRepository repository = this.wavlakeRepository;
        // Flips the feed's current enabled flag in a mutable copy of the map. The whole map is
        // then encoded as JSON from id to flag and stored under its preferences key.
        boolean isEnabled = !repository.isStationEnabled(feedId);
        Map mutableMap = MapFactory.toMutableMap(repository.getStationEnabled());
        mutableMap.put(feedId, isEnabled);
        SerializerRegistry registry = SerializerRegistry.INSTANCE;
        repository.getPreferences().edit().putString("wavlake_station_enabled", JsonHolder.DEFAULT.encode(SerializerFactory.mapSerializer(FlagSerializer.INSTANCE), mutableMap)).apply();

        MutableFlow flow = this.refreshCount;
        // Increments the counter, for example from 3 to 4, so the refresh flow emits even though
        // the enabled map is kept only in preferences.
        flow.set(null, Integer.valueOf(((Number) flow.getValue()).intValue() + 1));
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass without a throws clause. The
        // method never returns; its return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
