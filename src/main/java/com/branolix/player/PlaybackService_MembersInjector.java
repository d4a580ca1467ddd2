/*
 * Sets the playbackManager field on a PlaybackService that already exists, taking the value from a
 * Provider when injection runs rather than at construction.
 */
package com.branolix.player;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackService_MembersInjector implements MembersInjector<PlaybackService> {
  private final Provider<PlaybackManager> playbackManagerProvider;

  public PlaybackService_MembersInjector(Provider<PlaybackManager> playbackManagerProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
  }

  public static MembersInjector<PlaybackService> create(
      Provider<PlaybackManager> playbackManagerProvider) {
    return new PlaybackService_MembersInjector(playbackManagerProvider);
  }

  @Override
  public void injectMembers(PlaybackService instance) {
    // The provider is asked once per injectMembers call, so each injection gets whatever instance
    // the provider hands out at that moment.
    injectPlaybackManager(instance, playbackManagerProvider.get());
  }

  /**
   * Static, so a caller that already holds a PlaybackManager can set the field without a provider;
   * the field must not be private for this write to compile.
   */
  public static void injectPlaybackManager(PlaybackService instance,
      PlaybackManager playbackManager) {
    instance.playbackManager = playbackManager;
  }
}
