/*
 * Holds the class name that serves as the lazy map key for the KeyModule entry, and keeps a field
 * typed as the view model for type retention.
 */
package com.tornerex.player.online.ui.registeronline;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RegisterOnlineViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static RegisterOnlineViewModel keepFieldType;

  public static String lazyClassKeyName = "com.tornerex.player.online.ui.registeronline.RegisterOnlineViewModel";
}
