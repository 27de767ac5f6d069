/*
 * Builds the app's dependency graph as a tree of nested components. At the root is one
 * singleton-level component created from an ApplicationContextModule. Below it sit per-activity
 * retained components, then activities, fragments, views, view models and services, each made by a
 * small builder that checks its required argument before construction. Every child keeps
 * references to all of its ancestors, so it can reach their bindings without copying them. Shared
 * objects such as network clients, databases and DAOs live in the singleton component behind
 * memoizing providers, while repositories, use cases and view models are rebuilt on each request.
 * Activities and the application get their fields through inject methods that pull from these
 * providers.
 */
package com.tornerex.player;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.media.projection.MediaProjectionManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.github.anrwatchdog.ANRWatchDog;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.tornerex.player.online.data.local.dao.log.ErrorLogDao;
import com.tornerex.player.online.data.local.dao.log.LogDao;
import com.tornerex.player.online.data.local.dao.proofofplay.POPDataDao;
import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDao;
import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDaoJava;
import com.tornerex.player.online.data.local.database.TornerexDB;
import com.tornerex.player.online.data.local.database.ProofOfPlayDB;
import com.tornerex.player.online.data.local.repository.proofofplay.POPDataRepository;
import com.tornerex.player.online.data.local.repository.proofofplay.ProofOfPlayRepository;
import com.tornerex.player.online.data.remote.api.AccountApi;
import com.tornerex.player.online.data.remote.api.LayoutApi;
import com.tornerex.player.online.data.remote.api.LayoutMappingApi;
import com.tornerex.player.online.data.remote.api.ProofOfPlayApi;
import com.tornerex.player.online.data.repository.account.AccountRepository;
import com.tornerex.player.online.data.repository.error.ErrorRepository;
import com.tornerex.player.online.data.repository.layout.mapping.LayoutMappingRepository;
import com.tornerex.player.online.data.repository.layout.xml.LayoutRepository;
import com.tornerex.player.online.data.repository.proofofplay.POPRepository;
import com.tornerex.player.online.data.repository.setting.SettingRepository;
import com.tornerex.player.online.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.tornerex.player.online.domain.usecase.errorlog.GetErrorLogsUseCase;
import com.tornerex.player.online.domain.usecase.errorlog.SaveErrorLogUseCase;
import com.tornerex.player.online.domain.usecase.setting.SettingUseCase;
import com.tornerex.player.online.domain.usecase.setting.SettingUseCaseImpl;
import com.tornerex.player.online.module.ANRWatchDogModule_ProvideANRWatchDogFactory;
import com.tornerex.player.online.module.AccountModule_ProvideAccountRepositoryFactory;
import com.tornerex.player.online.module.AccountModule_ProvideApiServiceFactory;
import com.tornerex.player.online.module.AppModule_ProvideErrorLogDaoFactory;
import com.tornerex.player.online.module.AppModule_ProvideLogDaoFactory;
import com.tornerex.player.online.module.AppModule_ProvideMediaProjectionManagerFactory;
import com.tornerex.player.online.module.AppModule_ProvideNavExecutorsFactory;
import com.tornerex.player.online.module.AppModule_ProvidePOPDaoFactory;
import com.tornerex.player.online.module.AppModule_ProvideTornerexDBFactory;
import com.tornerex.player.online.module.AppModule_ProvideProofOfPlayDBFactory;
import com.tornerex.player.online.module.AppModule_ProvideProofOfPlayDaoFactory;
import com.tornerex.player.online.module.AppModule_ProvideProofOfPlayDaoJavaFactory;
import com.tornerex.player.online.module.ErrorModule_ProvideErrorRepositoryFactory;
import com.tornerex.player.online.module.FirebaseModule_ProvideFirebaseAnalyticsFactory;
import com.tornerex.player.online.module.FirebaseModule_ProvideFirebasePerformanceFactory;
import com.tornerex.player.online.module.JarModule_ProvideTCLDeviceManagerFactory;
import com.tornerex.player.online.module.LayoutModule_ProvideLayoutApiServiceFactory;
import com.tornerex.player.online.module.LayoutModule_ProvideLayoutMappingApiServiceFactory;
import com.tornerex.player.online.module.LayoutModule_ProvideLayoutMappingRepositoryFactory;
import com.tornerex.player.online.module.LayoutModule_ProvideLayoutRepositoryFactory;
import com.tornerex.player.online.module.ProofOfPlayModule_ProvidePOPApiServiceFactory;
import com.tornerex.player.online.module.ProofOfPlayModule_ProvidePOPRepositoryFactory;
import com.tornerex.player.online.module.SettingModule_ProvideSettingRepositoryFactory;
import com.tornerex.player.online.module.SettingModule_ProvideSettingUseCaseFactory;
import com.tornerex.player.online.module.SharedPreferencesModule_ProvideSharedPreferencesFactory;
import com.tornerex.player.online.network.BaseUrlManager;
import com.tornerex.player.online.network.NetworkModule_ProvideBaseUrlManagerFactory;
import com.tornerex.player.online.network.NetworkModule_ProvideNetworkProviderFactory;
import com.tornerex.player.online.network.NetworkModule_ProvideRetrofitFactory;
import com.tornerex.player.online.network.NetworkModule_ProvideUsingXMLNetworkProviderFactory;
import com.tornerex.player.online.network.NetworkModule_ProvideUsingXMLRetrofitFactory;
import com.tornerex.player.online.network.NetworkProvider;
import com.tornerex.player.online.ui.errorlog.ErrorLogViewModel;
import com.tornerex.player.online.ui.errorlog.ErrorLogViewModel_HiltModules;
import com.tornerex.player.online.ui.errorlog.ErrorLogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.tornerex.player.online.ui.errorlog.ErrorLogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.tornerex.player.online.ui.registeronline.RegisterOnlineActivity;
import com.tornerex.player.online.ui.registeronline.RegisterOnlineActivity_MembersInjector;
import com.tornerex.player.online.ui.registeronline.RegisterOnlineViewModel;
import com.tornerex.player.online.ui.registeronline.RegisterOnlineViewModel_HiltModules;
import com.tornerex.player.online.ui.registeronline.RegisterOnlineViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.tornerex.player.online.ui.registeronline.RegisterOnlineViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.tornerex.player.online.ui.setting.SettingActivity;
import com.tornerex.player.online.ui.setting.SettingActivity_MembersInjector;
import com.tornerex.player.online.ui.setting.SettingViewModel;
import com.tornerex.player.online.ui.setting.SettingViewModel_HiltModules;
import com.tornerex.player.online.ui.setting.SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.tornerex.player.online.ui.setting.SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.tornerex.player.online.ui.setup.SetupActivity;
import com.tornerex.player.online.ui.setup.SetupActivity_MembersInjector;
import com.tornerex.player.online.ui.usb.UsbReceiverActivity;
import com.tornerex.player.online.utils.firebase.perfomance.FirebasePerformanceUtils;
import com.tornerex.player.online.utils.thread.NavExecutors;
import com.tornerex.player.player.activity.MainActivity;
import com.tornerex.player.player.activity.MainActivity_MembersInjector;
import com.tornerex.player.player.activity.SplashScreenActivity;
import com.tornerex.player.player.activity.SplashScreenActivity_MembersInjector;
import com.fensarel.extmanager.device.TDeviceManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * Entry point for the graph. Callers get a Builder, supply the application context module and call
 * build to get the root component, from which all other components descend.
 */
