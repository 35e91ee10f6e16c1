/*
 * Needs no inputs, so create returns a single factory kept in InstanceHolder. Each get call builds
 * a new TranslationFlowMessagesProvider through newInstance.
 */
package com.velnenor.janus.app.util;

import dagger.internal.Factory;

public final class TranslationFlowMessagesProvider_Factory implements Factory<TranslationFlowMessagesProvider> {
  @Override
  public TranslationFlowMessagesProvider get() {
    return newInstance();
  }

  public static TranslationFlowMessagesProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TranslationFlowMessagesProvider newInstance() {
    return new TranslationFlowMessagesProvider();
  }

  private static final class InstanceHolder {
    static final TranslationFlowMessagesProvider_Factory INSTANCE = new TranslationFlowMessagesProvider_Factory();
  }
}
