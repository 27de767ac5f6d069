package com.tornerex.player.online.data.local.repository.proofofplay;

import com.tornerex.player.online.data.local.dao.proofofplay.POPDataDao;
import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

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
public final class POPDataRepository_Factory implements Factory<POPDataRepository> {
  public final Provider<POPDataDao> popDataDaoProvider;

  public final Provider<ProofOfPlayDao> proofOfPlayDaoProvider;

  public POPDataRepository_Factory(Provider<POPDataDao> popDataDaoProvider,
      Provider<ProofOfPlayDao> proofOfPlayDaoProvider) {
    this.popDataDaoProvider = popDataDaoProvider;
    this.proofOfPlayDaoProvider = proofOfPlayDaoProvider;
  }

  @Override
  public POPDataRepository get() {
    return newInstance(popDataDaoProvider.get(), proofOfPlayDaoProvider.get());
  }

  public static POPDataRepository_Factory create(Provider<POPDataDao> popDataDaoProvider,
      Provider<ProofOfPlayDao> proofOfPlayDaoProvider) {
    return new POPDataRepository_Factory(popDataDaoProvider, proofOfPlayDaoProvider);
  }

  public static POPDataRepository newInstance(POPDataDao popDataDao,
      ProofOfPlayDao proofOfPlayDao) {
    return new POPDataRepository(popDataDao, proofOfPlayDao);
  }
}
