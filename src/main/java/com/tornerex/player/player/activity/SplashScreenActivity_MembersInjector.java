/*
 * Sets the single injected field of SplashScreenActivity. The stored provider is asked for a
 * FirebasePerformanceUtils each time injectMembers runs, and the static injector assigns that
 * value directly to the activity field.
 */
package com.tornerex.player.player.activity;

import com.tornerex.player.online.utils.firebase.perfomance.FirebasePerformanceUtils;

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
    "KotlinInternalInJava",
    "cast"
})
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  public final Provider<FirebasePerformanceUtils> firebasePerformanceUtilsProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<FirebasePerformanceUtils> firebasePerformanceUtilsProvider) {
    this.firebasePerformanceUtilsProvider = firebasePerformanceUtilsProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<FirebasePerformanceUtils> firebasePerformanceUtilsProvider) {
    return new SplashScreenActivity_MembersInjector(firebasePerformanceUtilsProvider);
  }

  // Must finish before onCreate uses firebasePerformanceUtils; otherwise startTrace there would be
  // called on a null field.
  @Override
  public void injectMembers(SplashScreenActivity instance) {
    injectFirebasePerformanceUtils(instance, firebasePerformanceUtilsProvider.get());
  }

  // Assigns the field directly, so it must stay non-private and match the name in the annotation
  // string.
  @InjectedFieldSignature("com.tornerex.player.player.activity.SplashScreenActivity.firebasePerformanceUtils")
  public static void injectFirebasePerformanceUtils(SplashScreenActivity instance,
      FirebasePerformanceUtils firebasePerformanceUtils) {
    instance.firebasePerformanceUtils = firebasePerformanceUtils;
  }
}
