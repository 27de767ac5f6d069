/*
 * Turns an injected Retrofit into an AccountApi through AccountModule. get() resolves Retrofit
 * from its provider at call time, so the Retrofit binding is requested only when the API itself is
 * requested. Every call goes to the module again, because nothing is cached here.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.data.remote.api.AccountApi;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountModule_ProvideApiServiceFactory implements Factory<AccountApi> {
  public final Provider<Retrofit> retrofitProvider;

  public AccountModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    return provideApiService(retrofitProvider.get());
  }

  public static AccountModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new AccountModule_ProvideApiServiceFactory(retrofitProvider);
  }

  // Rejects a null result from the module with a NullPointerException, so consumers of AccountApi
  // never receive null.
  public static AccountApi provideApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideApiService(retrofit));
  }
}
