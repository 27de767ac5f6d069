/*
 * Supplies a TDeviceManager by forwarding to JarModule.INSTANCE.provideTCLDeviceManager, which
 * takes no inputs. The factory has no fields, so create hands out one shared instance from
 * InstanceHolder, and each get asks the module again.
 */
package com.tornerex.player.online.module;

import com.fensarel.extmanager.device.TDeviceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class JarModule_ProvideTCLDeviceManagerFactory implements Factory<TDeviceManager> {
  @Override
  public TDeviceManager get() {
    return provideTCLDeviceManager();
  }

  public static JarModule_ProvideTCLDeviceManagerFactory create() {
    // The factory is stateless, so it is never constructed per caller.
    return InstanceHolder.INSTANCE;
  }

  public static TDeviceManager provideTCLDeviceManager() {
    // If the module returns null, this throws an exception rather than letting null reach
    // injection sites.
    return Preconditions.checkNotNullFromProvides(JarModule.INSTANCE.provideTCLDeviceManager());
  }

  /**
   * The instance is created lazily when this class is first touched through create.
   */
  public static final class InstanceHolder {
    public static final JarModule_ProvideTCLDeviceManagerFactory INSTANCE = new JarModule_ProvideTCLDeviceManagerFactory();
  }
}
