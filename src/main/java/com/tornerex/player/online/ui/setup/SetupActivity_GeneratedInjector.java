/*
 * Entry point installed in the activity component; Hilt_SetupActivity casts its component to this
 * type and calls injectSetupActivity on itself.
 */
package com.tornerex.player.online.ui.setup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetupActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SetupActivity_GeneratedInjector {
  void injectSetupActivity(SetupActivity activity);
}
