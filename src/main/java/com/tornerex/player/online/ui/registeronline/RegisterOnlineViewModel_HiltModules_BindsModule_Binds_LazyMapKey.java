/*
 * Holds the class name that serves as the lazy map key for the BindsModule entry, and keeps a
 * field typed as the view model so the type is retained.
 */
package com.tornerex.player.online.ui.registeronline;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RegisterOnlineViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static RegisterOnlineViewModel keepFieldType;

  public static String lazyClassKeyName = "com.tornerex.player.online.ui.registeronline.RegisterOnlineViewModel";
}
