/*
 * Builds a LayoutRepository from the LayoutApi service and the IoDispatcher-qualified
 * CoroutineDispatcher. Get resolves the api provider, then the dispatcher provider, and forwards
 * both to LayoutModule.INSTANCE.provideLayoutRepository. The scope metadata is empty, so this
 * binding is unscoped and each get goes back to the module.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.data.remote.api.LayoutApi;
import com.tornerex.player.online.data.repository.layout.xml.LayoutRepository;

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
public final class LayoutModule_ProvideLayoutRepositoryFactory implements Factory<LayoutRepository> {
  /**
   * This supplies the LayoutApi instance the repository receives and is resolved per get.
   */
  public final Provider<LayoutApi> apiProvider;

  /**
   * This provider must be the IoDispatcher binding named in the qualifier metadata.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LayoutModule_ProvideLayoutRepositoryFactory(Provider<LayoutApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LayoutRepository get() {
    // The api is resolved before the dispatcher, and both are passed straight through.
    return provideLayoutRepository(apiProvider.get(), ioDispatcherProvider.get());
  }

  public static LayoutModule_ProvideLayoutRepositoryFactory create(Provider<LayoutApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LayoutModule_ProvideLayoutRepositoryFactory(apiProvider, ioDispatcherProvider);
  }

  public static LayoutRepository provideLayoutRepository(LayoutApi api,
      CoroutineDispatcher ioDispatcher) {
    // A null from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(LayoutModule.INSTANCE.provideLayoutRepository(api, ioDispatcher));
  }
}
