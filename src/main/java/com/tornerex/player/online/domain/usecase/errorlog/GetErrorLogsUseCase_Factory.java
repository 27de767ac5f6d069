/*
 * Supplies GetErrorLogsUseCase objects to Dagger, each built around an ErrorRepository drawn from
 * the stored provider. create and the constructor only record the provider. get queries it afresh
 * and passes the result to newInstance, so every call returns a new use case.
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
public final class GetErrorLogsUseCase_Factory implements Factory<GetErrorLogsUseCase> {
  public final Provider<ErrorRepository> errorRepositoryProvider;

  public GetErrorLogsUseCase_Factory(Provider<ErrorRepository> errorRepositoryProvider) {
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public GetErrorLogsUseCase get() {
    return newInstance(errorRepositoryProvider.get());
  }

  public static GetErrorLogsUseCase_Factory create(
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new GetErrorLogsUseCase_Factory(errorRepositoryProvider);
  }

  public static GetErrorLogsUseCase newInstance(ErrorRepository errorRepository) {
    // Lets callers that already own an ErrorRepository build the use case without going through a
    // provider.
    return new GetErrorLogsUseCase(errorRepository);
  }
}
