/*
 * Builds the Named-qualified Retrofit instance by passing a resolved NetworkProvider to
 * NetworkModule.INSTANCE.provideUsingXMLRetrofit. The Named qualifier keeps it apart from the
 * unnamed Retrofit of NetworkModule_ProvideRetrofitFactory, so both can be injected side by side.
 * Which NetworkProvider feeds it depends on the wiring that supplies networkProvider, not on this
 * class.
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
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideUsingXMLRetrofitFactory implements Factory<Retrofit> {
  public final Provider<NetworkProvider> networkProvider;

  public NetworkModule_ProvideUsingXMLRetrofitFactory(Provider<NetworkProvider> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public Retrofit get() {
    return provideUsingXMLRetrofit(networkProvider.get());
  }

  public static NetworkModule_ProvideUsingXMLRetrofitFactory create(
      Provider<NetworkProvider> networkProvider) {
    return new NetworkModule_ProvideUsingXMLRetrofitFactory(networkProvider);
  }

  public static Retrofit provideUsingXMLRetrofit(NetworkProvider networkProvider) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUsingXMLRetrofit(networkProvider));
  }
}
