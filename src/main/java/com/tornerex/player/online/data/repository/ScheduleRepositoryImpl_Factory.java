package com.tornerex.player.online.data.repository;

import com.tornerex.player.online.data.remote.api.AccountApi;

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
public final class ScheduleRepositoryImpl_Factory implements Factory<ScheduleRepositoryImpl> {
  public final Provider<AccountApi> apiProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ScheduleRepositoryImpl_Factory(Provider<AccountApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ScheduleRepositoryImpl get() {
    return newInstance(apiProvider.get(), ioDispatcherProvider.get());
  }

  public static ScheduleRepositoryImpl_Factory create(Provider<AccountApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ScheduleRepositoryImpl_Factory(apiProvider, ioDispatcherProvider);
  }

  public static ScheduleRepositoryImpl newInstance(AccountApi api,
      CoroutineDispatcher ioDispatcher) {
    return new ScheduleRepositoryImpl(api, ioDispatcher);
  }
}
