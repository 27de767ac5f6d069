/*
 * Provides NavExecutors from AppModule with no dependencies. Because of that, a single stateless
 * factory held in InstanceHolder serves all callers.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.utils.thread.NavExecutors;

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
public final class AppModule_ProvideNavExecutorsFactory implements Factory<NavExecutors> {
  @Override
  public NavExecutors get() {
    return provideNavExecutors();
  }

  public static AppModule_ProvideNavExecutorsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each call goes to the module again. This factory keeps no NavExecutors instance, so any reuse
  // depends on the module or on scoping applied around this factory.
  public static NavExecutors provideNavExecutors() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNavExecutors());
  }

  public static final class InstanceHolder {
    public static final AppModule_ProvideNavExecutorsFactory INSTANCE = new AppModule_ProvideNavExecutorsFactory();
  }
}
