/*
 * Builds a SettingRepository from four dependencies: the application Context, a LogDao, the
 * IoDispatcher-qualified CoroutineDispatcher and the AccountApi service. Get resolves them in that
 * order and forwards them to SettingModule.INSTANCE.provideSettingRepository. The metadata lists
 * two qualifiers, ApplicationContext for the Context and IoDispatcher for the dispatcher. No scope
 * is applied, so each get builds through the module again.
 */
package com.tornerex.player.online.module;

import android.content.Context;

import com.tornerex.player.online.data.local.dao.log.LogDao;
import com.tornerex.player.online.data.remote.api.AccountApi;
import com.tornerex.player.online.data.repository.setting.SettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.tornerex.player.online.di.IoDispatcher"
})
@DaggerGenerated
public final class SettingModule_ProvideSettingRepositoryFactory implements Factory<SettingRepository> {
  // This must supply the Context bound under the ApplicationContext qualifier, not an arbitrary
  // Context.
  public final Provider<Context> contextProvider;

  // This provides the LogDao handed to the repository and is resolved on each get.
  public final Provider<LogDao> daoProvider;

  // This supplies the dispatcher bound under the IoDispatcher qualifier.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // This is the AccountApi service passed as the last argument.
  public final Provider<AccountApi> apiProvider;

  public SettingModule_ProvideSettingRepositoryFactory(Provider<Context> contextProvider,
      Provider<LogDao> daoProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AccountApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingRepository get() {
    // The providers are resolved left to right, context, dao, dispatcher and then api, matching
    // the parameter order of the static provide method.
    return provideSettingRepository(contextProvider.get(), daoProvider.get(), ioDispatcherProvider.get(), apiProvider.get());
  }

  public static SettingModule_ProvideSettingRepositoryFactory create(
      Provider<Context> contextProvider, Provider<LogDao> daoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<AccountApi> apiProvider) {
    return new SettingModule_ProvideSettingRepositoryFactory(contextProvider, daoProvider, ioDispatcherProvider, apiProvider);
  }

  public static SettingRepository provideSettingRepository(Context context, LogDao dao,
      CoroutineDispatcher ioDispatcher, AccountApi api) {
    // A null from the module throws an exception rather than entering the graph.
    return Preconditions.checkNotNullFromProvides(SettingModule.INSTANCE.provideSettingRepository(context, dao, ioDispatcher, api));
  }
}
