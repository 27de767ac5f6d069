package com.tornerex.player.online.data.local.repository.proofofplay;

import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDaoJava;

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
public final class ProofOfPlayRepository_Factory implements Factory<ProofOfPlayRepository> {
  public final Provider<ProofOfPlayDaoJava> proofOfPlayDaoProvider;

  public ProofOfPlayRepository_Factory(Provider<ProofOfPlayDaoJava> proofOfPlayDaoProvider) {
    this.proofOfPlayDaoProvider = proofOfPlayDaoProvider;
  }

  @Override
  public ProofOfPlayRepository get() {
    return newInstance(proofOfPlayDaoProvider.get());
  }

  public static ProofOfPlayRepository_Factory create(
      Provider<ProofOfPlayDaoJava> proofOfPlayDaoProvider) {
    return new ProofOfPlayRepository_Factory(proofOfPlayDaoProvider);
  }

  public static ProofOfPlayRepository newInstance(ProofOfPlayDaoJava proofOfPlayDao) {
    return new ProofOfPlayRepository(proofOfPlayDao);
  }
}
