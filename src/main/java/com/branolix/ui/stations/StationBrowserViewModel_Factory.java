/*
 * Builds StationBrowserViewModel instances for Dagger by holding one Provider for each constructor
 * dependency. Each get call asks every provider for a value at that moment and passes the values
 * to newInstance, which calls the constructor in a fixed order: station repository, radio browser
 * repository, playback manager, Wavlake repository. The static create method wraps four providers
 * in a new factory. newInstance can also be called directly when the dependencies are already in
 * hand.
 */
package com.branolix.ui.stations;

import com.branolix.data.repository.RadioBrowserRepository;
import com.branolix.data.repository.StationRepository;
import com.branolix.data.wavlake.WavlakeRepository;
import com.branolix.player.PlaybackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationBrowserViewModel_Factory implements Factory<StationBrowserViewModel> {
  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<RadioBrowserRepository> radioBrowserRepositoryProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  private final Provider<WavlakeRepository> wavlakeRepositoryProvider;

  public StationBrowserViewModel_Factory(Provider<StationRepository> stationRepositoryProvider,
      Provider<RadioBrowserRepository> radioBrowserRepositoryProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<WavlakeRepository> wavlakeRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.radioBrowserRepositoryProvider = radioBrowserRepositoryProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.wavlakeRepositoryProvider = wavlakeRepositoryProvider;
  }

  @Override
  public StationBrowserViewModel get() {
    // Providers are resolved only here, so whether a dependency is shared or built anew depends on
    // that provider's binding, not on this factory. The argument order must match newInstance.
    return newInstance(stationRepositoryProvider.get(), radioBrowserRepositoryProvider.get(), playbackManagerProvider.get(), wavlakeRepositoryProvider.get());
  }

  public static StationBrowserViewModel_Factory create(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<RadioBrowserRepository> radioBrowserRepositoryProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<WavlakeRepository> wavlakeRepositoryProvider) {
    return new StationBrowserViewModel_Factory(stationRepositoryProvider, radioBrowserRepositoryProvider, playbackManagerProvider, wavlakeRepositoryProvider);
  }

  public static StationBrowserViewModel newInstance(StationRepository stationRepository,
      RadioBrowserRepository radioBrowserRepository, PlaybackManager playbackManager,
      WavlakeRepository wavlakeRepository) {
    return new StationBrowserViewModel(stationRepository, radioBrowserRepository, playbackManager, wavlakeRepository);
  }
}
