/*
 * Supplies a TSoundManager by forwarding to JarModule.INSTANCE.provideTCLSoundManager, which takes
 * no arguments. Since nothing needs wiring, create returns the one shared instance from
 * InstanceHolder, and get calls the static provide method.
 */
package com.tornerex.player.online.module;

import com.fensarel.extmanager.sound.TSoundManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class JarModule_ProvideTCLSoundManagerFactory implements Factory<TSoundManager> {
  @Override
  public TSoundManager get() {
    return provideTCLSoundManager();
  }

  public static JarModule_ProvideTCLSoundManagerFactory create() {
    // The factory is stateless, so one instance serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static TSoundManager provideTCLSoundManager() {
    // This throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(JarModule.INSTANCE.provideTCLSoundManager());
  }

  /**
   * The instance is created lazily when create first loads this holder.
   */
  public static final class InstanceHolder {
    public static final JarModule_ProvideTCLSoundManagerFactory INSTANCE = new JarModule_ProvideTCLSoundManagerFactory();
  }
}
