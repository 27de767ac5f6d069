/*
 * Registers ErrorLogViewModel with Hilt's view-model lookup in two parts. KeyModule, installed in
 * the activity-retained component, adds the class to the key set marked by
 * HiltViewModelMap.KeySet. BindsModule, installed in the view-model component, maps the same class
 * key to the ErrorLogViewModel instance as a ViewModel. Both entries use a lazy class key, so the
 * two maps are keyed by the class name.
 */
package com.tornerex.player.online.ui.errorlog;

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
    topLevelClass = ErrorLogViewModel.class
)
public final class ErrorLogViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ErrorLogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ErrorLogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ErrorLogViewModel vm);
  }
}
