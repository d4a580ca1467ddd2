/*
 * Builds WavlakeViewModel instances from five providers, one for each constructor argument. get()
 * pulls a value from every provider on each call and forwards them to newInstance, which calls the
 * constructor with repository, playbackManager, playlists, stations and appContext in that order.
 * create is a static shorthand for the constructor, and newInstance serves callers that already
 * hold all five values.
 */
package com.branolix.ui.discover;

import android.content.Context;

import com.branolix.data.repository.PlaylistRepository;
import com.branolix.data.repository.StationRepository;
import com.branolix.data.wavlake.WavlakeRepository;
import com.branolix.player.PlaybackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WavlakeViewModel_Factory implements Factory<WavlakeViewModel> {
  private final Provider<WavlakeRepository> repositoryProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  private final Provider<PlaylistRepository> playlistsProvider;

  private final Provider<StationRepository> stationsProvider;

  /**
   * Supplies the Context passed last to the view model; whatever this provider returns is what the
   * view model keeps.
   */
  private final Provider<Context> appContextProvider;

  public WavlakeViewModel_Factory(Provider<WavlakeRepository> repositoryProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<PlaylistRepository> playlistsProvider,
      Provider<StationRepository> stationsProvider, Provider<Context> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.playlistsProvider = playlistsProvider;
    this.stationsProvider = stationsProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public WavlakeViewModel get() {
    // All five providers are read again on each call, in argument order; whether two view models
    // share the same PlaybackManager or repositories depends on how those providers are scoped,
    // not on this factory.
    return newInstance(repositoryProvider.get(), playbackManagerProvider.get(), playlistsProvider.get(), stationsProvider.get(), appContextProvider.get());
  }

  public static WavlakeViewModel_Factory create(Provider<WavlakeRepository> repositoryProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<PlaylistRepository> playlistsProvider,
      Provider<StationRepository> stationsProvider, Provider<Context> appContextProvider) {
    return new WavlakeViewModel_Factory(repositoryProvider, playbackManagerProvider, playlistsProvider, stationsProvider, appContextProvider);
  }

  /**
   * Parameter order must match the view model's constructor; the five types differ, so a wrong
   * order would not compile.
   */
  public static WavlakeViewModel newInstance(WavlakeRepository repository,
      PlaybackManager playbackManager, PlaylistRepository playlists, StationRepository stations,
      Context appContext) {
    return new WavlakeViewModel(repository, playbackManager, playlists, stations, appContext);
  }
}
