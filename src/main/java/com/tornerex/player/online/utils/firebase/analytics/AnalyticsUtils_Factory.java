/*
 * Builds AnalyticsUtils objects for dependency injection. The stored provider is asked for a
 * FirebaseAnalytics each time get runs, and newInstance passes that value to the AnalyticsUtils
 * constructor. The static create method wraps a provider in a new factory.
 */
package com.tornerex.player.online.utils.firebase.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marks the binding as singleton-scoped. The factory itself caches nothing, so every get call
 * builds a new AnalyticsUtils, and any single shared instance has to come from the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AnalyticsUtils_Factory implements Factory<AnalyticsUtils> {
  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsUtils_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsUtils get() {
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static AnalyticsUtils_Factory create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsUtils_Factory(firebaseAnalyticsProvider);
  }

  public static AnalyticsUtils newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new AnalyticsUtils(firebaseAnalytics);
  }
}
