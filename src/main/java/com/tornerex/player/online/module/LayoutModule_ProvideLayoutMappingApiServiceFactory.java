/*
 * Supplies the LayoutMappingApi service from a Retrofit instance and leaves its creation to
 * LayoutModule.INSTANCE.provideLayoutMappingApiService. Unlike the LayoutApi factory, its metadata
 * lists no qualifier, so the Retrofit it receives is the unqualified binding. The graph calls
 * create once with the provider and then calls get on demand.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.data.remote.api.LayoutMappingApi;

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
public final class LayoutModule_ProvideLayoutMappingApiServiceFactory implements Factory<LayoutMappingApi> {
  /**
   * The provider is held unresolved, so Retrofit is fetched only when get runs.
   */
  public final Provider<Retrofit> retrofitProvider;

  public LayoutModule_ProvideLayoutMappingApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LayoutMappingApi get() {
    // Every call goes back to the provider and the module, because this factory keeps no result.
    return provideLayoutMappingApiService(retrofitProvider.get());
  }

  public static LayoutModule_ProvideLayoutMappingApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LayoutModule_ProvideLayoutMappingApiServiceFactory(retrofitProvider);
  }

  public static LayoutMappingApi provideLayoutMappingApiService(Retrofit retrofit) {
    // A null result from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(LayoutModule.INSTANCE.provideLayoutMappingApiService(retrofit));
  }
}
