/*
 * Supplies a HisenseManager to the dependency graph. It takes an application Context from its
 * provider and passes it to JarModule.INSTANCE.provideHisenseManager. The graph builds this
 * factory once through create and then calls get whenever the manager is needed. The Singleton
 * scope appears only as metadata, so any caching happens outside this class.
 */
package com.tornerex.player.online.module;

import android.content.Context;

import com.hisense.hotel.HisenseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class JarModule_ProvideHisenseManagerFactory implements Factory<HisenseManager> {
  /**
   * This provider is kept unresolved and is queried on every get call, so no Context is ever
   * stored in the factory.
   */
  public final Provider<Context> contextProvider;

  public JarModule_ProvideHisenseManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HisenseManager get() {
    // The Context is resolved first and then handed to the static provide method. Callers that
    // already hold a Context can skip the factory and call that method directly.
    return provideHisenseManager(contextProvider.get());
  }

  public static JarModule_ProvideHisenseManagerFactory create(
      Provider<Context> contextProvider) {
    return new JarModule_ProvideHisenseManagerFactory(contextProvider);
  }

  public static HisenseManager provideHisenseManager(Context context) {
    // If the module method returns null, this check throws an exception instead of passing null
    // into the graph.
    return Preconditions.checkNotNullFromProvides(JarModule.INSTANCE.provideHisenseManager(context));
  }
}
