/*
 * Wires Hilt dependency injection into MainActivity. The constructor registers a listener so
 * that inject() runs once the activity's Context is available. inject() gets the activity
 * component from a lazily built ActivityComponentManager and has it inject the MainActivity.
 * onCreate then takes the SavedStateHandleHolder from that same manager, and onDestroy clears it.
 * The default view-model factory is wrapped so that Hilt view models resolve against this
 * activity.
 */
package com.tornerex.player.player.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Built at most once by componentManager() using double-checked locking; volatile so that a
   * thread reading it outside the lock sees a fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes inject() run only once per instance; it is a plain field and not synchronized.
   */
  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_MainActivity() {
    super();
    _initHiltInternal();
  }

  @SuppressWarnings("deprecation")
  private void _initHiltInternal() {
    // androidx dispatches this callback inside ComponentActivity.onCreate, so the fields are
    // injected before code placed after super.onCreate runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      // An invalid holder has no view-model creation extras yet, so the activity's default extras
      // are supplied.
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @CallSuper
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so by this point the context callback has already injected the
    // activity.
    initSavedStateHandleHolder();
  }

  @CallSuper
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Still null if onCreate never reached initSavedStateHandleHolder, so the check avoids a
    // NullPointerException.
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
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // createComponentManager is public and not final, so a subclass can replace the manager;
          // it is called at most once here.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a reentrant call returns without injecting twice; the
      // cast assumes the component implements MainActivity_GeneratedInjector and that this object
      // is a MainActivity.
      injected = true;
      ((MainActivity_GeneratedInjector) this.generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback for view models that Hilt does not
    // provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
