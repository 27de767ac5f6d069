/*
 * Assembles SettingRepositoryImpl objects for Dagger from four providers: an Android Context, a
 * LogDao, a CoroutineDispatcher and an AccountApi. The constructor and create only keep the
 * providers. Each get call draws one fresh value from all four and hands them, in the
 * constructor's parameter order, to newInstance. No built repository is kept, so every call yields
 * a separate SettingRepositoryImpl.
 */
package com.tornerex.player.online.data.repository.setting;

import android.content.Context;

import com.tornerex.player.online.data.local.dao.log.LogDao;
import com.tornerex.player.online.data.remote.api.AccountApi;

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
public final class SettingRepositoryImpl_Factory implements Factory<SettingRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<LogDao> logDaoProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<AccountApi> apiProvider;

  // Parameter order here matches the fields and create. The four types all differ, so a swapped
  // argument fails to compile rather than wiring the wrong dependency.
  public SettingRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<LogDao> logDaoProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AccountApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.logDaoProvider = logDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingRepositoryImpl get() {
    // The providers are called in the written order: context, logDao, dispatcher, then API. A
    // provider that throws stops the later ones from being queried.
    return newInstance(contextProvider.get(), logDaoProvider.get(), ioDispatcherProvider.get(), apiProvider.get());
  }

  public static SettingRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<LogDao> logDaoProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AccountApi> apiProvider) {
    return new SettingRepositoryImpl_Factory(contextProvider, logDaoProvider, ioDispatcherProvider, apiProvider);
  }

  public static SettingRepositoryImpl newInstance(Context context, LogDao logDao,
      CoroutineDispatcher ioDispatcher, AccountApi api) {
    return new SettingRepositoryImpl(context, logDao, ioDispatcher, api);
  }
}
