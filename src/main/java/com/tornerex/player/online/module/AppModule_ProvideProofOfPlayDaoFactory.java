/*
 * Provides ProofOfPlayDao from the ProofOfPlayDB database through AppModule, taking the same
 * ProofOfPlayDB binding as the POPDataDao and ProofOfPlayDaoJava factories. get() resolves the
 * database first and then asks the module for the DAO.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDao;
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
public final class AppModule_ProvideProofOfPlayDaoFactory implements Factory<ProofOfPlayDao> {
  public final Provider<ProofOfPlayDB> proofOfPlayDBProvider;

  public AppModule_ProvideProofOfPlayDaoFactory(Provider<ProofOfPlayDB> proofOfPlayDBProvider) {
    this.proofOfPlayDBProvider = proofOfPlayDBProvider;
  }

  @Override
  public ProofOfPlayDao get() {
    return provideProofOfPlayDao(proofOfPlayDBProvider.get());
  }

  public static AppModule_ProvideProofOfPlayDaoFactory create(
      Provider<ProofOfPlayDB> proofOfPlayDBProvider) {
    return new AppModule_ProvideProofOfPlayDaoFactory(proofOfPlayDBProvider);
  }

  // Direct path for callers that already hold a ProofOfPlayDB. The DAO returned by the module is
  // checked, and a null value throws a NullPointerException instead of being injected.
  public static ProofOfPlayDao provideProofOfPlayDao(ProofOfPlayDB proofOfPlayDB) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProofOfPlayDao(proofOfPlayDB));
  }
}
