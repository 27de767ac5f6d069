/*
 * Creates RegisterOnlineViewModel instances by taking an AccountRepository from the held provider
 * and passing it to the view model's constructor.
 */
package com.tornerex.player.online.ui.registeronline;

import com.tornerex.player.online.data.repository.account.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterOnlineViewModel_Factory implements Factory<RegisterOnlineViewModel> {
  public final Provider<AccountRepository> repositoryProvider;

  public RegisterOnlineViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterOnlineViewModel get() {
    // Every get() builds a new view model and asks the provider for a repository again, so nothing
    // is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static RegisterOnlineViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new RegisterOnlineViewModel_Factory(repositoryProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds a repository.
   */
  public static RegisterOnlineViewModel newInstance(AccountRepository repository) {
    return new RegisterOnlineViewModel(repository);
  }
}
