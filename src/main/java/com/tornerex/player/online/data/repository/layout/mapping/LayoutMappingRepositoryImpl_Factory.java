/*
 * Builds LayoutMappingRepositoryImpl objects for Dagger from two providers, one for the
 * LayoutMappingApi and one for the CoroutineDispatcher. create wraps the providers in a factory.
 * get asks each provider for a value on every call and passes both to newInstance, which calls the
 * constructor directly. The factory keeps no built object, so each get call returns a new
 * LayoutMappingRepositoryImpl.
 */
package com.tornerex.player.online.data.repository.layout.mapping;

import com.tornerex.player.online.data.remote.api.LayoutMappingApi;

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
public final class LayoutMappingRepositoryImpl_Factory implements Factory<LayoutMappingRepositoryImpl> {
  public final Provider<LayoutMappingApi> apiProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LayoutMappingRepositoryImpl_Factory(Provider<LayoutMappingApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LayoutMappingRepositoryImpl get() {
    // Java evaluates arguments left to right, so the API provider is always queried before the
    // dispatcher provider.
    return newInstance(apiProvider.get(), ioDispatcherProvider.get());
  }

  public static LayoutMappingRepositoryImpl_Factory create(Provider<LayoutMappingApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LayoutMappingRepositoryImpl_Factory(apiProvider, ioDispatcherProvider);
  }

  public static LayoutMappingRepositoryImpl newInstance(LayoutMappingApi api,
      CoroutineDispatcher ioDispatcher) {
    return new LayoutMappingRepositoryImpl(api, ioDispatcher);
  }
}
