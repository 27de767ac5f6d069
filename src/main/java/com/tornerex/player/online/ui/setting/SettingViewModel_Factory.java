/*
 * Builds SettingViewModel from an Application and a SettingUseCase. create only wraps the
 * providers and resolves nothing. get() pulls one value from each provider and passes them to
 * newInstance, which calls the constructor.
 */
package com.tornerex.player.online.ui.setting;

import android.app.Application;

import com.tornerex.player.online.domain.usecase.setting.SettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<SettingUseCase> settingUseCaseProvider;

  public SettingViewModel_Factory(Provider<Application> appProvider,
      Provider<SettingUseCase> settingUseCaseProvider) {
    this.appProvider = appProvider;
    this.settingUseCaseProvider = settingUseCaseProvider;
  }

  @Override
  public SettingViewModel get() {
    // Every call creates a new SettingViewModel. Provider order, Application then SettingUseCase,
    // matches the constructor's parameter order.
    return newInstance(appProvider.get(), settingUseCaseProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<Application> appProvider,
      Provider<SettingUseCase> settingUseCaseProvider) {
    return new SettingViewModel_Factory(appProvider, settingUseCaseProvider);
  }

  // Static so code holding ready values can build the ViewModel without any providers.
  public static SettingViewModel newInstance(Application app, SettingUseCase settingUseCase) {
    return new SettingViewModel(app, settingUseCase);
  }
}
