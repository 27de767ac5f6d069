/*
 * Creates POPRepositoryImpl objects for Dagger from a ProofOfPlayApi provider and a
 * CoroutineDispatcher provider. Construction through create only stores the two providers. Each
 * get call then fetches one value from each provider and constructs a new POPRepositoryImpl
 * through newInstance.
 */
package com.tornerex.player.online.data.repository.proofofplay;

import com.tornerex.player.online.data.remote.api.ProofOfPlayApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class POPRepositoryImpl_Factory implements Factory<POPRepositoryImpl> {
  public final Provider<ProofOfPlayApi> apiProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Nothing is checked here, so a null provider passes silently. The resulting
  // NullPointerException appears only when get dereferences it.
  public POPRepositoryImpl_Factory(Provider<ProofOfPlayApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public POPRepositoryImpl get() {
    return newInstance(apiProvider.get(), ioDispatcherProvider.get());
  }

  public static POPRepositoryImpl_Factory create(Provider<ProofOfPlayApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new POPRepositoryImpl_Factory(apiProvider, ioDispatcherProvider);
  }

  public static POPRepositoryImpl newInstance(ProofOfPlayApi api, CoroutineDispatcher ioDispatcher) {
    // Gives the constructor call a single static entry point, usable with plain objects and no
    // providers.
    return new POPRepositoryImpl(api, ioDispatcher);
  }
}
