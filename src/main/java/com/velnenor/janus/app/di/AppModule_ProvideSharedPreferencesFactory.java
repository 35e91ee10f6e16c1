/*
 * Adapts AppModule's shared-preferences provider to the injection framework's Factory type. get
 * resolves the Context from its provider and hands it to the static provideSharedPreferences. That
 * method delegates to the module and rejects a null result.
 */
package com.velnenor.janus.app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the SharedPreferences from AppModule for the application Context. Each get() asks the context
 * provider again and keeps no instance.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * A provider rather than a Context, so the context is looked up only when get is called.
   */
  private final Provider<Context> contextProvider;

  /**
   * Private; instances come only from create.
   */
  private AppModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, since this binding is not
   * nullable.
   */
  public static SharedPreferences provideSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreferences(context));
  }
}
