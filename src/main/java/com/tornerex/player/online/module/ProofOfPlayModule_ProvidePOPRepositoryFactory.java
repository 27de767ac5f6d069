/*
 * Builds a POPRepository from the ProofOfPlayApi service and the IoDispatcher-qualified
 * CoroutineDispatcher. Create stores both providers. Get resolves them, the api first and then the
 * dispatcher, and hands them to ProofOfPlayModule.INSTANCE.providePOPRepository. The scope
 * metadata is empty, so no caching applies and each get produces whatever the module returns on
 * that call.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.data.remote.api.ProofOfPlayApi;
import com.tornerex.player.online.data.repository.proofofplay.POPRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.tornerex.player.online.di.IoDispatcher")
@DaggerGenerated
public final class ProofOfPlayModule_ProvidePOPRepositoryFactory implements Factory<POPRepository> {
  /**
   * This is the remote API the repository receives, fetched anew each time get runs.
   */
  public final Provider<ProofOfPlayApi> apiProvider;

  /**
   * This must be the dispatcher bound under IoDispatcher, which is the only qualifier this factory
   * declares.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ProofOfPlayModule_ProvidePOPRepositoryFactory(Provider<ProofOfPlayApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public POPRepository get() {
    // Both providers are resolved here, in parameter order, immediately before the module call.
    return providePOPRepository(apiProvider.get(), ioDispatcherProvider.get());
  }

  public static ProofOfPlayModule_ProvidePOPRepositoryFactory create(
      Provider<ProofOfPlayApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ProofOfPlayModule_ProvidePOPRepositoryFactory(apiProvider, ioDispatcherProvider);
  }

  public static POPRepository providePOPRepository(ProofOfPlayApi api,
      CoroutineDispatcher ioDispatcher) {
    // If the module returns null, this throws an exception.
    return Preconditions.checkNotNullFromProvides(ProofOfPlayModule.INSTANCE.providePOPRepository(api, ioDispatcher));
  }
}
