/*
 * Holds the map key for the BindsModule binding as a class-name string, along with a typed field
 * annotated with KeepFieldType that keeps ErrorLogViewModel's type referenced.
 */
package com.tornerex.player.online.ui.errorlog;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ErrorLogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static ErrorLogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.tornerex.player.online.ui.errorlog.ErrorLogViewModel";
}
