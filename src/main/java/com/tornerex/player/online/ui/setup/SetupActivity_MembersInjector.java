/*
 * Sets SetupActivity's four dependency fields from providers. The constructor, or create, stores
 * one provider per field. injectMembers takes one value from each provider and passes it to the
 * matching static setter, which assigns the field directly. Each static setter can also be called
 * alone to set a single field without going through the providers.
 */
package com.tornerex.player.online.ui.setup;

import com.github.anrwatchdog.ANRWatchDog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tornerex.player.online.utils.firebase.perfomance.FirebasePerformanceUtils;
import com.tornerex.player.online.utils.thread.NavExecutors;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SetupActivity_MembersInjector implements MembersInjector<SetupActivity> {
  // Each provider is queried once per injectMembers call; whether it returns a new or a shared
  // instance depends on that provider's scoping.
  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<ANRWatchDog> anrWatchDogProvider;

  public final Provider<FirebasePerformanceUtils> firebasePerformanceUtilsProvider;

  public final Provider<NavExecutors> navExecutorsProvider;

  public SetupActivity_MembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ANRWatchDog> anrWatchDogProvider,
      Provider<FirebasePerformanceUtils> firebasePerformanceUtilsProvider,
      Provider<NavExecutors> navExecutorsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.anrWatchDogProvider = anrWatchDogProvider;
    this.firebasePerformanceUtilsProvider = firebasePerformanceUtilsProvider;
    this.navExecutorsProvider = navExecutorsProvider;
  }

  // Same effect as the constructor; the providers must be given in the same order: analytics,
  // watchdog, performance utils, executors.
  public static MembersInjector<SetupActivity> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ANRWatchDog> anrWatchDogProvider,
      Provider<FirebasePerformanceUtils> firebasePerformanceUtilsProvider,
      Provider<NavExecutors> navExecutorsProvider) {
    return new SetupActivity_MembersInjector(firebaseAnalyticsProvider, anrWatchDogProvider, firebasePerformanceUtilsProvider, navExecutorsProvider);
  }

  @Override
  public void injectMembers(SetupActivity instance) {
    // Fields are assigned in this fixed order, so if a provider throws, the fields after it stay
    // unset.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectAnrWatchDog(instance, anrWatchDogProvider.get());
    injectFirebasePerformanceUtils(instance, firebasePerformanceUtilsProvider.get());
    injectNavExecutors(instance, navExecutorsProvider.get());
  }

  // The annotation names the exact field this setter writes; because the field is assigned
  // directly, it must be non-private and visible from this package.
  @InjectedFieldSignature("com.tornerex.player.online.ui.setup.SetupActivity.firebaseAnalytics")
  public static void injectFirebaseAnalytics(SetupActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.tornerex.player.online.ui.setup.SetupActivity.anrWatchDog")
  public static void injectAnrWatchDog(SetupActivity instance, ANRWatchDog anrWatchDog) {
    instance.anrWatchDog = anrWatchDog;
  }

  @InjectedFieldSignature("com.tornerex.player.online.ui.setup.SetupActivity.firebasePerformanceUtils")
  public static void injectFirebasePerformanceUtils(SetupActivity instance,
      FirebasePerformanceUtils firebasePerformanceUtils) {
    instance.firebasePerformanceUtils = firebasePerformanceUtils;
  }

  @InjectedFieldSignature("com.tornerex.player.online.ui.setup.SetupActivity.navExecutors")
  public static void injectNavExecutors(SetupActivity instance, NavExecutors navExecutors) {
    instance.navExecutors = navExecutors;
  }
}
