/*
 * Gives RegisterOnlineActivity its dependency-injection setup through Hilt. One
 * ActivityComponentManager is created lazily per activity and shared by every call to
 * componentManager(). The activity's fields are injected once, when a context first becomes
 * available. A SavedStateHandleHolder is bound from onCreate and cleared in onDestroy. View models
 * are created through a factory backed by the same component.
 */
package com.tornerex.player.online.ui.registeronline;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tornerex.player.online.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RegisterOnlineActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile so the double-checked creation in componentManager() hands other threads a
   * fully built manager, never a partly built one.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Ensures inject() does its work only on its first call, even if the context-available callback
   * fires more than once.
   */
  public boolean injected = false;

  public Hilt_RegisterOnlineActivity() {
    super();
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    // The androidx activity sends context-available callbacks before onCreate, so injected fields
    // are already set when subclass onCreate code reads them.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  public final void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Extras are supplied only when the holder reports itself invalid, so the holder can build a
    // SavedStateHandle from the activity's default creation extras.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder stays null if the activity is destroyed before initSavedStateHandleHolder runs,
    // so clearing it is skipped in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check avoids locking once the manager exists. The second check, made under the
    // lock, stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((RegisterOnlineActivity_GeneratedInjector) this.generatedComponent()).injectRegisterOnlineActivity(UnsafeCasts.<RegisterOnlineActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform's default factory so that view models registered with Hilt are built by
    // the component, while other view models fall back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
