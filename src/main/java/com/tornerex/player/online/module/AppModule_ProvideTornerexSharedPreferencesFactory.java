/*
 * Supplies TornerexSignPreferences from AppModule with no injected inputs, not even a Context. The
 * factory is therefore stateless and is shared through InstanceHolder.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.data.local.preference.TornerexSignPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class AppModule_ProvideTornerexSharedPreferencesFactory implements Factory<TornerexSignPreferences> {
  @Override
  public TornerexSignPreferences get() {
    return provideTornerexSharedPreferences();
  }

  public static AppModule_ProvideTornerexSharedPreferencesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TornerexSignPreferences provideTornerexSharedPreferences() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTornerexSharedPreferences());
  }

  // Holder-class idiom: INSTANCE is created when create() first touches the holder. JVM class
  // initialization guarantees this happens only once, even under concurrent calls.
  public static final class InstanceHolder {
    public static final AppModule_ProvideTornerexSharedPreferencesFactory INSTANCE = new AppModule_ProvideTornerexSharedPreferencesFactory();
  }
}