@DaggerGenerated
public final class DaggerTornerexSignApp_HiltComponents_SingletonC {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Must be set before build. If it is left null, build fails the builder requirement check
     * instead of producing a component without a context.
     */
    public ApplicationContextModule applicationContextModule;

    /**
     * Rejects null at once through checkNotNull, so a null module fails here rather than later in
     * build. Calling it twice keeps the last module passed.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each call constructs a new SingletonCImpl with its own memoized providers. Two calls
     * therefore yield two independent graphs that share no singletons.
     */
    public TornerexSignApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for components bound to a view inside a fragment. The four ancestor components come
   * from the FragmentCImpl that creates it, and only the view is supplied by the caller.
   */
  public static final class ViewWithFragmentCBuilder implements TornerexSignApp_HiltComponents.ViewWithFragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    /**
     * Stays null until view() is called; if it is never set, build throws instead of constructing
     * the component.
     */
    public View view;

    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TornerexSignApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Same pattern as ViewWithFragmentCBuilder, but for views attached directly to an activity, so
   * it carries no fragment component.
   */
  public static final class ViewCBuilder implements TornerexSignApp_HiltComponents.ViewC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TornerexSignApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Collects the SavedStateHandle and ViewModelLifecycle for one view model creation. Both are
   * mandatory: build checks them in turn and fails on the first one that was never set.
   */
  public static final class ViewModelCBuilder implements TornerexSignApp_HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public TornerexSignApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * ActivityRetainedCImpl returns a fresh one of these from every activityComponentBuilder call.
   * One retained component can therefore back several ActivityCImpl instances, which all share its
   * retained lifecycle.
   */
  public static final class ActivityCBuilder implements TornerexSignApp_HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public TornerexSignApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Fragment builder handed out by ActivityCImpl. The fragment component it builds inherits that
   * activity's ancestors, so fragment-level code resolves singleton and activity bindings through
   * the stored references.
   */
  public static final class FragmentCBuilder implements TornerexSignApp_HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public TornerexSignApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Services hang directly off the singleton component and skip the retained and activity levels.
   * Only application-wide bindings can be reached from a service component.
   */
  public static final class ServiceCBuilder implements TornerexSignApp_HiltComponents.ServiceC.Builder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public TornerexSignApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Declares no bindings of its own; it only gives view-in-fragment injection a component with the
   * full ancestor chain.
   */
  public static final class ViewWithFragmentCImpl extends TornerexSignApp_HiltComponents.ViewWithFragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    /**
     * This self reference lets nested classes and builders refer to every level of the chain,
     * including the current one, by the same naming pattern.
     */
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * View component for activity-owned views. Like ViewWithFragmentCImpl, it adds no bindings and
   * only exposes its ancestors.
   */
  public static final class ViewCImpl extends TornerexSignApp_HiltComponents.ViewC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * A new instance is made for each view model request through ViewModelCBuilder. Its three
   * providers are the only way this component yields view models, and getHiltViewModelMap keys
   * them by class name.
   */
  public static final class ViewModelCImpl extends TornerexSignApp_HiltComponents.ViewModelC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are not memoized: each get() constructs a fresh view model, so any reuse
     * across calls must come from whoever stores the result.
     */
    public Provider<ErrorLogViewModel> errorLogViewModelProvider;

