/*
 * Supplies the ProofOfPlayDB database, which the proof-of-play DAO factories take as input, by
 * passing the application-qualified Context to AppModule.
 */
package com.tornerex.player.online.module;

import android.content.Context;

import com.tornerex.player.online.data.local.database.ProofOfPlayDB;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideProofOfPlayDBFactory implements Factory<ProofOfPlayDB> {
  public final Provider<Context> contextProvider;

  public AppModule_ProvideProofOfPlayDBFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Resolves the Context at call time, then asks the module for the database. Nothing is stored,
  // so two get() calls produce two module calls.
  @Override
  public ProofOfPlayDB get() {
    return provideProofOfPlayDB(contextProvider.get());
  }

  public static AppModule_ProvideProofOfPlayDBFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideProofOfPlayDBFactory(contextProvider);
  }

  // A null database from the module raises a NullPointerException here.
  public static ProofOfPlayDB provideProofOfPlayDB(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProofOfPlayDB(context));
  }
}
