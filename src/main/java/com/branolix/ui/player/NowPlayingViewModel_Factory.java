/*
 * Creates NowPlayingViewModel instances from three providers: playback, the library repository and
 * the Wavlake repository. The constructor captures the providers, and they are read only when get
 * runs. get resolves each provider and hands the results to newInstance. The static create and
 * newInstance let callers build either the factory or a view model without first holding an
 * instance.
 */
package com.branolix.ui.player;

import com.branolix.data.repository.LibraryRepository;
import com.branolix.data.wavlake.WavlakeRepository;
import com.branolix.player.PlaybackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NowPlayingViewModel_Factory implements Factory<NowPlayingViewModel> {
  private final Provider<PlaybackManager> playbackManagerProvider;

  private final Provider<LibraryRepository> libraryProvider;

  private final Provider<WavlakeRepository> wavlakeProvider;

  public NowPlayingViewModel_Factory(Provider<PlaybackManager> playbackManagerProvider,
      Provider<LibraryRepository> libraryProvider, Provider<WavlakeRepository> wavlakeProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.libraryProvider = libraryProvider;
    this.wavlakeProvider = wavlakeProvider;
  }

  @Override
  public NowPlayingViewModel get() {
    // Each call gets a fresh value from every provider, in the order playback, library, Wavlake,
    // which matches newInstance and the constructor.
    return newInstance(playbackManagerProvider.get(), libraryProvider.get(), wavlakeProvider.get());
  }

  public static NowPlayingViewModel_Factory create(
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<LibraryRepository> libraryProvider, Provider<WavlakeRepository> wavlakeProvider) {
    return new NowPlayingViewModel_Factory(playbackManagerProvider, libraryProvider, wavlakeProvider);
  }

  public static NowPlayingViewModel newInstance(PlaybackManager playbackManager,
      LibraryRepository library, WavlakeRepository wavlake) {
    return new NowPlayingViewModel(playbackManager, library, wavlake);
  }
}
