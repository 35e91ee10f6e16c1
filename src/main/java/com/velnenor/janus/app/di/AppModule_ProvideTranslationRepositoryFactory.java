/*
 * Assembles a TranslationRepository from three dependencies: a TranslationDao, a
 * LangWikipediaFactory and a StringProvider. Each get call reads all three providers and passes
 * the values to AppModule.INSTANCE.provideTranslationRepository. The static
 * provideTranslationRepository method does the same work for callers that already hold the values.
 */
package com.velnenor.janus.app.di;

import com.velnenor.janus.app.repository.TranslationRepository;
import com.velnenor.janus.app.util.StringProvider;
import com.velnenor.janus.database.dao.TranslationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideTranslationRepositoryFactory implements Factory<TranslationRepository> {
  private final Provider<TranslationDao> translationDaoProvider;

  private final Provider<LangWikipediaFactory> wikipediaApiProvider;

  private final Provider<StringProvider> stringProvider;

  private AppModule_ProvideTranslationRepositoryFactory(
      Provider<TranslationDao> translationDaoProvider,
      Provider<LangWikipediaFactory> wikipediaApiProvider,
      Provider<StringProvider> stringProvider) {
    this.translationDaoProvider = translationDaoProvider;
    this.wikipediaApiProvider = wikipediaApiProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public TranslationRepository get() {
    // The providers are read in the same order as the module method's parameters; whether each
    // call yields a fresh object or a shared one is decided by the providers themselves.
    return provideTranslationRepository(translationDaoProvider.get(), wikipediaApiProvider.get(), stringProvider.get());
  }

  public static AppModule_ProvideTranslationRepositoryFactory create(
      Provider<TranslationDao> translationDaoProvider,
      Provider<LangWikipediaFactory> wikipediaApiProvider,
      Provider<StringProvider> stringProvider) {
    return new AppModule_ProvideTranslationRepositoryFactory(translationDaoProvider, wikipediaApiProvider, stringProvider);
  }

  public static TranslationRepository provideTranslationRepository(TranslationDao translationDao,
      LangWikipediaFactory wikipediaApi, StringProvider stringProvider) {
    // A null return from the module method raises a NullPointerException here, so consumers of
    // TranslationRepository never receive null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTranslationRepository(translationDao, wikipediaApi, stringProvider));
  }
}