    public Provider<RegisterOnlineViewModel> registerOnlineViewModelProvider;

    public Provider<SettingViewModel> settingViewModelProvider;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs after both ancestor fields are assigned, and must stay there. The SwitchingProviders
      // made in initialize copy singletonCImpl and activityRetainedCImpl when they are
      // constructed, so calling it earlier would capture nulls.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each call builds a new use case around a new ErrorRepository. The repositories differ but
     * wrap the one memoized ErrorLogDao, so the save and get use cases given to one
     * ErrorLogViewModel reach the same DAO instance.
     */
    public SaveErrorLogUseCase saveErrorLogUseCase() {
      return new SaveErrorLogUseCase(singletonCImpl.errorRepository());
    }

    public GetErrorLogsUseCase getErrorLogsUseCase() {
      return new GetErrorLogsUseCase(singletonCImpl.errorRepository());
    }

    /**
     * The ids 0, 1 and 2 passed here must match the cases in SwitchingProvider.get. A mismatch
     * would hand a provider typed for one view model an instance of another, and the error would
     * only surface at the cast where the result is used.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.errorLogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.registerOnlineViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Map keys are class name strings, which LazyClassKeyMap matches when a lookup uses a Class;
      // the raw Provider casts widen each typed provider to a provider of ViewModel. For example,
      // a lookup with SettingViewModel.class finds the SettingViewModel entry and calls the
      // provider with id 2.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>of(ErrorLogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) errorLogViewModelProvider), RegisterOnlineViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) registerOnlineViewModelProvider), SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingViewModelProvider)));
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No binding here takes assisted arguments, so this map is always empty.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class serves all three view model bindings by switching on a fixed int. The id is set
     * once in initialize and never changes.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.tornerex.player.online.ui.errorlog.ErrorLogViewModel 
          // Receives two separately built use cases; see saveErrorLogUseCase for why they still
          // share storage.
          return (T) new ErrorLogViewModel(viewModelCImpl.saveErrorLogUseCase(), viewModelCImpl.getErrorLogsUseCase());

          case 1: // com.tornerex.player.online.ui.registeronline.RegisterOnlineViewModel 
          // Uses the memoized AccountRepository, so every RegisterOnlineViewModel and the
          // application object hold the same repository instance.
          return (T) new RegisterOnlineViewModel(singletonCImpl.provideAccountRepositoryProvider.get());

          case 2: // com.tornerex.player.online.ui.setting.SettingViewModel 
          // Passes the Application taken from the context module plus a newly assembled
          // SettingUseCase. That use case builds a fresh SettingRepository every time this view
          // model is created.
          return (T) new SettingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.settingUseCase());

          // Reached only for an id outside 0 to 2. The id is included in the error to show which
          // provider was set up with it.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment component that defers view model creation to its activity, so a fragment and its host
   * use the same key set and retained component.
   */
  public static final class FragmentCImpl extends TornerexSignApp_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Because of this delegation, a fragment's view models come from a ViewModelCBuilder tied to
      // the same ActivityRetainedCImpl as the activity's own.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Activity-level component. It injects fields into the app's activities and hands out builders
   * for fragments, views and view models, all pointing back to the same singleton and retained
   * components.
   */
  public static final class ActivityCImpl extends TornerexSignApp_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Unscoped: every call returns a new wrapper around the one memoized FirebasePerformance. Each
     * injected activity therefore gets its own utils object.
     */
    public FirebasePerformanceUtils firebasePerformanceUtils() {
      return new FirebasePerformanceUtils(singletonCImpl.provideFirebasePerformanceProvider.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the allowed view model keys with a new ViewModelCBuilder. Each view model request
      // can then build its own ViewModelCImpl and look the requested class up in that component's
      // map.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Lists the same three class names as getHiltViewModelMap, each paired with the Boolean from
      // its KeyModule.provide(). The two maps are built from separate key classes, so adding a
      // view model means extending both.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>of(ErrorLogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ErrorLogViewModel_HiltModules.KeyModule.provide(), RegisterOnlineViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RegisterOnlineViewModel_HiltModules.KeyModule.provide(), SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingViewModel_HiltModules.KeyModule.provide()));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets each field through the members injector and returns the instance so callers can chain.
     * Singletons come from memoized providers, while FirebasePerformanceUtils is new for each
     * activity.
     */
    @CanIgnoreReturnValue
    public final RegisterOnlineActivity injectRegisterOnlineActivity2(
        RegisterOnlineActivity instance) {
      // The first get() on a memoized provider creates the instance. Later calls, from any
      // activity or from the application, return the same object.
      RegisterOnlineActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      RegisterOnlineActivity_MembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      RegisterOnlineActivity_MembersInjector.injectAnrWatchDog(instance, singletonCImpl.provideANRWatchDogProvider.get());
      RegisterOnlineActivity_MembersInjector.injectFirebasePerformanceUtils(instance, firebasePerformanceUtils());
      RegisterOnlineActivity_MembersInjector.injectNavExecutors(instance, singletonCImpl.provideNavExecutorsProvider.get());
      RegisterOnlineActivity_MembersInjector.injectTDeviceManager(instance, singletonCImpl.provideTCLDeviceManagerProvider.get());
      return instance;
    }

    /**
     * SettingActivity gets a new ProofOfPlayRepository built over the shared ProofOfPlayDaoJava.
     * Its repository object differs from MainActivity's, but both reach the same DAO.
     */
    @CanIgnoreReturnValue
    public final SettingActivity injectSettingActivity2(SettingActivity instance) {
      SettingActivity_MembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      SettingActivity_MembersInjector.injectAnrWatchDog(instance, singletonCImpl.provideANRWatchDogProvider.get());
      SettingActivity_MembersInjector.injectFirebasePerformanceUtils(instance, firebasePerformanceUtils());
      SettingActivity_MembersInjector.injectProofOfPlayRepository(instance, singletonCImpl.proofOfPlayRepository());
      SettingActivity_MembersInjector.injectNavExecutors(instance, singletonCImpl.provideNavExecutorsProvider.get());
      return instance;
    }

    /**
     * Receives the same shared services as the other activities, but no repositories.
     */
    @CanIgnoreReturnValue
    public final SetupActivity injectSetupActivity2(SetupActivity instance) {
      SetupActivity_MembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      SetupActivity_MembersInjector.injectAnrWatchDog(instance, singletonCImpl.provideANRWatchDogProvider.get());
      SetupActivity_MembersInjector.injectFirebasePerformanceUtils(instance, firebasePerformanceUtils());
      SetupActivity_MembersInjector.injectNavExecutors(instance, singletonCImpl.provideNavExecutorsProvider.get());
      return instance;
    }

    @Override
    public void injectRegisterOnlineActivity(RegisterOnlineActivity registerOnlineActivity) {
      injectRegisterOnlineActivity2(registerOnlineActivity);
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
      injectSettingActivity2(settingActivity);
    }

    @Override
    public void injectSetupActivity(SetupActivity setupActivity) {
      injectSetupActivity2(setupActivity);
    }

    /**
     * Performs no injection; this activity gets nothing from the component.
     */
    @Override
    public void injectUsbReceiverActivity(UsbReceiverActivity usbReceiverActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Fetching the proof-of-play repositories here creates ProofOfPlayDB and its DAOs through the
     * singleton providers, if nothing has requested them yet.
     */
    @CanIgnoreReturnValue
    public final MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectAnrWatchDog(instance, singletonCImpl.provideANRWatchDogProvider.get());
      MainActivity_MembersInjector.injectFirebasePerformanceUtils(instance, firebasePerformanceUtils());
      MainActivity_MembersInjector.injectMediaProjectionManager(instance, singletonCImpl.provideMediaProjectionManagerProvider.get());
      MainActivity_MembersInjector.injectProofOfPlayRepository(instance, singletonCImpl.proofOfPlayRepository());
      MainActivity_MembersInjector.injectPopDataRepository(instance, singletonCImpl.pOPDataRepository());
      return instance;
    }

    /**
     * Only the performance utils are injected and no singleton provider is read, so injecting this
     * activity alone creates no database or network client.
     */
    @CanIgnoreReturnValue
    public final SplashScreenActivity injectSplashScreenActivity2(SplashScreenActivity instance) {
      SplashScreenActivity_MembersInjector.injectFirebasePerformanceUtils(instance, firebasePerformanceUtils());
      return instance;
    }

    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
      injectSplashScreenActivity2(splashScreenActivity);
    }
  }

