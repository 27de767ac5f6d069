/*
 * Builds a LayoutMappingRepository from two inputs: the LayoutMappingApi service and a
 * CoroutineDispatcher qualified as IoDispatcher. Get resolves both providers, the api first and
 * then the dispatcher, and passes them through the static provide method to
 * LayoutModule.INSTANCE.provideLayoutMappingRepository. The scope metadata is empty, so no scope
 * is applied and every get asks the module for a repository again.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.data.remote.api.LayoutMappingApi;
import com.tornerex.player.online.data.repository.layout.mapping.LayoutMappingRepository;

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
public final class LayoutModule_ProvideLayoutMappingRepositoryFactory implements Factory<LayoutMappingRepository> {
  /**
   * This is the remote API handed to the repository, resolved on every get.
   */
  public final Provider<LayoutMappingApi> apiProvider;

  /**
   * This must supply the dispatcher bound under the IoDispatcher qualifier, because an unqualified
   * dispatcher binding would not be used here.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LayoutModule_ProvideLayoutMappingRepositoryFactory(Provider<LayoutMappingApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LayoutMappingRepository get() {
    // The arguments are resolved in declaration order, api then dispatcher, before the module is
    // called.
    return provideLayoutMappingRepository(apiProvider.get(), ioDispatcherProvider.get());
  }

  public static LayoutModule_ProvideLayoutMappingRepositoryFactory create(
      Provider<LayoutMappingApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LayoutModule_ProvideLayoutMappingRepositoryFactory(apiProvider, ioDispatcherProvider);
  }

  public static LayoutMappingRepository provideLayoutMappingRepository(LayoutMappingApi api,
      CoroutineDispatcher ioDispatcher) {
    // If the module yields null, this throws an exception.
    return Preconditions.checkNotNullFromProvides(LayoutModule.INSTANCE.provideLayoutMappingRepository(api, ioDispatcher));
  }
}
