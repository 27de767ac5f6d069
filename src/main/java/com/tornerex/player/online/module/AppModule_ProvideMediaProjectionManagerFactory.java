/*
 * Supplies the system MediaProjectionManager, which AppModule derives from the
 * application-qualified Context. The Context is the only input: get() resolves it from the
 * provider each time, and the module turns it into the manager.
 */
package com.tornerex.player.online.module;

import android.content.Context;
import android.media.projection.MediaProjectionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideMediaProjectionManagerFactory implements Factory<MediaProjectionManager> {
  public final Provider<Context> contextProvider;

  public AppModule_ProvideMediaProjectionManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaProjectionManager get() {
    return provideMediaProjectionManager(contextProvider.get());
  }

  public static AppModule_ProvideMediaProjectionManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideMediaProjectionManagerFactory(contextProvider);
  }

  // If the module yields null, checkNotNullFromProvides throws a NullPointerException at provision
  // time. The failure therefore appears when the manager is provided, not later at its first use.
  public static MediaProjectionManager provideMediaProjectionManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMediaProjectionManager(context));
  }
}
