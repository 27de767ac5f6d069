/*
 * Supplies the Boolean for KeyModule's map entry. It delegates to KeyModule.provide() and returns
 * one shared factory instance.
 */
package com.tornerex.player.online.ui.registeronline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RegisterOnlineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegisterOnlineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegisterOnlineViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class whose static field is created when create() first touches it, giving one lazily
   * built instance without explicit locking.
   */
  public static final class InstanceHolder {
    public static final RegisterOnlineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterOnlineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
