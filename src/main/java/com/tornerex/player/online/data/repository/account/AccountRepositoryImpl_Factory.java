package com.tornerex.player.online.data.repository.account;

import android.content.Context;

import com.tornerex.player.online.data.remote.api.AccountApi;
import com.tornerex.player.online.network.NetworkProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<NetworkProvider> networkProvider;

  public final Provider<AccountApi> apiProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AccountRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<NetworkProvider> networkProvider, Provider<AccountApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.networkProvider = networkProvider;
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AccountRepositoryImpl get() {
    return newInstance(contextProvider.get(), networkProvider.get(), apiProvider.get(), ioDispatcherProvider.get());
  }

  public static AccountRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<NetworkProvider> networkProvider, Provider<AccountApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AccountRepositoryImpl_Factory(contextProvider, networkProvider, apiProvider, ioDispatcherProvider);
  }

  public static AccountRepositoryImpl newInstance(Context context, NetworkProvider networkProvider,
      AccountApi api, CoroutineDispatcher ioDispatcher) {
    return new AccountRepositoryImpl(context, networkProvider, api, ioDispatcher);
  }
}
