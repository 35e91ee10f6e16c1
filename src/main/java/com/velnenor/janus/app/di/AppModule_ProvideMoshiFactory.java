package com.velnenor.janus.app.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Moshi from AppModule. The module takes no arguments, so create() returns one shared
 * factory; the component's scope keeps the single instance.
 */
public final class AppModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static AppModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMoshi());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideMoshiFactory INSTANCE = new AppModule_ProvideMoshiFactory();
  }
}
