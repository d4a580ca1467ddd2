/*
 * Produces PlaylistManagerViewModel instances whose only dependency is the playlist repository.
 * The repository comes from a Provider when get runs and is passed through newInstance.
 */
package com.branolix.ui.playlists;

import com.branolix.data.repository.PlaylistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistManagerViewModel_Factory implements Factory<PlaylistManagerViewModel> {
  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  public PlaylistManagerViewModel_Factory(
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  @Override
  public PlaylistManagerViewModel get() {
    // The provider is queried on every call, so each view model receives whatever instance that
    // provider hands out at that moment.
    return newInstance(playlistRepositoryProvider.get());
  }

  public static PlaylistManagerViewModel_Factory create(
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    return new PlaylistManagerViewModel_Factory(playlistRepositoryProvider);
  }

  public static PlaylistManagerViewModel newInstance(PlaylistRepository playlistRepository) {
    return new PlaylistManagerViewModel(playlistRepository);
  }
}
