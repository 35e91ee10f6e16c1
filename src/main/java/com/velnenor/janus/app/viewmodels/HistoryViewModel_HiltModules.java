/*
 * Registers HistoryViewModel in two class-keyed maps: BindsModule supplies the instance as a
 * ViewModel, and KeyModule records the class in the key set.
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
public final class HistoryViewModel_HiltModules {
  private HistoryViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The argument is the concrete HistoryViewModel; Binds makes it available as ViewModel under
     * HiltViewModelMap with the class as its key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(HistoryViewModel.class)
    public abstract ViewModel binds(HistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Only the key matters here, because the value is always true.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(HistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
