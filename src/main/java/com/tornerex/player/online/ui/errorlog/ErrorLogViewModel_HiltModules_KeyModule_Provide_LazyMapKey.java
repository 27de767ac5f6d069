/*
 * Holds the lazy map key for the KeyModule entry, and its string names the same class as the
 * BindsModule key so both maps agree on the view model.
 */
package com.tornerex.player.online.ui.errorlog;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ErrorLogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static ErrorLogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.tornerex.player.online.ui.errorlog.ErrorLogViewModel";
}
