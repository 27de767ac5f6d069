/*
 * Fills the injectable fields of a RegisterOnlineActivity from six providers: shared preferences,
 * analytics, ANR watchdog, performance utilities, executors and the device manager. injectMembers
 * pulls one value from each provider per call, in the declared order. It then writes each value
 * straight into the matching activity field through a static helper. The helpers need those fields
 * to be non-private and reachable from this package. They can also be called one by one, for
 * example to set a single field in a test. The providers are stored as given and never checked for
 * null.
 */
package com.tornerex.player.online.ui.registeronline;

import android.content.SharedPreferences;

import com.github.anrwatchdog.ANRWatchDog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tornerex.player.online.utils.firebase.perfomance.FirebasePerformanceUtils;
import com.tornerex.player.online.utils.thread.NavExecutors;
import com.fensarel.extmanager.device.TDeviceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RegisterOnlineActivity_MembersInjector implements MembersInjector<RegisterOnlineActivity> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<ANRWatchDog> anrWatchDogProvider;

  public final Provider<FirebasePerformanceUtils> firebasePerformanceUtilsProvider;

  public final Provider<NavExecutors> navExecutorsProvider;

  public final Provider<TDeviceManager> tDeviceManagerProvider;

  public RegisterOnlineActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ANRWatchDog> anrWatchDogProvider,
      Provider<FirebasePerformanceUtils> firebasePerformanceUtilsProvider,
      Provider<NavExecutors> navExecutorsProvider,
      Provider<TDeviceManager> tDeviceManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.anrWatchDogProvider = anrWatchDogProvider;
    this.firebasePerformanceUtilsProvider = firebasePerformanceUtilsProvider;
    this.navExecutorsProvider = navExecutorsProvider;
    this.tDeviceManagerProvider = tDeviceManagerProvider;
  }

  /**
   * Static factory taking the same six providers in the same order as the constructor. Callers
   * must keep that order, because every argument is a Provider and swapping two of the same type
   * would still compile.
   */
  public static MembersInjector<RegisterOnlineActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ANRWatchDog> anrWatchDogProvider,
      Provider<FirebasePerformanceUtils> firebasePerformanceUtilsProvider,
      Provider<NavExecutors> navExecutorsProvider,
      Provider<TDeviceManager> tDeviceManagerProvider) {
    return new RegisterOnlineActivity_MembersInjector(sharedPreferencesProvider, firebaseAnalyticsProvider, anrWatchDogProvider, firebasePerformanceUtilsProvider, navExecutorsProvider, tDeviceManagerProvider);
  }

  @Override
  public void injectMembers(RegisterOnlineActivity instance) {
    // Fields are assigned one after another with no rollback. If a provider throws partway, the
    // fields set before it stay set and the rest remain unassigned.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectAnrWatchDog(instance, anrWatchDogProvider.get());
    injectFirebasePerformanceUtils(instance, firebasePerformanceUtilsProvider.get());
    injectNavExecutors(instance, navExecutorsProvider.get());
    injectTDeviceManager(instance, tDeviceManagerProvider.get());
  }

  /**
   * The signature annotation records the fully qualified target field for this helper. The same
   * pattern repeats for each helper below.
   */
  @InjectedFieldSignature("com.tornerex.player.online.ui.registeronline.RegisterOnlineActivity.sharedPreferences")
  public static void injectSharedPreferences(RegisterOnlineActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.tornerex.player.online.ui.registeronline.RegisterOnlineActivity.firebaseAnalytics")
  public static void injectFirebaseAnalytics(RegisterOnlineActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.tornerex.player.online.ui.registeronline.RegisterOnlineActivity.anrWatchDog")
  public static void injectAnrWatchDog(RegisterOnlineActivity instance, ANRWatchDog anrWatchDog) {
    instance.anrWatchDog = anrWatchDog;
  }

  @InjectedFieldSignature("com.tornerex.player.online.ui.registeronline.RegisterOnlineActivity.firebasePerformanceUtils")
  public static void injectFirebasePerformanceUtils(RegisterOnlineActivity instance,
      FirebasePerformanceUtils firebasePerformanceUtils) {
    instance.firebasePerformanceUtils = firebasePerformanceUtils;
  }

  @InjectedFieldSignature("com.tornerex.player.online.ui.registeronline.RegisterOnlineActivity.navExecutors")
  public static void injectNavExecutors(RegisterOnlineActivity instance, NavExecutors navExecutors) {
    instance.navExecutors = navExecutors;
  }

  @InjectedFieldSignature("com.tornerex.player.online.ui.registeronline.RegisterOnlineActivity.tDeviceManager")
  public static void injectTDeviceManager(RegisterOnlineActivity instance,
      TDeviceManager tDeviceManager) {
    instance.tDeviceManager = tDeviceManager;
  }
}
