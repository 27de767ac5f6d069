/*
 * Declares injectTornerexSignApp, which the singleton component implements so it can inject the
 * fields of a TornerexSignApp instance.
 */
package com.tornerex.player;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TornerexSignApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface TornerexSignApp_GeneratedInjector {
  void injectTornerexSignApp(TornerexSignApp tornerexSignApp);
}
