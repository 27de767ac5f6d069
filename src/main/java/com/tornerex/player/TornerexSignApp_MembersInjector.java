/*
 * Fills eleven fields of a TornerexSignApp instance from providers captured at construction. create
 * and the constructor store one Provider per dependency. injectMembers then calls get on each in a
 * fixed order and passes the result to the matching static inject method, which writes a single
 * field. The static methods can also be called alone to set one field.
 */
package com.tornerex.player;

import android.media.projection.MediaProjectionManager;

import androidx.hilt.work.HiltWorkerFactory;

import com.github.anrwatchdog.ANRWatchDog;
import com.tornerex.player.online.data.local.repository.proofofplay.POPDataRepository;
import com.tornerex.player.online.data.local.repository.proofofplay.ProofOfPlayRepository;
import com.tornerex.player.online.data.repository.account.AccountRepository;
import com.tornerex.player.online.data.repository.error.ErrorRepository;
import com.tornerex.player.online.data.repository.layout.mapping.LayoutMappingRepository;
import com.tornerex.player.online.data.repository.layout.xml.LayoutRepository;
import com.tornerex.player.online.data.repository.proofofplay.POPRepository;
import com.tornerex.player.online.data.repository.setting.SettingRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * QualifierMetadata lists no qualifiers, so each field is matched to its binding by type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class TornerexSignApp_MembersInjector implements MembersInjector<TornerexSignApp> {
  /**
   * Fields are final and set once in the constructor. get is called on each one every time
   * injectMembers runs, and whether that returns a shared or a fresh object depends on the
   * binding's scope, not on this class.
   */
  public final Provider<HiltWorkerFactory> workerFactoryProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<LayoutMappingRepository> layoutMappingRepositoryProvider;

  public final Provider<LayoutRepository> layoutRepositoryProvider;

  public final Provider<ANRWatchDog> anrWatchDogProvider;

  public final Provider<MediaProjectionManager> mediaProjectionManagerProvider;

  public final Provider<ProofOfPlayRepository> proofOfPlayRepositoryProvider;

  public final Provider<POPDataRepository> popDataRepositoryProvider;

  public final Provider<POPRepository> popRepositoryProvider;

  public final Provider<SettingRepository> settingRepositoryProvider;

  public final Provider<ErrorRepository> errorLogRepositoryProvider;

  /**
   * Stores the providers without calling them, so nothing is built until injectMembers runs.
   */
  public TornerexSignApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LayoutMappingRepository> layoutMappingRepositoryProvider,
      Provider<LayoutRepository> layoutRepositoryProvider,
      Provider<ANRWatchDog> anrWatchDogProvider,
      Provider<MediaProjectionManager> mediaProjectionManagerProvider,
      Provider<ProofOfPlayRepository> proofOfPlayRepositoryProvider,
      Provider<POPDataRepository> popDataRepositoryProvider,
      Provider<POPRepository> popRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<ErrorRepository> errorLogRepositoryProvider) {
    // Each provider is kept as given, so a null provider only fails later, when injectMembers
    // calls get on it.
    this.workerFactoryProvider = workerFactoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.layoutMappingRepositoryProvider = layoutMappingRepositoryProvider;
    this.layoutRepositoryProvider = layoutRepositoryProvider;
    this.anrWatchDogProvider = anrWatchDogProvider;
    this.mediaProjectionManagerProvider = mediaProjectionManagerProvider;
    this.proofOfPlayRepositoryProvider = proofOfPlayRepositoryProvider;
    this.popDataRepositoryProvider = popDataRepositoryProvider;
    this.popRepositoryProvider = popRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  /**
   * Forwards to the constructor with the arguments in the same order; the return type exposes only
   * MembersInjector.
   */
  public static MembersInjector<TornerexSignApp> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LayoutMappingRepository> layoutMappingRepositoryProvider,
      Provider<LayoutRepository> layoutRepositoryProvider,
      Provider<ANRWatchDog> anrWatchDogProvider,
      Provider<MediaProjectionManager> mediaProjectionManagerProvider,
      Provider<ProofOfPlayRepository> proofOfPlayRepositoryProvider,
      Provider<POPDataRepository> popDataRepositoryProvider,
      Provider<POPRepository> popRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<ErrorRepository> errorLogRepositoryProvider) {
    return new TornerexSignApp_MembersInjector(workerFactoryProvider, accountRepositoryProvider, layoutMappingRepositoryProvider, layoutRepositoryProvider, anrWatchDogProvider, mediaProjectionManagerProvider, proofOfPlayRepositoryProvider, popDataRepositoryProvider, popRepositoryProvider, settingRepositoryProvider, errorLogRepositoryProvider);
  }

  /**
   * A null instance throws NullPointerException at the first assignment, after
   * workerFactoryProvider.get has already run. Calling it again overwrites all eleven fields.
   */
  @Override
  public void injectMembers(TornerexSignApp instance) {
    // The calls run in this order; if one get throws, fields set earlier keep their new values and
    // later ones keep whatever they held.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectLayoutMappingRepository(instance, layoutMappingRepositoryProvider.get());
    injectLayoutRepository(instance, layoutRepositoryProvider.get());
    injectAnrWatchDog(instance, anrWatchDogProvider.get());
    injectMediaProjectionManager(instance, mediaProjectionManagerProvider.get());
    injectProofOfPlayRepository(instance, proofOfPlayRepositoryProvider.get());
    injectPopDataRepository(instance, popDataRepositoryProvider.get());
    injectPopRepository(instance, popRepositoryProvider.get());
    injectSettingRepository(instance, settingRepositoryProvider.get());
    injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
  }

  /**
   * InjectedFieldSignature records the fully qualified field each method writes. The direct
   * assignment from this package means the field cannot be private.
   */
  @InjectedFieldSignature("com.tornerex.player.TornerexSignApp.workerFactory")
  public static void injectWorkerFactory(TornerexSignApp instance,
      HiltWorkerFactory workerFactory) {
    // Overwrites any value already in the field without checking it.
    instance.workerFactory = workerFactory;
  }

  @InjectedFieldSignature("com.tornerex.player.TornerexSignApp.accountRepository")
  public static void injectAccountRepository(TornerexSignApp instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("com.tornerex.player.TornerexSignApp.layoutMappingRepository")
  public static void injectLayoutMappingRepository(TornerexSignApp instance,
      LayoutMappingRepository layoutMappingRepository) {
    instance.layoutMappingRepository = layoutMappingRepository;
  }

  @InjectedFieldSignature("com.tornerex.player.TornerexSignApp.layoutRepository")
  public static void injectLayoutRepository(TornerexSignApp instance,
      LayoutRepository layoutRepository) {
    instance.layoutRepository = layoutRepository;
  }

  /**
   * Only stores the ANRWatchDog instance; nothing here starts it.
   */
  @InjectedFieldSignature("com.tornerex.player.TornerexSignApp.anrWatchDog")
  public static void injectAnrWatchDog(TornerexSignApp instance, ANRWatchDog anrWatchDog) {
    instance.anrWatchDog = anrWatchDog;
  }

  @InjectedFieldSignature("com.tornerex.player.TornerexSignApp.mediaProjectionManager")
  public static void injectMediaProjectionManager(TornerexSignApp instance,
      MediaProjectionManager mediaProjectionManager) {
    instance.mediaProjectionManager = mediaProjectionManager;
  }

  /**
   * ProofOfPlayRepository, POPDataRepository and POPRepository are distinct types written to three
   * separate fields, each from its own provider.
   */
  @InjectedFieldSignature("com.tornerex.player.TornerexSignApp.proofOfPlayRepository")
  public static void injectProofOfPlayRepository(TornerexSignApp instance,
      ProofOfPlayRepository proofOfPlayRepository) {
    instance.proofOfPlayRepository = proofOfPlayRepository;
  }

  @InjectedFieldSignature("com.tornerex.player.TornerexSignApp.popDataRepository")
  public static void injectPopDataRepository(TornerexSignApp instance,
      POPDataRepository popDataRepository) {
    instance.popDataRepository = popDataRepository;
  }

  @InjectedFieldSignature("com.tornerex.player.TornerexSignApp.popRepository")
  public static void injectPopRepository(TornerexSignApp instance, POPRepository popRepository) {
    instance.popRepository = popRepository;
  }

  @InjectedFieldSignature("com.tornerex.player.TornerexSignApp.settingRepository")
  public static void injectSettingRepository(TornerexSignApp instance,
      SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }

  /**
   * Last field written by injectMembers; an ErrorRepository arrives under the field name
   * errorLogRepository.
   */
  @InjectedFieldSignature("com.tornerex.player.TornerexSignApp.errorLogRepository")
  public static void injectErrorLogRepository(TornerexSignApp instance,
      ErrorRepository errorLogRepository) {
    instance.errorLogRepository = errorLogRepository;
  }
}
