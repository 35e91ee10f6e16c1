/*
 * Builds a LangRetrofitFactory by taking an OkHttpClient and a Moshi from their providers and
 * passing both to AppModule.INSTANCE.provideRetrofitFactor. The constructor is private, so
 * instances come only from create. Each get call asks both providers again.
 */
package com.velnenor.janus.app.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideRetrofitFactorFactory implements Factory<LangRetrofitFactory> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private AppModule_ProvideRetrofitFactorFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public LangRetrofitFactory get() {
    return provideRetrofitFactor(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static AppModule_ProvideRetrofitFactorFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new AppModule_ProvideRetrofitFactorFactory(okHttpClientProvider, moshiProvider);
  }

  public static LangRetrofitFactory provideRetrofitFactor(OkHttpClient okHttpClient, Moshi moshi) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null factory fails here instead of further down the graph.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofitFactor(okHttpClient, moshi));
  }
}
