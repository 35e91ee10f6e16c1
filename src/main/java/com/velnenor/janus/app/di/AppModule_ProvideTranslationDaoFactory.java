/*
 * Turns an AppDatabase into a TranslationDao by handing the database from its provider to
 * AppModule.INSTANCE.provideTranslationDao. Callers obtain the factory only through create, and
 * each get call resolves the database again.
 */
package com.velnenor.janus.app.di;

import com.velnenor.janus.database.AppDatabase;
import com.velnenor.janus.database.dao.TranslationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideTranslationDaoFactory implements Factory<TranslationDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private AppModule_ProvideTranslationDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TranslationDao get() {
    return provideTranslationDao(appDatabaseProvider.get());
  }

  public static AppModule_ProvideTranslationDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideTranslationDaoFactory(appDatabaseProvider);
  }

  public static TranslationDao provideTranslationDao(AppDatabase appDatabase) {
    // The DAO comes from the module method and is checked for null before it is returned, so a
    // null result throws here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTranslationDao(appDatabase));
  }
}