  /**
   * Service component with no bindings beyond its reference to the singleton component.
   */
  public static final class ServiceCImpl extends TornerexSignApp_HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Sits between the singleton and activity components. It owns one memoized binding, the retained
   * lifecycle, and creates activity components.
   */
  public static final class ActivityRetainedCImpl extends TornerexSignApp_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck keeps one lifecycle per retained component. It is created on the first request
      // and returned by every later call to getActivityRetainedLifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only id 0 is defined here; any other id throws.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires a SavedStateHandleHolder; build fails if one was never set.
   */
  public static final class ActivityRetainedCBuilder implements TornerexSignApp_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonCImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public TornerexSignApp_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Root component holding every application-wide binding. The Provider fields are assigned once
   * in initialize and read by the SwitchingProvider cases, so each dependency is resolved lazily
   * when a binding is first requested.
   */
  public static final class SingletonCImpl extends TornerexSignApp_HiltComponents.SingletonC {
    public final ApplicationContextModule applicationContextModule;

    public final SingletonCImpl singletonCImpl = this;

    /**
     * Each Provider field below is created in initialize and wraps a SwitchingProvider whose id
     * selects the construction code.
     */
    public Provider<SharedPreferences> provideSharedPreferencesProvider;

    public Provider<BaseUrlManager> provideBaseUrlManagerProvider;

