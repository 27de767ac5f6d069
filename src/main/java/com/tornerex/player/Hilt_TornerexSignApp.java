/*
 * Wires Hilt dependency injection into the application. The singleton component is built lazily by
 * the ApplicationComponentManager from the application context module, and onCreate injects the
 * TornerexSignApp fields once before the application's own onCreate body runs.
 */
package com.tornerex.player;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TornerexSignApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Makes the injection run only once per instance.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerTornerexSignApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_TornerexSignApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injected before super.onCreate, so the subclass finds its fields set when its body runs.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((TornerexSignApp_GeneratedInjector) generatedComponent()).injectTornerexSignApp(UnsafeCasts.<TornerexSignApp>unsafeCast(this));
    }
  }
}
