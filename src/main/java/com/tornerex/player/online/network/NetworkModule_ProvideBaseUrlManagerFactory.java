/*
 * Supplies a BaseUrlManager by delegating to NetworkModule.INSTANCE.provideBaseUrlManager instead
 * of calling a constructor, and resolves the preferences from the provider each time get() runs.
 * The scope metadata records Singleton, but this class keeps no instance between calls, so any
 * single-instance behaviour comes from whatever wraps the factory.
 */
package com.tornerex.player.online.network;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideBaseUrlManagerFactory implements Factory<BaseUrlManager> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public NetworkModule_ProvideBaseUrlManagerFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BaseUrlManager get() {
    return provideBaseUrlManager(sharedPreferencesProvider.get());
  }

  public static NetworkModule_ProvideBaseUrlManagerFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NetworkModule_ProvideBaseUrlManagerFactory(sharedPreferencesProvider);
  }

  public static BaseUrlManager provideBaseUrlManager(SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseUrlManager(sharedPreferences));
  }
}
