/*
 * Exposes the LanguageDetector abstraction by taking an OptimaizeLanguageDetector from its
 * provider and passing it through LanguageDetectorModule.INSTANCE.provideLanguageDetector.
 * Consumers that ask for LanguageDetector therefore receive whatever that module method returns
 * for the Optimaize instance.
 */
package com.velnenor.janus.app.di;

import com.velnenor.janus.app.util.LanguageDetector;
import com.velnenor.janus.app.util.OptimaizeLanguageDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LanguageDetectorModule_ProvideLanguageDetectorFactory implements Factory<LanguageDetector> {
  private final Provider<OptimaizeLanguageDetector> realProvider;

  private LanguageDetectorModule_ProvideLanguageDetectorFactory(
      Provider<OptimaizeLanguageDetector> realProvider) {
    this.realProvider = realProvider;
  }

  @Override
  public LanguageDetector get() {
    return provideLanguageDetector(realProvider.get());
  }

  public static LanguageDetectorModule_ProvideLanguageDetectorFactory create(
      Provider<OptimaizeLanguageDetector> realProvider) {
    return new LanguageDetectorModule_ProvideLanguageDetectorFactory(realProvider);
  }

  public static LanguageDetector provideLanguageDetector(OptimaizeLanguageDetector real) {
    // If the module returns null, checkNotNullFromProvides throws before the detector reaches any
    // consumer.
    return Preconditions.checkNotNullFromProvides(LanguageDetectorModule.INSTANCE.provideLanguageDetector(real));
  }
}
