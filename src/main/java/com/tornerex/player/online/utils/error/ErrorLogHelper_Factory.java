/*
 * Builds ErrorLogHelper objects from an AccountApi provider and a Context provider qualified as
 * the application context. get() asks each provider for a value on every call and passes both to
 * newInstance. As a result, each call creates a new ErrorLogHelper unless something outside this
 * class caches the result.
 */
package com.tornerex.player.online.utils.error;

import android.content.Context;

import com.tornerex.player.online.data.remote.api.AccountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ErrorLogHelper_Factory implements Factory<ErrorLogHelper> {
  public final Provider<AccountApi> apiProvider;

  public final Provider<Context> contextProvider;

  public ErrorLogHelper_Factory(Provider<AccountApi> apiProvider,
      Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorLogHelper get() {
    // The api comes first and the context second, which matches the ErrorLogHelper constructor.
    return newInstance(apiProvider.get(), contextProvider.get());
  }

  public static ErrorLogHelper_Factory create(Provider<AccountApi> apiProvider,
      Provider<Context> contextProvider) {
    return new ErrorLogHelper_Factory(apiProvider, contextProvider);
  }

  // Static, so callers that already hold both values can build an ErrorLogHelper without any
  // providers.
  public static ErrorLogHelper newInstance(AccountApi api, Context context) {
    return new ErrorLogHelper(api, context);
  }
}
