/*
 * Builds an ErrorRepository through ErrorModule from the ErrorLogDao and the IO-qualified
 * CoroutineDispatcher. Unlike the singleton-scoped factories in this package, its scope metadata
 * names no scope, so the binding is recorded as unscoped.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.data.local.dao.log.ErrorLogDao;
import com.tornerex.player.online.data.repository.error.ErrorRepository;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ErrorModule_ProvideErrorRepositoryFactory implements Factory<ErrorRepository> {
  public final Provider<ErrorLogDao> daoProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ErrorModule_ProvideErrorRepositoryFactory(Provider<ErrorLogDao> daoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.daoProvider = daoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ErrorRepository get() {
    // The DAO provider is called before the dispatcher provider, following Java's left-to-right
    // evaluation of arguments. Both providers are resolved on every call, and nothing is kept
    // between calls.
    return provideErrorRepository(daoProvider.get(), ioDispatcherProvider.get());
  }

  public static ErrorModule_ProvideErrorRepositoryFactory create(
      Provider<ErrorLogDao> daoProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ErrorModule_ProvideErrorRepositoryFactory(daoProvider, ioDispatcherProvider);
  }

  // A null result from ErrorModule becomes a NullPointerException rather than an injected null.
  public static ErrorRepository provideErrorRepository(ErrorLogDao dao,
      CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(ErrorModule.INSTANCE.provideErrorRepository(dao, ioDispatcher));
  }
}
