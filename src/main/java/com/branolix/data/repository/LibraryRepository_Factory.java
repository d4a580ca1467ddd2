/*
 * Dagger factory for LibraryRepository. On each call, get() fetches a SavedSongDao from the stored
 * provider and hands it to newInstance, which constructs a fresh repository. create only stores
 * the provider and fetches nothing.
 */
package com.branolix.data.repository;

import com.branolix.data.local.dao.SavedSongDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryRepository_Factory implements Factory<LibraryRepository> {
  private final Provider<SavedSongDao> savedSongDaoProvider;

  public LibraryRepository_Factory(Provider<SavedSongDao> savedSongDaoProvider) {
    this.savedSongDaoProvider = savedSongDaoProvider;
  }

  @Override
  public LibraryRepository get() {
    return newInstance(savedSongDaoProvider.get());
  }

  public static LibraryRepository_Factory create(Provider<SavedSongDao> savedSongDaoProvider) {
    return new LibraryRepository_Factory(savedSongDaoProvider);
  }

  public static LibraryRepository newInstance(SavedSongDao savedSongDao) {
    return new LibraryRepository(savedSongDao);
  }
}