    public Provider<NetworkProvider> provideNetworkProvider;

    public Provider<Retrofit> provideRetrofitProvider;

    public Provider<AccountApi> provideApiServiceProvider;

    public Provider<AccountRepository> provideAccountRepositoryProvider;

    public Provider<LayoutMappingApi> provideLayoutMappingApiServiceProvider;

    /**
     * Second network stack, used only for LayoutApi. It is built from the same BaseUrlManager and
     * SharedPreferences as provideNetworkProvider but is a separate instance, and so is its
     * Retrofit.
     */
    public Provider<NetworkProvider> provideUsingXMLNetworkProvider;

    public Provider<Retrofit> provideUsingXMLRetrofitProvider;

    public Provider<LayoutApi> provideLayoutApiServiceProvider;

    public Provider<ANRWatchDog> provideANRWatchDogProvider;

    public Provider<MediaProjectionManager> provideMediaProjectionManagerProvider;

    public Provider<ProofOfPlayDaoJava> provideProofOfPlayDaoJavaProvider;

    public Provider<ProofOfPlayDB> provideProofOfPlayDBProvider;

    public Provider<POPDataDao> providePOPDaoProvider;

    public Provider<ProofOfPlayDao> provideProofOfPlayDaoProvider;

    public Provider<ProofOfPlayApi> providePOPApiServiceProvider;

    public Provider<TornerexDB> provideTornerexDBProvider;

    public Provider<LogDao> provideLogDaoProvider;

    public Provider<ErrorLogDao> provideErrorLogDaoProvider;

    public Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    public Provider<FirebasePerformance> provideFirebasePerformanceProvider;

    public Provider<NavExecutors> provideNavExecutorsProvider;

