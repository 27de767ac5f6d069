/*
 * Holds the fully qualified class name that keys KeyModule's map entry. keepFieldType keeps
 * SettingViewModel referenced so that name stays resolvable.
 */
package com.tornerex.player.online.ui.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/** Generated holder of the class name used as the @LazyClassKey key. */
@DaggerGenerated
@IdentifierNameString
public final class SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.tornerex.player.online.ui.setting.SettingViewModel";

  @KeepFieldType
  public static SettingViewModel keepFieldType;
}
