/*
 * Declares one method a component calls to fill a PlaybackService's injected fields.
 */
package com.branolix.player;

public interface PlaybackService_GeneratedInjector {
  void injectPlaybackService(PlaybackService playbackService);
}