    public Provider<TDeviceManager> provideTCLDeviceManagerProvider;

    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * With an empty worker map, the factory has no assisted workers registered. A new factory is
     * produced on each call.
     */
    public HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of());
    }

    /**
     * Unscoped: each call returns a new repository over the shared LayoutMappingApi and a
     * dispatcher fetched again from DispatcherModule.
     */
    public LayoutMappingRepository layoutMappingRepository() {
      return LayoutModule_ProvideLayoutMappingRepositoryFactory.provideLayoutMappingRepository(provideLayoutMappingApiServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    public LayoutRepository layoutRepository() {
      return LayoutModule_ProvideLayoutRepositoryFactory.provideLayoutRepository(provideLayoutApiServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Builds a new repository on every call, around the single ProofOfPlayDaoJava instance.
     */
    public ProofOfPlayRepository proofOfPlayRepository() {
      return new ProofOfPlayRepository(provideProofOfPlayDaoJavaProvider.get());
    }

    /**
     * Both DAOs come from the same ProofOfPlayDB, because their providers both read
     * provideProofOfPlayDBProvider.
     */
    public POPDataRepository pOPDataRepository() {
      return new POPDataRepository(providePOPDaoProvider.get(), provideProofOfPlayDaoProvider.get());
    }

    public POPRepository pOPRepository() {
      return ProofOfPlayModule_ProvidePOPRepositoryFactory.providePOPRepository(providePOPApiServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Combines the application context, the LogDao from TornerexDB, the IO dispatcher and the
     * AccountApi built on the main Retrofit. Each call makes a new repository.
     */
    public SettingRepository settingRepository() {
      return SettingModule_ProvideSettingRepositoryFactory.provideSettingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideLogDaoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), provideApiServiceProvider.get());
    }

    /**
     * Backed by the ErrorLogDao from TornerexDB; every call builds a new repository.
     */
    public ErrorRepository errorRepository() {
      return ErrorModule_ProvideErrorRepositoryFactory.provideErrorRepository(provideErrorLogDaoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    public SettingUseCaseImpl settingUseCaseImpl() {
      return new SettingUseCaseImpl(settingRepository());
    }

    /**
     * Passes the concrete SettingUseCaseImpl through the module factory, which returns it as the
     * SettingUseCase type. Each call rebuilds the whole chain down to a new SettingRepository.
     */
    public SettingUseCase settingUseCase() {
      return SettingModule_ProvideSettingUseCaseFactory.provideSettingUseCase(settingUseCaseImpl());
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assignment order here does not affect correctness, because a provider reads other fields
      // only when its get() runs. All fields are set inside the constructor, before any get can be
      // called.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 5));
      this.provideBaseUrlManagerProvider = DoubleCheck.provider(new SwitchingProvider<BaseUrlManager>(singletonCImpl, 4));
      this.provideNetworkProvider = DoubleCheck.provider(new SwitchingProvider<NetworkProvider>(singletonCImpl, 3));
      // Ids 0 to 5 form one chain: AccountRepository (0) needs AccountApi (1), which needs
      // Retrofit (2), which needs NetworkProvider (3), which needs BaseUrlManager (4) and
      // SharedPreferences (5). The first provideAccountRepositoryProvider.get() therefore creates
      // 5, 4, 3, 2, 1 and then 0.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AccountApi>(singletonCImpl, 1));
      this.provideAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AccountRepository>(singletonCImpl, 0));
      // LayoutMappingApi reuses the main Retrofit (id 2). LayoutApi (7) instead uses the XML
      // Retrofit (8), which is built on NetworkProvider 9.
      this.provideLayoutMappingApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<LayoutMappingApi>(singletonCImpl, 6));
      this.provideUsingXMLNetworkProvider = DoubleCheck.provider(new SwitchingProvider<NetworkProvider>(singletonCImpl, 9));
      this.provideUsingXMLRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 8));
      this.provideLayoutApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<LayoutApi>(singletonCImpl, 7));
      this.provideANRWatchDogProvider = DoubleCheck.provider(new SwitchingProvider<ANRWatchDog>(singletonCImpl, 10));
      this.provideMediaProjectionManagerProvider = DoubleCheck.provider(new SwitchingProvider<MediaProjectionManager>(singletonCImpl, 11));
      // ProofOfPlayDB (13) is the shared source for DAOs 12, 14 and 15. It is opened the first
      // time any of them is requested.
      this.provideProofOfPlayDaoJavaProvider = DoubleCheck.provider(new SwitchingProvider<ProofOfPlayDaoJava>(singletonCImpl, 12));
      this.provideProofOfPlayDBProvider = DoubleCheck.provider(new SwitchingProvider<ProofOfPlayDB>(singletonCImpl, 13));
      this.providePOPDaoProvider = DoubleCheck.provider(new SwitchingProvider<POPDataDao>(singletonCImpl, 14));
      this.provideProofOfPlayDaoProvider = DoubleCheck.provider(new SwitchingProvider<ProofOfPlayDao>(singletonCImpl, 15));
      this.providePOPApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ProofOfPlayApi>(singletonCImpl, 16));
      // TornerexDB is id 18 while its LogDao is 17, so ids do not follow field order. The database
      // is created on the first LogDao or ErrorLogDao request.
      this.provideTornerexDBProvider = DoubleCheck.provider(new SwitchingProvider<TornerexDB>(singletonCImpl, 18));
      this.provideLogDaoProvider = DoubleCheck.provider(new SwitchingProvider<LogDao>(singletonCImpl, 17));
      this.provideErrorLogDaoProvider = DoubleCheck.provider(new SwitchingProvider<ErrorLogDao>(singletonCImpl, 19));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 20));
      this.provideFirebasePerformanceProvider = DoubleCheck.provider(new SwitchingProvider<FirebasePerformance>(singletonCImpl, 21));
      this.provideNavExecutorsProvider = DoubleCheck.provider(new SwitchingProvider<NavExecutors>(singletonCImpl, 22));
      this.provideTCLDeviceManagerProvider = DoubleCheck.provider(new SwitchingProvider<TDeviceManager>(singletonCImpl, 23));
    }

    /**
     * Called for the application object; it delegates to the variant that returns the instance.
     */
    @Override
    public void injectTornerexSignApp(TornerexSignApp tornerexSignApp) {
      injectTornerexSignApp2(tornerexSignApp);
    }

    /**
     * Returns an empty set, so no binding contributes a value for this flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Returns a new retained builder per call; each ActivityRetainedCImpl built from it gets its
     * own lifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Injection order is creation order: the first line that needs the network or a database
     * creates it. AccountRepository comes first here, so the main network chain (ids 5 down to 0)
     * exists before layouts, proof-of-play and settings are wired. Repositories without a memoized
     * provider are new objects, distinct from those given to activities.
     */
    @CanIgnoreReturnValue
    public final TornerexSignApp injectTornerexSignApp2(TornerexSignApp instance) {
      // Every call to hiltWorkerFactory builds a new factory with an empty worker map.
      TornerexSignApp_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      TornerexSignApp_MembersInjector.injectAccountRepository(instance, provideAccountRepositoryProvider.get());
      TornerexSignApp_MembersInjector.injectLayoutMappingRepository(instance, layoutMappingRepository());
      TornerexSignApp_MembersInjector.injectLayoutRepository(instance, layoutRepository());
      TornerexSignApp_MembersInjector.injectAnrWatchDog(instance, provideANRWatchDogProvider.get());
      TornerexSignApp_MembersInjector.injectMediaProjectionManager(instance, provideMediaProjectionManagerProvider.get());
      TornerexSignApp_MembersInjector.injectProofOfPlayRepository(instance, proofOfPlayRepository());
      TornerexSignApp_MembersInjector.injectPopDataRepository(instance, pOPDataRepository());
      TornerexSignApp_MembersInjector.injectPopRepository(instance, pOPRepository());
      TornerexSignApp_MembersInjector.injectSettingRepository(instance, settingRepository());
      TornerexSignApp_MembersInjector.injectErrorLogRepository(instance, errorRepository());
      return instance;
    }

    /**
     * One provider class serves every singleton binding, with id picking the case. The DoubleCheck
     * wrapper added in initialize makes each case's result reused after its first successful run.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.tornerex.player.online.data.repository.account.AccountRepository 
          // Reads provideNetworkProvider both directly and, indirectly, through AccountApi's
          // Retrofit. Since that provider is memoized, both paths give the same NetworkProvider.
          return (T) AccountModule_ProvideAccountRepositoryFactory.provideAccountRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), singletonCImpl.provideNetworkProvider.get());

          case 1: // com.tornerex.player.online.data.remote.api.AccountApi 
          return (T) AccountModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider.get());

          case 2: // retrofit2.Retrofit 
          // This main Retrofit is shared by AccountApi, LayoutMappingApi and ProofOfPlayApi.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideNetworkProvider.get());

          case 3: // com.tornerex.player.online.network.NetworkProvider 
          // Both network providers, this one and id 9, take the same three inputs and differ only
          // in the module method called.
          return (T) NetworkModule_ProvideNetworkProviderFactory.provideNetworkProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideBaseUrlManagerProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get());

          case 4: // com.tornerex.player.online.network.BaseUrlManager 
          return (T) NetworkModule_ProvideBaseUrlManagerFactory.provideBaseUrlManager(singletonCImpl.provideSharedPreferencesProvider.get());

          case 5: // android.content.SharedPreferences 
          return (T) SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.tornerex.player.online.data.remote.api.LayoutMappingApi 
          return (T) LayoutModule_ProvideLayoutMappingApiServiceFactory.provideLayoutMappingApiService(singletonCImpl.provideRetrofitProvider.get());

          case 7: // com.tornerex.player.online.data.remote.api.LayoutApi 
          // LayoutApi is the only binding built on the XML Retrofit.
          return (T) LayoutModule_ProvideLayoutApiServiceFactory.provideLayoutApiService(singletonCImpl.provideUsingXMLRetrofitProvider.get());

          case 8: // retrofit2.Retrofit 
          return (T) NetworkModule_ProvideUsingXMLRetrofitFactory.provideUsingXMLRetrofit(singletonCImpl.provideUsingXMLNetworkProvider.get());

          case 9: // com.tornerex.player.online.network.NetworkProvider 
          return (T) NetworkModule_ProvideUsingXMLNetworkProviderFactory.provideUsingXMLNetworkProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideBaseUrlManagerProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get());

          case 10: // com.github.anrwatchdog.ANRWatchDog 
          return (T) ANRWatchDogModule_ProvideANRWatchDogFactory.provideANRWatchDog();

          case 11: // android.media.projection.MediaProjectionManager 
          return (T) AppModule_ProvideMediaProjectionManagerFactory.provideMediaProjectionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDaoJava 
          // Needs ProofOfPlayDB, so the first request here also opens that database through
          // provider 13.
          return (T) AppModule_ProvideProofOfPlayDaoJavaFactory.provideProofOfPlayDaoJava(singletonCImpl.provideProofOfPlayDBProvider.get());

          case 13: // com.tornerex.player.online.data.local.database.ProofOfPlayDB 
          return (T) AppModule_ProvideProofOfPlayDBFactory.provideProofOfPlayDB(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // com.tornerex.player.online.data.local.dao.proofofplay.POPDataDao 
          return (T) AppModule_ProvidePOPDaoFactory.providePOPDao(singletonCImpl.provideProofOfPlayDBProvider.get());

          case 15: // com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDao 
          return (T) AppModule_ProvideProofOfPlayDaoFactory.provideProofOfPlayDao(singletonCImpl.provideProofOfPlayDBProvider.get());

          case 16: // com.tornerex.player.online.data.remote.api.ProofOfPlayApi 
          return (T) ProofOfPlayModule_ProvidePOPApiServiceFactory.providePOPApiService(singletonCImpl.provideRetrofitProvider.get());

          case 17: // com.tornerex.player.online.data.local.dao.log.LogDao 
          // Needs TornerexDB, so the first LogDao request also opens that database through provider
          // 18.
          return (T) AppModule_ProvideLogDaoFactory.provideLogDao(singletonCImpl.provideTornerexDBProvider.get());

          case 18: // com.tornerex.player.online.data.local.database.TornerexDB 
          return (T) AppModule_ProvideTornerexDBFactory.provideTornerexDB(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // com.tornerex.player.online.data.local.dao.log.ErrorLogDao 
          return (T) AppModule_ProvideErrorLogDaoFactory.provideErrorLogDao(singletonCImpl.provideTornerexDBProvider.get());

          case 20: // com.google.firebase.analytics.FirebaseAnalytics 
          return (T) FirebaseModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.google.firebase.perf.FirebasePerformance 
          // Takes no arguments, unlike FirebaseAnalytics in case 20, which needs the application
          // context.
          return (T) FirebaseModule_ProvideFirebasePerformanceFactory.provideFirebasePerformance();

          case 22: // com.tornerex.player.online.utils.thread.NavExecutors 
          return (T) AppModule_ProvideNavExecutorsFactory.provideNavExecutors();

          case 23: // com.fensarel.extmanager.device.TDeviceManager 
          return (T) JarModule_ProvideTCLDeviceManagerFactory.provideTCLDeviceManager();

          // Cannot be reached with the ids set in initialize, which cover 0 to 23. The id is
          // reported in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
