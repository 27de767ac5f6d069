/*
 * Supplies the LayoutApi service by taking a Retrofit instance from its provider and handing it to
 * LayoutModule.INSTANCE.provideLayoutApiService. The Named qualifier in the metadata marks which
 * Retrofit binding the graph feeds in. Create wires the provider, and each get resolves it and
 * builds the service through the static method.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.data.remote.api.LayoutApi;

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
public final class LayoutModule_ProvideLayoutApiServiceFactory implements Factory<LayoutApi> {
  /**
   * The provider is resolved lazily, so Retrofit is not fetched until get runs.
   */
  public final Provider<Retrofit> retrofitProvider;

  public LayoutModule_ProvideLayoutApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LayoutApi get() {
    // Each call resolves Retrofit again and calls the module again. Nothing is cached in this
    // factory despite the Singleton metadata.
    return provideLayoutApiService(retrofitProvider.get());
  }

  public static LayoutModule_ProvideLayoutApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LayoutModule_ProvideLayoutApiServiceFactory(retrofitProvider);
  }

  public static LayoutApi provideLayoutApiService(Retrofit retrofit) {
    // If the module returns null, this raises an exception rather than letting null reach
    // injection sites.
    return Preconditions.checkNotNullFromProvides(LayoutModule.INSTANCE.provideLayoutApiService(retrofit));
  }
}
