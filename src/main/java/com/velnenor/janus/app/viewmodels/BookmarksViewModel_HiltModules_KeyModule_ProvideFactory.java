/*
 * Supplies the Boolean entry for BookmarksViewModel's key set binding. It reuses one shared
 * instance, and get boxes the constant returned by KeyModule.provide.
 */
package com.velnenor.janus.app.viewmodels;

import dagger.internal.Factory;

/**
 * A generated factory for the
 * @dagger.multibindings.LazyClassKey(BookmarksViewModel.class) key binding.
 */
public final class BookmarksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookmarksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookmarksViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BookmarksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookmarksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
