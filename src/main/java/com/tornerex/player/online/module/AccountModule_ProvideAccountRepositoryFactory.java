/*
 * Builds an AccountRepository from four injected inputs: the application Context, the AccountApi,
 * the IO CoroutineDispatcher and a NetworkProvider. Each get() pulls a value from every provider
 * and hands them to AccountModule, so the factory caches nothing itself. The qualifier metadata
 * records the qualified Context and dispatcher bindings this factory depends on.
 */
package com.tornerex.player.online.module;

import android.content.Context;

import com.tornerex.player.online.data.remote.api.AccountApi;
import com.tornerex.player.online.data.repository.account.AccountRepository;
import com.tornerex.player.online.network.NetworkProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.tornerex.player.online.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<AccountApi> apiProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NetworkProvider> networkProvider;

  public AccountModule_ProvideAccountRepositoryFactory(Provider<Context> contextProvider,
      Provider<AccountApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NetworkProvider> networkProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public AccountRepository get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order context,
    // api, dispatcher, network. A provider that throws stops the chain before the later ones are
    // touched.
    return provideAccountRepository(contextProvider.get(), apiProvider.get(), ioDispatcherProvider.get(), networkProvider.get());
  }

  public static AccountModule_ProvideAccountRepositoryFactory create(
      Provider<Context> contextProvider, Provider<AccountApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NetworkProvider> networkProvider) {
    return new AccountModule_ProvideAccountRepositoryFactory(contextProvider, apiProvider, ioDispatcherProvider, networkProvider);
  }

  // Static entry that skips the providers, for callers that already hold the dependencies. If the
  // module method returns null, checkNotNullFromProvides throws a NullPointerException instead of
  // letting null be injected.
  public static AccountRepository provideAccountRepository(Context context, AccountApi api,
      CoroutineDispatcher ioDispatcher, NetworkProvider networkProvider) {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideAccountRepository(context, api, ioDispatcher, networkProvider));
  }
}
