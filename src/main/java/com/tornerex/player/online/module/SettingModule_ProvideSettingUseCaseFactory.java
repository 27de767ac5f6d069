/*
 * Exposes SettingUseCaseImpl under its SettingUseCase interface. Get resolves the implementation
 * from its provider and passes it to SettingModule.INSTANCE.provideSettingUseCase, whose result
 * becomes the interface binding. No scope or qualifier applies here, so whether callers share one
 * implementation instance depends on how the graph supplies SettingUseCaseImpl.
 */
package com.tornerex.player.online.module;

import com.tornerex.player.online.domain.usecase.setting.SettingUseCase;
import com.tornerex.player.online.domain.usecase.setting.SettingUseCaseImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingModule_ProvideSettingUseCaseFactory implements Factory<SettingUseCase> {
  /**
   * This provider supplies the concrete implementation and is resolved on every get.
   */
  public final Provider<SettingUseCaseImpl> settingUseCaseImplProvider;

  public SettingModule_ProvideSettingUseCaseFactory(
      Provider<SettingUseCaseImpl> settingUseCaseImplProvider) {
    this.settingUseCaseImplProvider = settingUseCaseImplProvider;
  }

  @Override
  public SettingUseCase get() {
    // The implementation is resolved first and then passed through the module to yield the
    // interface type.
    return provideSettingUseCase(settingUseCaseImplProvider.get());
  }

  public static SettingModule_ProvideSettingUseCaseFactory create(
      Provider<SettingUseCaseImpl> settingUseCaseImplProvider) {
    return new SettingModule_ProvideSettingUseCaseFactory(settingUseCaseImplProvider);
  }

  public static SettingUseCase provideSettingUseCase(SettingUseCaseImpl settingUseCaseImpl) {
    // If the module returns null, this throws an exception instead of returning it.
    return Preconditions.checkNotNullFromProvides(SettingModule.INSTANCE.provideSettingUseCase(settingUseCaseImpl));
  }
}
