/*
 * Sets the playbackManager field on a MainActivity that already exists, taking the value from a
 * Provider when injection runs rather than through a constructor.
 */
package com.branolix.ui;

import com.branolix.player.PlaybackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PlaybackManager> playbackManagerProvider;

  public MainActivity_MembersInjector(Provider<PlaybackManager> playbackManagerProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PlaybackManager> playbackManagerProvider) {
    return new MainActivity_MembersInjector(playbackManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is asked once per injectMembers call, so each injection gets whatever instance
    // the provider returns at that time.
    injectPlaybackManager(instance, playbackManagerProvider.get());
  }

  /**
   * Static, so code already holding a PlaybackManager can set it directly; the field must not be
   * private for this assignment to compile.
   */
  public static void injectPlaybackManager(MainActivity instance, PlaybackManager playbackManager) {
    instance.playbackManager = playbackManager;
  }
}
