/*
 * Creates ErrorLogViewModel instances from two use cases, one for saving error logs and one for
 * reading them, each taken from its own provider when get() is called. The factory keeps only
 * providers, so every get() yields a new view model with freshly resolved use cases and shares no
 * state between calls. newInstance() is the entry point when both use cases are already in hand,
 * and create() is the entry point when only providers are.
 */
package com.tornerex.player.online.ui.errorlog;

import com.tornerex.player.online.domain.usecase.errorlog.GetErrorLogsUseCase;
import com.tornerex.player.online.domain.usecase.errorlog.SaveErrorLogUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorLogViewModel_Factory implements Factory<ErrorLogViewModel> {
  public final Provider<SaveErrorLogUseCase> saveErrorLogUseCaseProvider;

  public final Provider<GetErrorLogsUseCase> getErrorLogsUseCaseProvider;

  public ErrorLogViewModel_Factory(Provider<SaveErrorLogUseCase> saveErrorLogUseCaseProvider,
      Provider<GetErrorLogsUseCase> getErrorLogsUseCaseProvider) {
    this.saveErrorLogUseCaseProvider = saveErrorLogUseCaseProvider;
    this.getErrorLogsUseCaseProvider = getErrorLogsUseCaseProvider;
  }

  @Override
  public ErrorLogViewModel get() {
    return newInstance(saveErrorLogUseCaseProvider.get(), getErrorLogsUseCaseProvider.get());
  }

  public static ErrorLogViewModel_Factory create(
      Provider<SaveErrorLogUseCase> saveErrorLogUseCaseProvider,
      Provider<GetErrorLogsUseCase> getErrorLogsUseCaseProvider) {
    return new ErrorLogViewModel_Factory(saveErrorLogUseCaseProvider, getErrorLogsUseCaseProvider);
  }

  public static ErrorLogViewModel newInstance(SaveErrorLogUseCase saveErrorLogUseCase,
      GetErrorLogsUseCase getErrorLogsUseCase) {
    return new ErrorLogViewModel(saveErrorLogUseCase, getErrorLogsUseCase);
  }
}
