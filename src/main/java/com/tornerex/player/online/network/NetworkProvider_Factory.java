/*
 * Constructs NetworkProvider directly through its constructor, taking a BaseUrlManager, a Context,
 * a Boolean flag and SharedPreferences from separate providers. The flag arrives boxed as
 * Provider<Boolean> and is passed to newInstance, whose parameter is a primitive boolean, so it is
 * unboxed on every get(). Unlike the NetworkModule factories, this path uses no module method and
 * does no null check on the result.
 */
package com.tornerex.player.online.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkProvider_Factory implements Factory<NetworkProvider> {
  public final Provider<BaseUrlManager> baseUrlManagerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<Boolean> isXMLProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public NetworkProvider_Factory(Provider<BaseUrlManager> baseUrlManagerProvider,
      Provider<Context> contextProvider, Provider<Boolean> isXMLProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.baseUrlManagerProvider = baseUrlManagerProvider;
    this.contextProvider = contextProvider;
    this.isXMLProvider = isXMLProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NetworkProvider get() {
    // Dependencies are resolved in constructor order: manager, context, flag, preferences. A null
    // from isXMLProvider would throw a NullPointerException during unboxing, before the
    // constructor runs.
    return newInstance(baseUrlManagerProvider.get(), contextProvider.get(), isXMLProvider.get(), sharedPreferencesProvider.get());
  }

  public static NetworkProvider_Factory create(Provider<BaseUrlManager> baseUrlManagerProvider,
      Provider<Context> contextProvider, Provider<Boolean> isXMLProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NetworkProvider_Factory(baseUrlManagerProvider, contextProvider, isXMLProvider, sharedPreferencesProvider);
  }

  public static NetworkProvider newInstance(BaseUrlManager baseUrlManager, Context context,
      boolean isXML, SharedPreferences sharedPreferences) {
    return new NetworkProvider(baseUrlManager, context, isXML, sharedPreferences);
  }
}
