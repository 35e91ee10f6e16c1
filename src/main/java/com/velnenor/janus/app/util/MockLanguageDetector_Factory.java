/*
 * Returns one shared factory from create, held in InstanceHolder. Each get call still constructs a
 * new MockLanguageDetector.
 */
package com.velnenor.janus.app.util;

import dagger.internal.Factory;

public final class MockLanguageDetector_Factory implements Factory<MockLanguageDetector> {
  @Override
  public MockLanguageDetector get() {
    return newInstance();
  }

  public static MockLanguageDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MockLanguageDetector newInstance() {
    return new MockLanguageDetector();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only on first access, so the single factory is created
     * lazily when create is first called.
     */
    static final MockLanguageDetector_Factory INSTANCE = new MockLanguageDetector_Factory();
  }
}
