/*
 * Holds the fully qualified class name that keys BindsModule's map entry. keepFieldType keeps a
 * typed reference to SettingViewModel so the name still resolves to a real class.
 */
package com.tornerex.player.online.ui.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/** Generated holder of the class name used as the @LazyClassKey key. */
@DaggerGenerated
@IdentifierNameString
public final class SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.tornerex.player.online.ui.setting.SettingViewModel";

  @KeepFieldType
  public static SettingViewModel keepFieldType;
}
