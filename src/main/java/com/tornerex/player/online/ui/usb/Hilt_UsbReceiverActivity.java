/*
 * Adds Hilt dependency injection to the USB receiver activity. Once the activity's Context becomes
 * available, the listener registered in the constructor calls inject(). inject() gets the activity
 * component from a lazily created ActivityComponentManager and injects the UsbReceiverActivity.
 * The same manager supplies the SavedStateHandleHolder, which is set up in onCreate and cleared in
 * onDestroy. The view-model factory is wrapped so that Hilt view models are created for this
 * activity.
 */
package com.tornerex.player.online.ui.usb;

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

public abstract class Hilt_UsbReceiverActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Written at most once under componentManagerLock; volatile lets the unlocked first check see a
   * fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps inject() to a single run per instance; it is not synchronized.
   */
  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_UsbReceiverActivity() {
    super();
    _initHiltInternal();
  }

  @SuppressWarnings("deprecation")
  private void _initHiltInternal() {
    // The callback fires during ComponentActivity.onCreate, so injection happens before code that
    // follows super.onCreate.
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
      // An invalid holder has no creation extras yet, so the activity's default view-model
      // creation extras are supplied.
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @CallSuper
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Comes after super.onCreate, so injection has already run by this point.
    initSavedStateHandleHolder();
  }

  @CallSuper
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when onCreate stopped before initSavedStateHandleHolder, so clear is skipped in that
    // case.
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
          // Being public and overridable, createComponentManager lets a subclass choose the
          // manager; this line calls it at most once.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first stops a reentrant call from injecting again; the cast requires the
      // component to implement UsbReceiverActivity_GeneratedInjector and this object to be a
      // UsbReceiverActivity.
      injected = true;
      ((UsbReceiverActivity_GeneratedInjector) this.generatedComponent()).injectUsbReceiverActivity(UnsafeCasts.<UsbReceiverActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory falls back to the superclass factory for view models it does not know about.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
