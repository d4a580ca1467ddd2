/*
 * Builds StreamsViewModel instances from three injected providers: stream repository, stream
 * fetcher and playback manager. get asks each provider for a value at call time and hands the
 * values to newInstance, which calls the constructor in that same order. create is the static way
 * to build the factory from the three providers.
 */
package com.branolix.ui.streams;

import com.branolix.data.repository.StreamFetcher;
import com.branolix.data.repository.StreamRepository;
import com.branolix.player.PlaybackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamsViewModel_Factory implements Factory<StreamsViewModel> {
  private final Provider<StreamRepository> streamRepositoryProvider;

  private final Provider<StreamFetcher> streamFetcherProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  public StreamsViewModel_Factory(Provider<StreamRepository> streamRepositoryProvider,
      Provider<StreamFetcher> streamFetcherProvider,
      Provider<PlaybackManager> playbackManagerProvider) {
    this.streamRepositoryProvider = streamRepositoryProvider;
    this.streamFetcherProvider = streamFetcherProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public StreamsViewModel get() {
    // Each get call resolves the providers again, so whether this view model shares its
    // repository, fetcher or playback manager with others depends on their bindings. The argument
    // order must match newInstance.
    return newInstance(streamRepositoryProvider.get(), streamFetcherProvider.get(), playbackManagerProvider.get());
  }

  public static StreamsViewModel_Factory create(
      Provider<StreamRepository> streamRepositoryProvider,
      Provider<StreamFetcher> streamFetcherProvider,
      Provider<PlaybackManager> playbackManagerProvider) {
    return new StreamsViewModel_Factory(streamRepositoryProvider, streamFetcherProvider, playbackManagerProvider);
  }

  public static StreamsViewModel newInstance(StreamRepository streamRepository,
      StreamFetcher streamFetcher, PlaybackManager playbackManager) {
    return new StreamsViewModel(streamRepository, streamFetcher, playbackManager);
  }
}
