/*
 * Declares the Hilt component tree: SingletonC is the root, and each builder module listed on a
 * component makes the matching subcomponent its child. The chain runs from SingletonC to
 * ActivityRetainedC and ServiceC, from ActivityRetainedC to ActivityC and ViewModelC, from
 * ActivityC to ViewC and FragmentC, and from FragmentC to ViewWithFragmentC. Each subcomponent has
 * a Builder that is bound to Hilt's matching builder type. Hilt's component managers fetch those
 * builders, and inject the activities and the application, through the entry-point interfaces each
 * component implements.
 */
package com.tornerex.player;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.tornerex.player.online.di.DispatcherModule;
import com.tornerex.player.online.module.ANRWatchDogModule;
import com.tornerex.player.online.module.AccountModule;
import com.tornerex.player.online.module.AppModule;
import com.tornerex.player.online.module.ErrorModule;
import com.tornerex.player.online.module.FirebaseModule;
import com.tornerex.player.online.module.JarModule;
import com.tornerex.player.online.module.LayoutModule;
import com.tornerex.player.online.module.ProofOfPlayModule;
import com.tornerex.player.online.module.SettingModule;
import com.tornerex.player.online.module.SharedPreferencesModule;
import com.tornerex.player.online.module.WorkerModule;
import com.tornerex.player.online.network.NetworkModule;
import com.tornerex.player.online.ui.errorlog.ErrorLogViewModel_HiltModules;
import com.tornerex.player.online.ui.registeronline.RegisterOnlineActivity_GeneratedInjector;
import com.tornerex.player.online.ui.registeronline.RegisterOnlineViewModel_HiltModules;
import com.tornerex.player.online.ui.setting.SettingActivity_GeneratedInjector;
import com.tornerex.player.online.ui.setting.SettingViewModel_HiltModules;
import com.tornerex.player.online.ui.setup.SetupActivity_GeneratedInjector;
import com.tornerex.player.online.ui.usb.UsbReceiverActivity_GeneratedInjector;
import com.tornerex.player.player.activity.MainActivity_GeneratedInjector;
import com.tornerex.player.player.activity.SplashScreenActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import jakarta.inject.Singleton;

/**
 * Only a container; all the components and modules are static nested types.
 */
public final class TornerexSignApp_HiltComponents {
  /**
   * Declaring ActivityRetainedC as a subcomponent here makes it a child of whichever component
   * lists this module, which is SingletonC. The module has no InstallIn, and DisableInstallInCheck
   * allows that because it is named directly in a component's module list.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Lets code that asks for ActivityRetainedComponentBuilder receive this subcomponent's own
     * Builder; the entry point on SingletonC exposes it to Hilt's retained-component manager.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is created beneath a retained component
   * rather than directly under the singleton.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so each ViewModelC has the retained component as parent
   * and can see its bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so view components are built from the activity's component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC a child of the activity component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so a view component built through this builder sees fragment-scoped
   * bindings as well as activity ones.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed on SingletonC, so service components hang directly off the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Root component: the listed modules supply app-wide bindings, and the two builder modules add
   * ActivityRetainedC and ServiceC as children. It carries both the jakarta and javax Singleton
   * scopes, so bindings scoped with either annotation are accepted here. Implementing
   * TornerexSignApp_GeneratedInjector puts injectTornerexSignApp on the root, and the builder entry
   * points hand out the service and retained builders.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ANRWatchDogModule.class,
          AccountModule.class,
          AppModule.class,
          DispatcherModule.class,
          ErrorModule.class,
          FirebaseModule.class,
          JarModule.class,
          LayoutModule.class,
          NetworkModule.class,
          ServiceCBuilderModule.class,
          ProofOfPlayModule.class,
          SettingModule.class,
          SharedPreferencesModule.class,
          WorkerModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements TornerexSignApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * One instance lives per retained activity scope, which Hilt keeps across configuration changes.
   * It installs the KeyModule of ErrorLogViewModel, RegisterOnlineViewModel and SettingViewModel,
   * while their BindsModule entries sit in ViewModelC. Each of the three appears in both lists.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ErrorLogViewModel_HiltModules.KeyModule.class,
          RegisterOnlineViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder, and the Binds method in ActivityRetainedCBuilderModule maps
    // it to ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implements the injector interfaces of the six activities listed, so their members are injected
   * from this scope and can use activity-scoped bindings; an activity absent from this list gets
   * no injection method here. The view-model factory entry points let an activity obtain the Hilt
   * view-model factory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements RegisterOnlineActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      SetupActivity_GeneratedInjector,
      UsbReceiverActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Hilt builds a separate ViewModelC for each view model, so ViewModelScoped bindings are shared
   * only within one view model. The BindsModule entries supply the bindings for the three view
   * models whose keys ActivityRetainedC holds.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ErrorLogViewModel_HiltModules.BindsModule.class,
          RegisterOnlineViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules and no injector interfaces; it only gives views a ViewScoped scope under
   * ActivityC.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Implements no fragment injector interfaces, so no fragment is member-injected through it; it
   * still serves the fragment view-model factory and builds ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Same ViewScoped scope as ViewC, but its parent is FragmentC instead of ActivityC.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Has no modules and implements no service injectors, so it offers only the ServiceScoped scope
   * under SingletonC.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }
}
