/*
 * Supplies a TPowerManager by forwarding to JarModule.INSTANCE.provideTCLPowerManager without
 * arguments. Because there is no state, create returns a shared instance held in InstanceHolder.
 * Every get reaches the module again, since no caching happens here.
 */
package com.tornerex.player.online.module;

import com.fensarel.extmanager.power.TPowerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class JarModule_ProvideTCLPowerManagerFactory implements Factory<TPowerManager> {
  @Override
  public TPowerManager get() {
    return provideTCLPowerManager();
  }

  public static JarModule_ProvideTCLPowerManagerFactory create() {
    // The same factory object is returned on every call.
    return InstanceHolder.INSTANCE;
  }

  public static TPowerManager provideTCLPowerManager() {
    // A null from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(JarModule.INSTANCE.provideTCLPowerManager());
  }

  /**
   * This class is loaded, and its instance built, on the first create call.
   */
  public static final class InstanceHolder {
    public static final JarModule_ProvideTCLPowerManagerFactory INSTANCE = new JarModule_ProvideTCLPowerManagerFactory();
  }
}
