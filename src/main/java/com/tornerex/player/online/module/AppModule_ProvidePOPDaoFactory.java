/*
 * Provides POPDataDao from the ProofOfPlayDB database through AppModule; this is a separate
 * database type from TornerexDB. get() resolves the database from its provider, passes it to the
 * module and rejects a null DAO.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.data.local.dao.proofofplay.POPDataDao;
import com.tornerex.player.online.data.local.database.ProofOfPlayDB;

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
public final class AppModule_ProvidePOPDaoFactory implements Factory<POPDataDao> {
  // Holds only the database provider. The ProofOfPlayDB is not requested until get() is called, so
  // constructing this factory does no database work.
  public final Provider<ProofOfPlayDB> proofOfPlayDBProvider;

  public AppModule_ProvidePOPDaoFactory(Provider<ProofOfPlayDB> proofOfPlayDBProvider) {
    this.proofOfPlayDBProvider = proofOfPlayDBProvider;
  }

  @Override
  public POPDataDao get() {
    return providePOPDao(proofOfPlayDBProvider.get());
  }

  public static AppModule_ProvidePOPDaoFactory create(Provider<ProofOfPlayDB> proofOfPlayDBProvider) {
    return new AppModule_ProvidePOPDaoFactory(proofOfPlayDBProvider);
  }

  public static POPDataDao providePOPDao(ProofOfPlayDB proofOfPlayDB) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePOPDao(proofOfPlayDB));
  }
}
