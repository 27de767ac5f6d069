/*
 * Provides LogDao by taking it from the injected TornerexDB through AppModule. On each get() the
 * database is fetched from its provider and then passed to the module.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.data.local.dao.log.LogDao;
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
public final class AppModule_ProvideLogDaoFactory implements Factory<LogDao> {
  public final Provider<TornerexDB> tornerexDBProvider;

  public AppModule_ProvideLogDaoFactory(Provider<TornerexDB> tornerexDBProvider) {
    this.tornerexDBProvider = tornerexDBProvider;
  }

  @Override
  public LogDao get() {
    return provideLogDao(tornerexDBProvider.get());
  }

  public static AppModule_ProvideLogDaoFactory create(Provider<TornerexDB> tornerexDBProvider) {
    return new AppModule_ProvideLogDaoFactory(tornerexDBProvider);
  }

  // Usable without a provider when a TornerexDB is already at hand. If the module returns a null
  // DAO, it is turned into a NullPointerException here instead of reaching the injection site.
  public static LogDao provideLogDao(TornerexDB tornerexDB) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLogDao(tornerexDB));
  }
}
