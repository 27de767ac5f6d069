/*
 * Supplies LayoutRepositoryImpl objects to Dagger, built from a LayoutApi and a
 * CoroutineDispatcher. Each comes from its own provider and is fetched again on every get call.
 * create and the constructor only store the providers. get forwards the fetched values to
 * newInstance, so every call builds a new repository rather than reusing an earlier one.
 */
package com.tornerex.player.online.data.repository.layout.xml;

import com.tornerex.player.online.data.remote.api.LayoutApi;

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
public final class LayoutRepositoryImpl_Factory implements Factory<LayoutRepositoryImpl> {
  public final Provider<LayoutApi> apiProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LayoutRepositoryImpl_Factory(Provider<LayoutApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LayoutRepositoryImpl get() {
    return newInstance(apiProvider.get(), ioDispatcherProvider.get());
  }

  public static LayoutRepositoryImpl_Factory create(Provider<LayoutApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LayoutRepositoryImpl_Factory(apiProvider, ioDispatcherProvider);
  }

  public static LayoutRepositoryImpl newInstance(LayoutApi api, CoroutineDispatcher ioDispatcher) {
    // Takes ready dependencies instead of providers, so a caller that already holds a LayoutApi
    // and a dispatcher can build the repository without wrapping them first.
    return new LayoutRepositoryImpl(api, ioDispatcher);
  }
}
