/*
 * Supplies the TornerexDB database that the ErrorLogDao, LogDao and LogDaoJava factories take as
 * input. AppModule builds it from the application-qualified Context, and each get() fetches the
 * Context before calling the module.
 */
package com.tornerex.player.online.module;

import android.content.Context;

import com.tornerex.player.online.data.local.database.TornerexDB;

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
public final class AppModule_ProvideTornerexDBFactory implements Factory<TornerexDB> {
  public final Provider<Context> contextProvider;

  public AppModule_ProvideTornerexDBFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TornerexDB get() {
    return provideTornerexDB(contextProvider.get());
  }

  public static AppModule_ProvideTornerexDBFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideTornerexDBFactory(contextProvider);
  }

  // This factory does not cache the database, even though its metadata records singleton scope.
  // Keeping a single instance is left to whoever wraps the factory, so calling this method
  // directly runs the module method again every time.
  public static TornerexDB provideTornerexDB(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTornerexDB(context));
  }
}
