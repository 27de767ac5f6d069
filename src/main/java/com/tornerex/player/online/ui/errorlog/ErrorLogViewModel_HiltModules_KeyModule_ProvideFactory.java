/*
 * Supplies the Boolean entry for ErrorLogViewModel in the key set by delegating to
 * KeyModule.provide(), which always returns true. create() returns one shared instance held in
 * InstanceHolder, which is created when that nested class is first loaded. A single instance is
 * enough because the factory has no fields and every instance would behave the same.
 */
package com.tornerex.player.online.ui.errorlog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ErrorLogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ErrorLogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ErrorLogViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final ErrorLogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ErrorLogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
