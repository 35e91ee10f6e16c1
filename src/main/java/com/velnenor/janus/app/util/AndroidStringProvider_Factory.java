/*
 * Builds an AndroidStringProvider from a Context supplied by contextProvider. Each get call reads
 * the context and calls the constructor, so every call returns a new provider object.
 */
package com.velnenor.janus.app.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AndroidStringProvider_Factory implements Factory<AndroidStringProvider> {
  private final Provider<Context> contextProvider;

  private AndroidStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidStringProvider_Factory create(Provider<Context> contextProvider) {
    return new AndroidStringProvider_Factory(contextProvider);
  }

  public static AndroidStringProvider newInstance(Context context) {
    return new AndroidStringProvider(context);
  }
}
