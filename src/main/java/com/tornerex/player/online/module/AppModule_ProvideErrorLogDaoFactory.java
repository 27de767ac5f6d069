/*
 * Obtains the ErrorLogDao from the TornerexDB database through AppModule. The DAO depends on the
 * database binding, so on every get() the database is resolved first and the DAO is derived from
 * it.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.data.local.dao.log.ErrorLogDao;
import com.tornerex.player.online.data.local.database.TornerexDB;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideErrorLogDaoFactory implements Factory<ErrorLogDao> {
  public final Provider<TornerexDB> tornerexDBProvider;

  public AppModule_ProvideErrorLogDaoFactory(Provider<TornerexDB> tornerexDBProvider) {
    this.tornerexDBProvider = tornerexDBProvider;
  }

  @Override
  public ErrorLogDao get() {
    // No DAO is cached here. Each call asks the provider for the database and the module for a
    // DAO, so any sharing of instances comes from how the provider and the module behave.
    return provideErrorLogDao(tornerexDBProvider.get());
  }

  public static AppModule_ProvideErrorLogDaoFactory create(Provider<TornerexDB> tornerexDBProvider) {
    return new AppModule_ProvideErrorLogDaoFactory(tornerexDBProvider);
  }

  public static ErrorLogDao provideErrorLogDao(TornerexDB tornerexDB) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideErrorLogDao(tornerexDB));
  }
}
