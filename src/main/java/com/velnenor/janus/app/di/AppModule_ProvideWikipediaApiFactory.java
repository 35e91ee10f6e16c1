/*
 * Derives a LangWikipediaFactory from a LangRetrofitFactory through
 * AppModule.INSTANCE.provideWikipediaApi. The Retrofit side therefore has to be resolvable first.
 * Each get call asks retrofitProvider for it again before delegating.
 */
package com.velnenor.janus.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideWikipediaApiFactory implements Factory<LangWikipediaFactory> {
  private final Provider<LangRetrofitFactory> retrofitProvider;

  private AppModule_ProvideWikipediaApiFactory(Provider<LangRetrofitFactory> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LangWikipediaFactory get() {
    return provideWikipediaApi(retrofitProvider.get());
  }

  public static AppModule_ProvideWikipediaApiFactory create(
      Provider<LangRetrofitFactory> retrofitProvider) {
    return new AppModule_ProvideWikipediaApiFactory(retrofitProvider);
  }

  public static LangWikipediaFactory provideWikipediaApi(LangRetrofitFactory retrofit) {
    // The module's result is null-checked, so a null value fails at this point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWikipediaApi(retrofit));
  }
}
