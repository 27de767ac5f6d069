/*
 * Supplies the ANRWatchDog instance for injection by delegating to ANRWatchDogModule, with no
 * inputs of its own. The factory holds no state, so one shared factory from InstanceHolder serves
 * every caller.
 */
package com.tornerex.player.online.module;

import com.github.anrwatchdog.ANRWatchDog;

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
public final class ANRWatchDogModule_ProvideANRWatchDogFactory implements Factory<ANRWatchDog> {
  @Override
  public ANRWatchDog get() {
    return provideANRWatchDog();
  }

  // Returns the holder's single factory rather than allocating one. The JVM initializes the holder
  // class on first use, so the factory is created lazily and only once, even if several threads
  // call this at the same time.
  public static ANRWatchDogModule_ProvideANRWatchDogFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ANRWatchDog provideANRWatchDog() {
    return Preconditions.checkNotNullFromProvides(ANRWatchDogModule.INSTANCE.provideANRWatchDog());
  }

  public static final class InstanceHolder {
    public static final ANRWatchDogModule_ProvideANRWatchDogFactory INSTANCE = new ANRWatchDogModule_ProvideANRWatchDogFactory();
  }
}
