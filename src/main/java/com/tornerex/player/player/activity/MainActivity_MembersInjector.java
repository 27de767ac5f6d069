/*
 * Fills five injected fields of a MainActivity. The constructor, or create, stores one provider
 * per dependency. injectMembers asks each provider for a value and passes it to the matching
 * static injector, which assigns the activity field directly. The static injectors can also be
 * called on their own to set a single field. Nothing is cached, so every injectMembers call
 * fetches values from the providers again.
 */
package com.tornerex.player.player.activity;

import android.media.projection.MediaProjectionManager;

import com.github.anrwatchdog.ANRWatchDog;
import com.tornerex.player.online.data.local.repository.proofofplay.POPDataRepository;
import com.tornerex.player.online.data.local.repository.proofofplay.ProofOfPlayRepository;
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
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Providers are kept instead of values, so each value is fetched only when injectMembers runs,
  // not when this injector is built.
  public final Provider<ANRWatchDog> anrWatchDogProvider;

  public final Provider<FirebasePerformanceUtils> firebasePerformanceUtilsProvider;

  public final Provider<MediaProjectionManager> mediaProjectionManagerProvider;

  public final Provider<ProofOfPlayRepository> proofOfPlayRepositoryProvider;

  public final Provider<POPDataRepository> popDataRepositoryProvider;

  public MainActivity_MembersInjector(Provider<ANRWatchDog> anrWatchDogProvider,
      Provider<FirebasePerformanceUtils> firebasePerformanceUtilsProvider,
      Provider<MediaProjectionManager> mediaProjectionManagerProvider,
      Provider<ProofOfPlayRepository> proofOfPlayRepositoryProvider,
      Provider<POPDataRepository> popDataRepositoryProvider) {
    this.anrWatchDogProvider = anrWatchDogProvider;
    this.firebasePerformanceUtilsProvider = firebasePerformanceUtilsProvider;
    this.mediaProjectionManagerProvider = mediaProjectionManagerProvider;
    this.proofOfPlayRepositoryProvider = proofOfPlayRepositoryProvider;
    this.popDataRepositoryProvider = popDataRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<ANRWatchDog> anrWatchDogProvider,
      Provider<FirebasePerformanceUtils> firebasePerformanceUtilsProvider,
      Provider<MediaProjectionManager> mediaProjectionManagerProvider,
      Provider<ProofOfPlayRepository> proofOfPlayRepositoryProvider,
      Provider<POPDataRepository> popDataRepositoryProvider) {
    return new MainActivity_MembersInjector(anrWatchDogProvider, firebasePerformanceUtilsProvider, mediaProjectionManagerProvider, proofOfPlayRepositoryProvider, popDataRepositoryProvider);
  }

  // Assigns in a fixed order: watch dog, performance utils, media projection manager,
  // proof-of-play repository, then POP data repository. If a provider throws, the fields after it
  // stay unset.
  @Override
  public void injectMembers(MainActivity instance) {
    injectAnrWatchDog(instance, anrWatchDogProvider.get());
    injectFirebasePerformanceUtils(instance, firebasePerformanceUtilsProvider.get());
    injectMediaProjectionManager(instance, mediaProjectionManagerProvider.get());
    injectProofOfPlayRepository(instance, proofOfPlayRepositoryProvider.get());
    injectPopDataRepository(instance, popDataRepositoryProvider.get());
  }

  // Writes straight to the field, so MainActivity.anrWatchDog must stay non-private and keep the
  // name recorded in the annotation.
  @InjectedFieldSignature("com.tornerex.player.player.activity.MainActivity.anrWatchDog")
  public static void injectAnrWatchDog(MainActivity instance, ANRWatchDog anrWatchDog) {
    instance.anrWatchDog = anrWatchDog;
  }

  // Like the other injectors, this overwrites any value already in the field; passing null clears
  // it.
  @InjectedFieldSignature("com.tornerex.player.player.activity.MainActivity.firebasePerformanceUtils")
  public static void injectFirebasePerformanceUtils(MainActivity instance,
      FirebasePerformanceUtils firebasePerformanceUtils) {
    instance.firebasePerformanceUtils = firebasePerformanceUtils;
  }

  // Sets mediaProjectionManager with no check, storing whatever instance the provider supplied.
  @InjectedFieldSignature("com.tornerex.player.player.activity.MainActivity.mediaProjectionManager")
  public static void injectMediaProjectionManager(MainActivity instance,
      MediaProjectionManager mediaProjectionManager) {
    instance.mediaProjectionManager = mediaProjectionManager;
  }

  // Assigns the proof-of-play repository. Renaming the field means changing both this assignment
  // and the annotation string.
  @InjectedFieldSignature("com.tornerex.player.player.activity.MainActivity.proofOfPlayRepository")
  public static void injectProofOfPlayRepository(MainActivity instance,
      ProofOfPlayRepository proofOfPlayRepository) {
    instance.proofOfPlayRepository = proofOfPlayRepository;
  }

  // Assigns the POP data repository, the last field filled by injectMembers.
  @InjectedFieldSignature("com.tornerex.player.player.activity.MainActivity.popDataRepository")
  public static void injectPopDataRepository(MainActivity instance,
      POPDataRepository popDataRepository) {
    instance.popDataRepository = popDataRepository;
  }
}
