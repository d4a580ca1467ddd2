/*
 * Supplies PlayerViewModel instances wired with playback control, stations, playlists and song
 * importing. The constructor only stores four providers, and nothing is resolved until get. get
 * pulls one value from each provider and forwards them through newInstance. The static create
 * mirrors the constructor. newInstance is the single place that calls the PlayerViewModel
 * constructor, and both get and outside callers use it.
 */
package com.branolix.ui.player;

import com.branolix.data.repository.PlaylistRepository;
import com.branolix.data.repository.SongImporter;
import com.branolix.data.repository.StationRepository;
import com.branolix.player.PlaybackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<PlaybackManager> playbackManagerProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<SongImporter> songImporterProvider;

  public PlayerViewModel_Factory(Provider<PlaybackManager> playbackManagerProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<SongImporter> songImporterProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.songImporterProvider = songImporterProvider;
  }

  @Override
  public PlayerViewModel get() {
    // The providers are read in constructor order. Each call yields a new PlayerViewModel, though
    // the dependencies it receives may be shared if their providers are scoped.
    return newInstance(playbackManagerProvider.get(), stationRepositoryProvider.get(), playlistRepositoryProvider.get(), songImporterProvider.get());
  }

  public static PlayerViewModel_Factory create(
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<SongImporter> songImporterProvider) {
    return new PlayerViewModel_Factory(playbackManagerProvider, stationRepositoryProvider, playlistRepositoryProvider, songImporterProvider);
  }

  /**
   * Any change to the PlayerViewModel constructor parameters has to be matched here, in get, and
   * in the provider fields.
   */
  public static PlayerViewModel newInstance(PlaybackManager playbackManager,
      StationRepository stationRepository, PlaylistRepository playlistRepository,
      SongImporter songImporter) {
    return new PlayerViewModel(playbackManager, stationRepository, playlistRepository, songImporter);
  }
}
