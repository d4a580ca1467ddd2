/*
 * Backs the streams screen. It creates P_2.c holders for the stream list, query, loading flag,
 * filter text and selected stream, wraps four of them in K_2, and reuses StreamPlayer's
 * urlFlowWrapper for playback. groupedStreams feeds streams and query through StreamGrouper, and
 * streamSummary derives a value from streams alone; both are bound to the view model's scope.
 */
package app.stream;

import H5.x;

import androidx.lifecycle.ViewModel;

import importer.StreamRepository;
import app.importer.StreamUrls;

import app.playback.StreamPlayer;

import app.flow.G_2;
import app.flow.K_2;
import app.flow.P_2;
import app.flow.T_2;
import app.flow.d0_2;

public final class StreamsViewModel extends ViewModel {
    public final StreamUrls streamFetcher;
    public final StreamRepository streamRepository;
    public final StreamPlayer playbackManager;
    public final d0_2 streams;
    public final d0_2 query;
    public final d0_2 loading;
    public final d0_2 filterText;
    public final d0_2 selectedStream;
    public final K_2 loadingState;
    public final K_2 filterState;
    public final K_2 selectedState;
    public final K_2 queryState;
    public final K_2 playbackState;
    public final K_2 groupedStreams;
    public final K_2 streamSummary;

    public StreamsViewModel(StreamRepository streamRepository, StreamUrls streamFetcher, StreamPlayer playbackManager) {
        super();
        V5.j.f("streamRepository", streamRepository);
        V5.j.f("streamFetcher", streamFetcher);
        V5.j.f("playbackManager", playbackManager);
        this.streamRepository = streamRepository;
        this.streamFetcher = streamFetcher;
        this.playbackManager = playbackManager;

        // The stream list is seeded from the repository at construction. The other holders start
        // at an empty string, false or null.
        this.streams = P_2.c(streamRepository.streams());
        this.query = P_2.c("");
        this.loading = P_2.c(Boolean.FALSE);
        this.filterText = P_2.c("");
        this.selectedStream = P_2.c(null);

        this.loadingState = new K_2(loading);
        this.filterState = new K_2(filterText);
        this.selectedState = new K_2(selectedStream);
        this.queryState = new K_2(query);
        this.playbackState = playbackManager.urlFlowWrapper;

        // This must be built after streams and query are assigned, because those final fields
        // would still be null earlier in the constructor. viewModelScope is cancelled when the
        // view model is cleared.
        this.groupedStreams = P_2.m(
                new G_2(streams, query, new StreamGrouper(this, null)),
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                T_2.a(2, 5000L),
                x.P);

        // Starts from 0, where groupedStreams starts from x.P. Both pass the same T_2.a(2, 5000L).
        this.streamSummary = P_2.m(
                new j6.g_2(4, streams),
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                T_2.a(2, 5000L),
                0);
    }
}
