/*
 * Produces DeleteErrorLogsUseCase objects for Dagger from a single ErrorRepository provider. get
 * fetches the repository from that provider on each call and passes it to newInstance, which
 * constructs a new use case every time.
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
public final class DeleteErrorLogsUseCase_Factory implements Factory<DeleteErrorLogsUseCase> {
  public final Provider<ErrorRepository> errorRepositoryProvider;

  public DeleteErrorLogsUseCase_Factory(Provider<ErrorRepository> errorRepositoryProvider) {
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public DeleteErrorLogsUseCase get() {
    // Whether repeated calls share one ErrorRepository depends entirely on the provider passed in,
    // since this class never caches what it receives.
    return newInstance(errorRepositoryProvider.get());
  }

  public static DeleteErrorLogsUseCase_Factory create(
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new DeleteErrorLogsUseCase_Factory(errorRepositoryProvider);
  }

  public static DeleteErrorLogsUseCase newInstance(ErrorRepository errorRepository) {
    return new DeleteErrorLogsUseCase(errorRepository);
  }
}
