/*
 * Registers TranslateViewModel with Hilt. BindsModule puts the instance, typed as ViewModel, into
 * the HiltViewModelMap under its class key. KeyModule adds that class to the key set.
 */
package com.velnenor.janus.app.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated base module to provide @LazyClassKey.
 */
public final class TranslateViewModel_HiltModules {
  private TranslateViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The view model is exposed as ViewModel, keyed lazily by class, inside the HiltViewModelMap.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TranslateViewModel.class)
    public abstract ViewModel binds(TranslateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The constant true value means the map entry itself, keyed by TranslateViewModel, is what
     * gets recorded.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TranslateViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
