package com.velnenor.janus.app.viewmodels;

/**
 * A class to get the String value of @LazyClassKey(BookmarksViewModel.class) without needing
 * the class directly.
 */
public final class BookmarksViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static BookmarksViewModel keepFieldType;

  /**
   * This must equal BookmarksViewModel's fully qualified name, so moving or renaming the class
   * requires changing it.
   */
  public static String lazyClassKeyName = "com.velnenor.janus.app.viewmodels.BookmarksViewModel";
}
