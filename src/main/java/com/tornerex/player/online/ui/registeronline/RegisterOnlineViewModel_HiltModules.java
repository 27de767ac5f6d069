/*
 * Registers RegisterOnlineViewModel with Hilt through two map entries keyed by the same class.
 * KeyModule marks the class as a Hilt view model in the activity-retained scope. BindsModule maps
 * that key to the actual instance inside the view-model component.
 */
package com.tornerex.player.online.ui.registeronline;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = RegisterOnlineViewModel.class
)
public final class RegisterOnlineViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RegisterOnlineViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set matters, so the value is the constant true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the concrete view model under the ViewModel type in the view-model map. The instance
     * itself comes from RegisterOnlineViewModel_Factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RegisterOnlineViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegisterOnlineViewModel vm);
  }
}
