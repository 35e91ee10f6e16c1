/*
 * Creates a RecentLanguagesRepository by calling its constructor directly with a SharedPreferences
 * from the provider. No module method sits in between. Each get call produces a new repository.
 */
package com.velnenor.janus.app.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecentLanguagesRepository_Factory implements Factory<RecentLanguagesRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private RecentLanguagesRepository_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RecentLanguagesRepository get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static RecentLanguagesRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RecentLanguagesRepository_Factory(sharedPreferencesProvider);
  }

  public static RecentLanguagesRepository newInstance(SharedPreferences sharedPreferences) {
    // Unlike the module-backed factories, this factory applies no null check; the constructor
    // result is returned as is.
    return new RecentLanguagesRepository(sharedPreferences);
  }
}
