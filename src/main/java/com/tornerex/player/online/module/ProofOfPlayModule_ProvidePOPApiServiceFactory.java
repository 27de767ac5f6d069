/*
 * Supplies the ProofOfPlayApi service by resolving Retrofit from its provider and passing it to
 * ProofOfPlayModule.INSTANCE.providePOPApiService. No qualifier is listed, so the unqualified
 * Retrofit binding is used. The Singleton scope is metadata only, and this class itself keeps
 * nothing between get calls.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.data.remote.api.ProofOfPlayApi;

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
public final class ProofOfPlayModule_ProvidePOPApiServiceFactory implements Factory<ProofOfPlayApi> {
  /**
   * Retrofit is resolved only when get runs, never in the constructor.
   */
  public final Provider<Retrofit> retrofitProvider;

  public ProofOfPlayModule_ProvidePOPApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProofOfPlayApi get() {
    // Each call builds the service through the module again.
    return providePOPApiService(retrofitProvider.get());
  }

  public static ProofOfPlayModule_ProvidePOPApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ProofOfPlayModule_ProvidePOPApiServiceFactory(retrofitProvider);
  }

  public static ProofOfPlayApi providePOPApiService(Retrofit retrofit) {
    // If the module returns null, this throws instead of handing null to callers.
    return Preconditions.checkNotNullFromProvides(ProofOfPlayModule.INSTANCE.providePOPApiService(retrofit));
  }
}
