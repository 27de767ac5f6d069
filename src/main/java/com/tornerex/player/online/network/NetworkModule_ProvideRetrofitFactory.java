/*
 * Turns a NetworkProvider into the unnamed Retrofit instance through
 * NetworkModule.INSTANCE.provideRetrofit, so the Retrofit setup depends entirely on the
 * NetworkProvider the provider yields. get() first resolves that provider, which pulls its own
 * context, URL manager and preferences. The result is then null-checked before it is returned.
 */
package com.tornerex.player.online.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public final Provider<NetworkProvider> networkProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<NetworkProvider> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(networkProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<NetworkProvider> networkProvider) {
    return new NetworkModule_ProvideRetrofitFactory(networkProvider);
  }

  public static Retrofit provideRetrofit(NetworkProvider networkProvider) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(networkProvider));
  }
}
