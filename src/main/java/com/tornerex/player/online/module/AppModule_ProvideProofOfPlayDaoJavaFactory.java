/*
 * Provides ProofOfPlayDaoJava, taken from ProofOfPlayDB through AppModule. The flow matches the
 * other ProofOfPlayDB DAO factories: the provider yields the database, the module yields the DAO,
 * and a null DAO stops injection with a NullPointerException.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDaoJava;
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
public final class AppModule_ProvideProofOfPlayDaoJavaFactory implements Factory<ProofOfPlayDaoJava> {
  public final Provider<ProofOfPlayDB> proofOfPlayDBProvider;

  public AppModule_ProvideProofOfPlayDaoJavaFactory(Provider<ProofOfPlayDB> proofOfPlayDBProvider) {
    this.proofOfPlayDBProvider = proofOfPlayDBProvider;
  }

  @Override
  public ProofOfPlayDaoJava get() {
    return provideProofOfPlayDaoJava(proofOfPlayDBProvider.get());
  }

  // Allocates a new factory around the given provider on every call. Unlike the no-argument
  // factories, there is no shared holder instance, since each factory carries its own provider
  // reference.
  public static AppModule_ProvideProofOfPlayDaoJavaFactory create(
      Provider<ProofOfPlayDB> proofOfPlayDBProvider) {
    return new AppModule_ProvideProofOfPlayDaoJavaFactory(proofOfPlayDBProvider);
  }

  public static ProofOfPlayDaoJava provideProofOfPlayDaoJava(ProofOfPlayDB proofOfPlayDB) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProofOfPlayDaoJava(proofOfPlayDB));
  }
}
