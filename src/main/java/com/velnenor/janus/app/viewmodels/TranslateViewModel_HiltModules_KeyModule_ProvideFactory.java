/*
 * Provides the key set entry for TranslateViewModel. It does so through a single shared factory
 * whose get boxes the true value from TranslateViewModel_HiltModules.KeyModule.provide.
 */
package com.velnenor.janus.app.viewmodels;

import dagger.internal.Factory;

/**
 * A generated factory for the
 * @dagger.multibindings.LazyClassKey(TranslateViewModel.class) key binding.
 */
public final class TranslateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TranslateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TranslateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TranslateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TranslateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
