/*
 * Builds FirebasePerformanceUtils objects for injection. create wraps a FirebasePerformance
 * provider, and get asks that provider for an instance on every call. newInstance then hands that
 * instance to the FirebasePerformanceUtils constructor.
 */
package com.tornerex.player.online.utils.firebase.perfomance;

import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded here, unlike the singleton-marked analytics factory, so each request
 * through this binding yields a new FirebasePerformanceUtils.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FirebasePerformanceUtils_Factory implements Factory<FirebasePerformanceUtils> {
  public final Provider<FirebasePerformance> firebasePerformanceProvider;

  public FirebasePerformanceUtils_Factory(
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    this.firebasePerformanceProvider = firebasePerformanceProvider;
  }

  @Override
  public FirebasePerformanceUtils get() {
    // The provider is asked for a value on each call, never once at construction.
    return newInstance(firebasePerformanceProvider.get());
  }

  public static FirebasePerformanceUtils_Factory create(
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    return new FirebasePerformanceUtils_Factory(firebasePerformanceProvider);
  }

  public static FirebasePerformanceUtils newInstance(FirebasePerformance firebasePerformance) {
    return new FirebasePerformanceUtils(firebasePerformance);
  }
}
