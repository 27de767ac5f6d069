/*
 * Connects SettingActivity to Hilt's activity component. The constructor registers a context
 * listener that runs field injection once. A lazily built ActivityComponentManager supplies the
 * component. The SavedStateHandleHolder is bound in onCreate and cleared in onDestroy. The default
 * ViewModel factory is wrapped so Hilt ViewModels such as SettingViewModel come from the
 * component.
 */
package com.tornerex.player.online.ui.setting;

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

/** Generated base class to inject dependencies lazily into the correct Activity super class. */
public abstract class Hilt_SettingActivity<VB extends ViewBinding> extends BaseActivity<VB>
        implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread taking the unlocked fast path in componentManager() sees a fully built
   * manager that another thread published under componentManagerLock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Once set, later calls to inject() do nothing, so the fields are assigned only once even if the
   * context listener fires again.
   */
  public boolean injected = false;

  public Hilt_SettingActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so injection runs as soon as the Activity has a context,
    // before code that reads the injected fields.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /**
   * This is used to store SavedStateHandle instances for each ViewModel that is scoped to this
   * Activity.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Only a holder reporting itself invalid receives the default creation extras; a valid holder
    // keeps what it already has.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, because the component manager and the injected state must exist
    // before the holder is fetched.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandleHolder never ran, for example if onCreate did not complete.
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
    // Double-checked locking: the unlocked check avoids taking the lock on every call, and the
    // second check inside the lock stops two threads from each creating a manager.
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
      ((SettingActivity_GeneratedInjector) this.generatedComponent())
          .injectSettingActivity(UnsafeCasts.<SettingActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt-registered ViewModels are built by the component and
    // all others fall back to the default.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
