package com.velnenor.janus.app.viewmodels;

/**
 * A class to get the String value of @LazyClassKey(HistoryViewModel.class) without needing
 * the class directly.
 */
public final class HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static HistoryViewModel keepFieldType;

  /**
   * This must equal HistoryViewModel's fully qualified name, so moving or renaming the class
   * requires changing it.
   */
  public static String lazyClassKeyName = "com.velnenor.janus.app.viewmodels.HistoryViewModel";
}
