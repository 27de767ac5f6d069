/*
 * Builds BaseUrlManager objects from a SharedPreferences supplied by a Dagger Provider, calling
 * the constructor directly with no module method in between. get() resolves the preferences at
 * call time and hands them to newInstance, so each get() returns a fresh manager. create() suits
 * callers that only hold a provider, and newInstance() suits callers that already hold the
 * preferences.
 */
package com.tornerex.player.online.network;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseUrlManager_Factory implements Factory<BaseUrlManager> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseUrlManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BaseUrlManager get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static BaseUrlManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BaseUrlManager_Factory(sharedPreferencesProvider);
  }

  public static BaseUrlManager newInstance(SharedPreferences sharedPreferences) {
    return new BaseUrlManager(sharedPreferences);
  }
}
