/*
 * Produces the unnamed NetworkProvider from three dependencies, the application Context, a
 * BaseUrlManager and SharedPreferences, by passing them to
 * NetworkModule.INSTANCE.provideNetworkProvider. The qualifier metadata shows that the Context is
 * bound under the ApplicationContext qualifier. The providers are stored unresolved and queried
 * only inside get(), so building the factory creates none of the dependencies.
 */
package com.tornerex.player.online.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkModule_ProvideNetworkProviderFactory implements Factory<NetworkProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<BaseUrlManager> baseUrlManagerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public NetworkModule_ProvideNetworkProviderFactory(Provider<Context> contextProvider,
      Provider<BaseUrlManager> baseUrlManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.baseUrlManagerProvider = baseUrlManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NetworkProvider get() {
    // Each provider is asked once per call, in the order context, base URL manager, preferences,
    // which matches the module method's parameter order.
    return provideNetworkProvider(contextProvider.get(), baseUrlManagerProvider.get(), sharedPreferencesProvider.get());
  }

  public static NetworkModule_ProvideNetworkProviderFactory create(
      Provider<Context> contextProvider, Provider<BaseUrlManager> baseUrlManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NetworkModule_ProvideNetworkProviderFactory(contextProvider, baseUrlManagerProvider, sharedPreferencesProvider);
  }

  public static NetworkProvider provideNetworkProvider(Context context,
      BaseUrlManager baseUrlManager, SharedPreferences sharedPreferences) {
    // A null result from the module method becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkProvider(context, baseUrlManager, sharedPreferences));
  }
}
