/*
 * Supplies the FirebasePerformance instance from FirebaseModule with no inputs, so one stateless
 * factory from InstanceHolder serves every request. The singleton scope in its metadata is not
 * enforced by this class, which holds no FirebasePerformance instance.
 */
package com.tornerex.player.online.module;

import com.google.firebase.perf.FirebasePerformance;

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
public final class FirebaseModule_ProvideFirebasePerformanceFactory implements Factory<FirebasePerformance> {
  @Override
  public FirebasePerformance get() {
    return provideFirebasePerformance();
  }

  public static FirebaseModule_ProvideFirebasePerformanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Goes to the module on every call without caching. A null return is turned into a
  // NullPointerException by checkNotNullFromProvides.
  public static FirebasePerformance provideFirebasePerformance() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebasePerformance());
  }

  public static final class InstanceHolder {
    public static final FirebaseModule_ProvideFirebasePerformanceFactory INSTANCE = new FirebaseModule_ProvideFirebasePerformanceFactory();
  }
}
