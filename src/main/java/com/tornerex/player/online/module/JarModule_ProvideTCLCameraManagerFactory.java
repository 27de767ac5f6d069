/*
 * Supplies a TCameraManager by forwarding to JarModule.INSTANCE.provideTCLCameraManager, which
 * takes no arguments. The factory holds no state, so create always returns the one shared instance
 * from InstanceHolder, and get simply calls the static provide method.
 */
package com.tornerex.player.online.module;

import com.fensarel.extmanager.camera.TCameraManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class JarModule_ProvideTCLCameraManagerFactory implements Factory<TCameraManager> {
  @Override
  public TCameraManager get() {
    return provideTCLCameraManager();
  }

  public static JarModule_ProvideTCLCameraManagerFactory create() {
    // No dependencies need wiring, so every caller receives the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static TCameraManager provideTCLCameraManager() {
    // If the module returns null, this throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(JarModule.INSTANCE.provideTCLCameraManager());
  }

  /**
   * The single instance is built when this nested class is first loaded, which happens on the
   * first create call.
   */
  public static final class InstanceHolder {
    public static final JarModule_ProvideTCLCameraManagerFactory INSTANCE = new JarModule_ProvideTCLCameraManagerFactory();
  }
}
