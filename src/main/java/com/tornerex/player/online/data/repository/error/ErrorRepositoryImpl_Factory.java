package com.tornerex.player.online.data.repository.error;

import com.tornerex.player.online.data.local.dao.log.ErrorLogDao;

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
public final class ErrorRepositoryImpl_Factory implements Factory<ErrorRepositoryImpl> {
  public final Provider<ErrorLogDao> errorLogDaoProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ErrorRepositoryImpl_Factory(Provider<ErrorLogDao> errorLogDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.errorLogDaoProvider = errorLogDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ErrorRepositoryImpl get() {
    return newInstance(errorLogDaoProvider.get(), ioDispatcherProvider.get());
  }

  public static ErrorRepositoryImpl_Factory create(Provider<ErrorLogDao> errorLogDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ErrorRepositoryImpl_Factory(errorLogDaoProvider, ioDispatcherProvider);
  }

  public static ErrorRepositoryImpl newInstance(ErrorLogDao errorLogDao,
      CoroutineDispatcher ioDispatcher) {
    return new ErrorRepositoryImpl(errorLogDao, ioDispatcher);
  }
}
