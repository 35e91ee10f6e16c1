/*
 * create hands out one shared factory, because building an OptimaizeLanguageDetector needs no
 * dependencies. Each get call still returns a freshly constructed detector.
 */
package com.velnenor.janus.app.util;

import dagger.internal.Factory;

public final class OptimaizeLanguageDetector_Factory implements Factory<OptimaizeLanguageDetector> {
  @Override
  public OptimaizeLanguageDetector get() {
    return newInstance();
  }

  public static OptimaizeLanguageDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptimaizeLanguageDetector newInstance() {
    return new OptimaizeLanguageDetector();
  }

  private static final class InstanceHolder {
    static final OptimaizeLanguageDetector_Factory INSTANCE = new OptimaizeLanguageDetector_Factory();
  }
}
