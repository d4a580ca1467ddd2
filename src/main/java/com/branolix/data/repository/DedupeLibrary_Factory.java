/*
 * Builds DedupeLibrary instances for Dagger. get() pulls a SavedSongDao and a PlaylistDao from the
 * two stored providers and passes them to newInstance, which calls the constructor. create only
 * wraps the providers, so no DAO is fetched until get() runs, and every get() returns a new
 * DedupeLibrary.
 */
package com.branolix.data.repository;

import com.branolix.data.local.dao.PlaylistDao;
import com.branolix.data.local.dao.SavedSongDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DedupeLibrary_Factory implements Factory<DedupeLibrary> {
  private final Provider<SavedSongDao> savedSongDaoProvider;

  private final Provider<PlaylistDao> playlistDaoProvider;

  public DedupeLibrary_Factory(Provider<SavedSongDao> savedSongDaoProvider,
      Provider<PlaylistDao> playlistDaoProvider) {
    this.savedSongDaoProvider = savedSongDaoProvider;
    this.playlistDaoProvider = playlistDaoProvider;
  }

  @Override
  public DedupeLibrary get() {
    return newInstance(savedSongDaoProvider.get(), playlistDaoProvider.get());
  }

  public static DedupeLibrary_Factory create(Provider<SavedSongDao> savedSongDaoProvider,
      Provider<PlaylistDao> playlistDaoProvider) {
    return new DedupeLibrary_Factory(savedSongDaoProvider, playlistDaoProvider);
  }

  public static DedupeLibrary newInstance(SavedSongDao savedSongDao, PlaylistDao playlistDao) {
    return new DedupeLibrary(savedSongDao, playlistDao);
  }
}
