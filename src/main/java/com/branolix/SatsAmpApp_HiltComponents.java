/*
 * Declares the Dagger component tree for the app, with SingletonC as the root. Each nested module
 * whose name ends in CBuilderModule registers one child subcomponent and binds that child's
 * Builder to the matching Hilt builder interface. The parent chain runs like this: SingletonC has
 * ActivityRetainedC and ServiceC as children. ActivityRetainedC has ActivityC and ViewModelC.
 * ActivityC has FragmentC and ViewC. FragmentC has ViewWithFragmentC. A child sees every binding
 * of its ancestors, so anything the root modules declare is reachable from every component. Each
 * component also implements the entry-point and injector interfaces that Hilt's component managers
 * use to reach it.
 */
package com.branolix;

import com.branolix.di.AppModule;
import com.branolix.di.PaymentsModule;
import com.branolix.di.WarmEntryPoint;
import com.branolix.player.PlaybackService_GeneratedInjector;
import com.branolix.ui.MainActivity_GeneratedInjector;
import com.branolix.ui.decentralized.DecentralizedViewModel_HiltModules;
import com.branolix.ui.decentralized.TipViewModel_HiltModules;
import com.branolix.ui.discover.WavlakeViewModel_HiltModules;
import com.branolix.ui.discover.WavlakeZapViewModel_HiltModules;
import com.branolix.ui.library.LibraryViewModel_HiltModules;
import com.branolix.ui.player.NowPlayingViewModel_HiltModules;
import com.branolix.ui.player.PlayerViewModel_HiltModules;
import com.branolix.ui.playlists.PlaylistManagerViewModel_HiltModules;
import com.branolix.ui.stations.StationBrowserViewModel_HiltModules;
import com.branolix.ui.streams.StreamsViewModel_HiltModules;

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
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Acts only as a namespace for the nested modules and components. The private constructor keeps it
 * from being instantiated.
 */
public final class SatsAmpApp_HiltComponents {
  private SatsAmpApp_HiltComponents() {
  }

  /**
   * Listing ViewWithFragmentC under subcomponents makes it a child of whichever component includes
   * this module, here FragmentC. That also makes its Builder injectable there.
   */
  @dagger.Module(
      subcomponents = SatsAmpApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC includes this module, so fragment components are built from an activity component
   * and inherit its bindings.
   */
  @dagger.Module(
      subcomponents = SatsAmpApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(
        FragmentC.Builder builder);
  }

  /**
   * ActivityC also includes this module, which makes ViewC a sibling of FragmentC under the
   * activity component.
   */
  @dagger.Module(
      subcomponents = SatsAmpApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(
        ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC includes this module, so each ViewModelC is built from the retained
   * component, not from an activity component. View models therefore see retained-scoped bindings
   * but none of ActivityC's bindings.
   */
  @dagger.Module(
      subcomponents = SatsAmpApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(
        ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC includes this module, so every ActivityC is created under a retained
   * component.
   */
  @dagger.Module(
      subcomponents = SatsAmpApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(
        ActivityC.Builder builder);
  }

  /**
   * The root SingletonC includes this module, so ActivityRetainedC is a direct child of the root.
   */
  @dagger.Module(
      subcomponents = SatsAmpApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC includes this module, so service components hang directly off the root and skip the
   * whole activity chain.
   */
  @dagger.Module(
      subcomponents = SatsAmpApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(
        ServiceC.Builder builder);
  }

  /**
   * Leaf of the fragment branch, with no modules of its own. It only inherits bindings from
   * FragmentC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Its entry points let Hilt's managers get the default view-model factories for a fragment and a
   * builder for ViewWithFragmentC.
   */
  @Subcomponent(
      modules = SatsAmpApp_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules. It inherits activity bindings but not fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule for each of ten view models, plus the view-model factory module. The
   * same ten classes appear as KeyModule entries in ActivityRetainedC, one pair per view model.
   */
  @Subcomponent(
      modules = {
          DecentralizedViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          NowPlayingViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          PlaylistManagerViewModel_HiltModules.BindsModule.class,
          StationBrowserViewModel_HiltModules.BindsModule.class,
          StreamsViewModel_HiltModules.BindsModule.class,
          TipViewModel_HiltModules.BindsModule.class,
          WavlakeViewModel_HiltModules.BindsModule.class,
          WavlakeZapViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Implements MainActivity_GeneratedInjector, so the activity's fields are injected from this
   * component. Its two builder modules supply the builders for FragmentC and ViewC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          SatsAmpApp_HiltComponents.FragmentCBuilderModule.class,
          SatsAmpApp_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          DecentralizedViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          NowPlayingViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          PlaylistManagerViewModel_HiltModules.KeyModule.class,
          SatsAmpApp_HiltComponents.ActivityCBuilderModule.class,
          SatsAmpApp_HiltComponents.ViewModelCBuilderModule.class,
          StationBrowserViewModel_HiltModules.KeyModule.class,
          StreamsViewModel_HiltModules.KeyModule.class,
          TipViewModel_HiltModules.KeyModule.class,
          WavlakeViewModel_HiltModules.KeyModule.class,
          WavlakeZapViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implements PlaybackService_GeneratedInjector. It has no modules, so the service receives only
   * the bindings it inherits from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements PlaybackService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          PaymentsModule.class,
          SatsAmpApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          SatsAmpApp_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SatsAmpApp_GeneratedInjector,
      WarmEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }
}
