/*
 * Fills five fields of SettingActivity from providers. The constructor or create stores one
 * Provider per dependency. injectMembers resolves each with get() and passes the value to a static
 * per-field setter. The setters are public and static, so other code can assign one field without
 * building a whole injector. Whether get() returns a new or a shared object depends on the scope
 * of that dependency's binding, not on this class.
 */
package com.tornerex.player.online.ui.setting;

import com.github.anrwatchdog.ANRWatchDog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tornerex.player.online.data.local.repository.proofofplay.ProofOfPlayRepository;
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
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  // One final Provider per target field; the set of dependencies cannot change after construction.
  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<ANRWatchDog> anrWatchDogProvider;

  public final Provider<FirebasePerformanceUtils> firebasePerformanceUtilsProvider;

  public final Provider<ProofOfPlayRepository> proofOfPlayRepositoryProvider;

  public final Provider<NavExecutors> navExecutorsProvider;

  public SettingActivity_MembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ANRWatchDog> anrWatchDogProvider,
      Provider<FirebasePerformanceUtils> firebasePerformanceUtilsProvider,
      Provider<ProofOfPlayRepository> proofOfPlayRepositoryProvider,
      Provider<NavExecutors> navExecutorsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.anrWatchDogProvider = anrWatchDogProvider;
    this.firebasePerformanceUtilsProvider = firebasePerformanceUtilsProvider;
    this.proofOfPlayRepositoryProvider = proofOfPlayRepositoryProvider;
    this.navExecutorsProvider = navExecutorsProvider;
  }

  // Same as the constructor; callers must pass the providers in this exact order, because all five
  // parameters differ only by type argument.
  public static MembersInjector<SettingActivity> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ANRWatchDog> anrWatchDogProvider,
      Provider<FirebasePerformanceUtils> firebasePerformanceUtilsProvider,
      Provider<ProofOfPlayRepository> proofOfPlayRepositoryProvider,
      Provider<NavExecutors> navExecutorsProvider) {
    return new SettingActivity_MembersInjector(firebaseAnalyticsProvider, anrWatchDogProvider, firebasePerformanceUtilsProvider, proofOfPlayRepositoryProvider, navExecutorsProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Fields are resolved and assigned one at a time in this order. If a provider throws, the
    // fields before it stay set and the fields after it stay unassigned.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectAnrWatchDog(instance, anrWatchDogProvider.get());
    injectFirebasePerformanceUtils(instance, firebasePerformanceUtilsProvider.get());
    injectProofOfPlayRepository(instance, proofOfPlayRepositoryProvider.get());
    injectNavExecutors(instance, navExecutorsProvider.get());
  }

  // The annotation records the target field's full name; the field is assigned directly, so it
  // must be non-private and visible from this package.
  @InjectedFieldSignature("com.tornerex.player.online.ui.setting.SettingActivity.firebaseAnalytics")
  public static void injectFirebaseAnalytics(SettingActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  // Replaces any ANRWatchDog already on the instance; the argument is not checked for null.
  @InjectedFieldSignature("com.tornerex.player.online.ui.setting.SettingActivity.anrWatchDog")
  public static void injectAnrWatchDog(SettingActivity instance, ANRWatchDog anrWatchDog) {
    instance.anrWatchDog = anrWatchDog;
  }

  // Assigns FirebasePerformanceUtils with the same direct-write rule as the other setters.
  @InjectedFieldSignature("com.tornerex.player.online.ui.setting.SettingActivity.firebasePerformanceUtils")
  public static void injectFirebasePerformanceUtils(SettingActivity instance,
      FirebasePerformanceUtils firebasePerformanceUtils) {
    instance.firebasePerformanceUtils = firebasePerformanceUtils;
  }

  // Assigns the ProofOfPlayRepository the activity uses; here it is only stored.
  @InjectedFieldSignature("com.tornerex.player.online.ui.setting.SettingActivity.proofOfPlayRepository")
  public static void injectProofOfPlayRepository(SettingActivity instance,
      ProofOfPlayRepository proofOfPlayRepository) {
    instance.proofOfPlayRepository = proofOfPlayRepository;
  }

  // Assigned last in injectMembers, so a failure in any earlier provider leaves navExecutors
  // unset.
  @InjectedFieldSignature("com.tornerex.player.online.ui.setting.SettingActivity.navExecutors")
  public static void injectNavExecutors(SettingActivity instance, NavExecutors navExecutors) {
    instance.navExecutors = navExecutors;
  }
}
