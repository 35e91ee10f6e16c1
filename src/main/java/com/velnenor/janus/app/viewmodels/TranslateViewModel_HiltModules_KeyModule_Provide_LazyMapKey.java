package com.velnenor.janus.app.viewmodels;

/**
 * A class to get the String value of @LazyClassKey(TranslateViewModel.class) without needing
 * the class directly.
 */
public final class TranslateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static TranslateViewModel keepFieldType;

  /**
   * This must equal TranslateViewModel's fully qualified name, so moving or renaming the class
   * requires changing it.
   */
  public static String lazyClassKeyName = "com.velnenor.janus.app.viewmodels.TranslateViewModel";
}
