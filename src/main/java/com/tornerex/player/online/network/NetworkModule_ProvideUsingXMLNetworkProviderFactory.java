/*
 * Produces the NetworkProvider bound under a javax.inject.Named qualifier, built by
 * NetworkModule.INSTANCE.provideUsingXMLNetworkProvider from the application Context, a
 * BaseUrlManager and SharedPreferences. It takes the same three inputs as
 * NetworkModule_ProvideNetworkProviderFactory but calls a separate module method, so the two
 * bindings can coexist and differ only in what that method builds. The metadata lists both the
 * Named qualifier and the ApplicationContext qualifier used by this binding.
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
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class NetworkModule_ProvideUsingXMLNetworkProviderFactory implements Factory<NetworkProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<BaseUrlManager> baseUrlManagerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public NetworkModule_ProvideUsingXMLNetworkProviderFactory(Provider<Context> contextProvider,
      Provider<BaseUrlManager> baseUrlManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.baseUrlManagerProvider = baseUrlManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NetworkProvider get() {
    return provideUsingXMLNetworkProvider(contextProvider.get(), baseUrlManagerProvider.get(), sharedPreferencesProvider.get());
  }

  public static NetworkModule_ProvideUsingXMLNetworkProviderFactory create(
      Provider<Context> contextProvider, Provider<BaseUrlManager> baseUrlManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NetworkModule_ProvideUsingXMLNetworkProviderFactory(contextProvider, baseUrlManagerProvider, sharedPreferencesProvider);
  }

  public static NetworkProvider provideUsingXMLNetworkProvider(Context context,
      BaseUrlManager baseUrlManager, SharedPreferences sharedPreferences) {
    // As with the other provides methods, a null result is rejected with a NullPointerException
    // rather than injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUsingXMLNetworkProvider(context, baseUrlManager, sharedPreferences));
  }
}
