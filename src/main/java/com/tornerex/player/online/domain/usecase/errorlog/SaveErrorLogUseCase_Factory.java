/*
 * Builds SaveErrorLogUseCase objects for Dagger from one ErrorRepository provider. The provider is
 * held in repositoryProvider. get pulls a repository from it each time and passes that to
 * newInstance, which calls the constructor. No instance is cached here, so each get returns a new
 * use case.
 */
package com.tornerex.player.online.domain.usecase.errorlog;

import com.tornerex.player.online.data.repository.error.ErrorRepository;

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
public final class SaveErrorLogUseCase_Factory implements Factory<SaveErrorLogUseCase> {
  public final Provider<ErrorRepository> repositoryProvider;

  public SaveErrorLogUseCase_Factory(Provider<ErrorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // A null repositoryProvider fails here with a NullPointerException, not at construction.
  @Override
  public SaveErrorLogUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveErrorLogUseCase_Factory create(
      Provider<ErrorRepository> repositoryProvider) {
    return new SaveErrorLogUseCase_Factory(repositoryProvider);
  }

  public static SaveErrorLogUseCase newInstance(ErrorRepository repository) {
    return new SaveErrorLogUseCase(repository);
  }
}
