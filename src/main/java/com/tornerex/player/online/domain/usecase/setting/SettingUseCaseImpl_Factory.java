/*
 * Creates SettingUseCaseImpl objects for Dagger from a SettingRepository provider. Only the
 * provider is stored at construction. Each get call fetches a repository and wraps it in a new
 * SettingUseCaseImpl through newInstance, so calls never share a use case object through this
 * factory.
 */
package com.tornerex.player.online.domain.usecase.setting;

import com.tornerex.player.online.data.repository.setting.SettingRepository;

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
    "KotlinInternalInJava",
    "cast"
})
public final class SettingUseCaseImpl_Factory implements Factory<SettingUseCaseImpl> {
  public final Provider<SettingRepository> repositoryProvider;

  public SettingUseCaseImpl_Factory(Provider<SettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static SettingUseCaseImpl_Factory create(
      Provider<SettingRepository> repositoryProvider) {
    return new SettingUseCaseImpl_Factory(repositoryProvider);
  }

  // Takes the SettingRepository interface type, so any implementation the caller holds can be
  // passed straight to the constructor.
  public static SettingUseCaseImpl newInstance(SettingRepository repository) {
    return new SettingUseCaseImpl(repository);
  }
}
