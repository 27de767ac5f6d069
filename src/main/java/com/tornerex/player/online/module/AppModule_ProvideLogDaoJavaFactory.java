/*
 * Supplies LogDaoJava from the TornerexDB database through AppModule. It follows the same path as
 * the other TornerexDB DAO factories: resolve the database, ask the module for the DAO, and reject a
 * null result.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.data.local.dao.log.LogDaoJava;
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
public final class AppModule_ProvideLogDaoJavaFactory implements Factory<LogDaoJava> {
  public final Provider<TornerexDB> tornerexDBProvider;

  // Stores the provider without calling it, so building the factory never resolves the database.
  // Resolution waits until get() runs.
  public AppModule_ProvideLogDaoJavaFactory(Provider<TornerexDB> tornerexDBProvider) {
    this.tornerexDBProvider = tornerexDBProvider;
  }

  @Override
  public LogDaoJava get() {
    return provideLogDaoJava(tornerexDBProvider.get());
  }

  public static AppModule_ProvideLogDaoJavaFactory create(Provider<TornerexDB> tornerexDBProvider) {
    return new AppModule_ProvideLogDaoJavaFactory(tornerexDBProvider);
  }

  public static LogDaoJava provideLogDaoJava(TornerexDB tornerexDB) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLogDaoJava(tornerexDB));
  }
}
