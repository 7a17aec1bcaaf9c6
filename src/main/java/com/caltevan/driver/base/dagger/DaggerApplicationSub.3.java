package com.caltevan.driver.base.dagger;

import com.caltevan.driver.MyApplication;
import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.base.heart.HeartbeatService;
import com.caltevan.driver.base.heart.HeartbeatService_MembersInjector;
import com.caltevan.driver.base.net.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;
import com.caltevan.driver.expand.charter.CharterModule;
import com.caltevan.driver.expand.charter.CharterModule_Factory;
import com.caltevan.driver.expand.charter.StatsCharterFragment;
import com.caltevan.driver.expand.charter.presenter.StatsCharterPresenter;
import com.caltevan.driver.expand.charter.presenter.StatsCharterPresenter_Factory;
import com.caltevan.driver.expand.driving.DrivingMapFragment;
import com.caltevan.driver.expand.driving.DrivingModule_Factory;
import com.caltevan.driver.expand.driving.presenter.DrivingPresenter;
import com.caltevan.driver.expand.driving.presenter.DrivingPresenter_Factory;
import com.caltevan.driver.expand.online.HailingStatsFragment;
import com.caltevan.driver.expand.online.OnLineFragment;
import com.caltevan.driver.expand.online.OnLineModule;
import com.caltevan.driver.expand.online.OnLineModule_Factory;
import com.caltevan.driver.expand.online.OnlineOrderTabFragment;
import com.caltevan.driver.expand.online.presenter.HailingStatsPresenter;
import com.caltevan.driver.expand.online.presenter.HailingStatsPresenter_Factory;
import com.caltevan.driver.expand.online.presenter.OnLineListPresenter;
import com.caltevan.driver.expand.online.presenter.OnLineListPresenter_Factory;
import com.caltevan.driver.expand.online.presenter.OnLinePresenter;
import com.caltevan.driver.expand.online.presenter.OnLinePresenter_Factory;
import com.caltevan.driver.expand.quick.QuickFragment;
import com.caltevan.driver.expand.quick.QuickModule;
import com.caltevan.driver.expand.quick.QuickModule_Factory;
import com.caltevan.driver.expand.quick.StatsQuickFragment;
import com.caltevan.driver.expand.quick.presenter.QuickPresenter;
import com.caltevan.driver.expand.quick.presenter.QuickPresenter_Factory;
import com.caltevan.driver.expand.quick.presenter.StatsQuickPresenter;
import com.caltevan.driver.expand.quick.presenter.StatsQuickPresenter_Factory;
import com.caltevan.driver.frame.module.ServiceModule;
import com.caltevan.driver.frame.module.ServiceModule_Factory;
import com.caltevan.driver.frame.ui.fragment.BaseFragment_MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that fills the fields of the application, six fragment types and the heartbeat
 * service. Every target gets its dependencies by field injection after construction, so those
 * fields stay unset until the matching inject call returns.
 */
public final class DaggerApplicationSub implements ApplicationSub {

  /**
   * Supplies the value passed to injectNetApi. The three NetApi providers share a type and differ
   * only by the setter they feed, so swapping any two would compile and silently wire the wrong
   * client.
   */
  private Provider<NetApi> initNetModuleProvider;

  /**
   * Supplies the value passed to injectCommonApi.
   */
  private Provider<NetApi> initNetModuleProvider2;

  /**
   * Supplies the value passed to injectInterApi.
   */
  private Provider<NetApi> initNetModuleProvider3;

  /**
   * Supplies the value passed to injectMidApi.
   */
  private Provider<MidApi> initNetModuleProvider4;

  /**
   * Supplies the value passed to injectDrivingApi.
   */
  private Provider<DrivingApi> initNetModuleProvider5;

  /**
   * Supplies the value passed to injectMapApi.
   */
  private Provider<MapApi> initMapModuleProvider;
    /**
     * Must run before the application hands out any injector, because it sets the android injector
     * on the application.
     */
    @Override
    public void inject(MyApplication application) {
        injectMyApplication(application);
    }

    /**
     * Returns the same instance it was given so calls can be chained.
     */
    private MyApplication injectMyApplication(MyApplication application) {
        DaggerApplication_MembersInjector.injectAndroidInjector(application, getDispatchingAndroidInjectorOfObject());
        return application;
    }

    /**
     * Factories reject a null target before building a subcomponent, so a null fragment or service
     * fails here with a NullPointerException.
     */
    private final class OnlineOrderTabFragmentSubcomponentFactory
        implements SupportFragmentModule_ContributeOnlineOrderTabFragment.OnlineOrderTabFragmentSubcomponent.Factory {
      @Override
      public SupportFragmentModule_ContributeOnlineOrderTabFragment.OnlineOrderTabFragmentSubcomponent create(OnlineOrderTabFragment instance) {
        // Throws NullPointerException on null, before any subcomponent object exists.
        Preconditions.checkNotNull(instance);
        return new OnlineOrderTabFragmentSubcomponentImpl(instance);
      }
    }

    private final class StatsQuickFragmentSubcomponentFactory
        implements SupportFragmentModule_ContributeQuickCountFragment.StatsQuickFragmentSubcomponent.Factory {
      @Override
      public SupportFragmentModule_ContributeQuickCountFragment.StatsQuickFragmentSubcomponent create(StatsQuickFragment instance) {
        Preconditions.checkNotNull(instance);
        return new StatsQuickFragmentSubcomponentImpl(instance);
      }
    }

    private final class StatsCharterFragmentSubcomponentFactory
        implements SupportFragmentModule_ContributeCharterCountFragment.StatsCharterFragmentSubcomponent.Factory {
      @Override
      public SupportFragmentModule_ContributeCharterCountFragment.StatsCharterFragmentSubcomponent create(StatsCharterFragment instance) {
        Preconditions.checkNotNull(instance);
        return new StatsCharterFragmentSubcomponentImpl(instance);
      }
    }

    private final class OnLineFragmentSubcomponentFactory
        implements SupportFragmentModule_ContributeOnLineFragment.OnLineFragmentSubcomponent.Factory {
      @Override
      public SupportFragmentModule_ContributeOnLineFragment.OnLineFragmentSubcomponent create(OnLineFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OnLineFragmentSubcomponentImpl(instance);
      }
    }

    private final class HailingStatsFragmentSubcomponentFactory
        implements SupportFragmentModule_ContributeHailingStatsFragment.HailingStatsFragmentSubcomponent.Factory {
      @Override
      public SupportFragmentModule_ContributeHailingStatsFragment.HailingStatsFragmentSubcomponent create(HailingStatsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new HailingStatsFragmentSubcomponentImpl(instance);
      }
    }

    private final class DrivingMapFragmentSubcomponentFactory
        implements SupportFragmentModule_ContributeDrivingFragment.DrivingMapFragmentSubcomponent.Factory {
      @Override
      public SupportFragmentModule_ContributeDrivingFragment.DrivingMapFragmentSubcomponent create(DrivingMapFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DrivingMapFragmentSubcomponentImpl(instance);
      }
    }

    private final class HeartbeatServiceSubcomponentFactory
        implements SupportServiceModule_ContributeHeartbeatService.HeartbeatServiceSubcomponent.Factory {
      @Override
      public SupportServiceModule_ContributeHeartbeatService.HeartbeatServiceSubcomponent create(HeartbeatService instance) {
        Preconditions.checkNotNull(instance);
        return new HeartbeatServiceSubcomponentImpl(instance);
      }
    }

    /**
     * Every inject call builds a new OnLineModule and a new OnLineListPresenter, so two injected
     * fragments never share a presenter or module through this class.
     */
    private final class OnlineOrderTabFragmentSubcomponentImpl implements SupportFragmentModule_ContributeOnlineOrderTabFragment.OnlineOrderTabFragmentSubcomponent {
      private OnlineOrderTabFragmentSubcomponentImpl(OnlineOrderTabFragment instance) {
      }

      @Override
      public void inject(OnlineOrderTabFragment fragment) {
        injectOnlineOrderTabFragment(fragment);
      }

      /**
       * Sets all six API fields before the module is returned, so a presenter never receives a
       * half-filled module. The same six-call block repeats in every subcomponent below; a new API
       * field on the shared module base must be added to each copy.
       */
      private OnLineModule injectOnLineModule(OnLineModule instance) {
        // Each get() is called once per module built. Whether two modules receive the same API
        // object depends on the provider, not on this code.
        BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
        BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
        BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
        BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
        BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
        BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
        return instance;
      }

      private OnLineListPresenter injectOnLineListPresenter(OnLineListPresenter instance) {
        // The module is fully injected before it is handed over, so the presenter's module field
        // is complete as soon as it is set.
        BaseMVPPresenter_MembersInjector.injectMModule(instance, getOnLineModule());
        return instance;
      }

      /**
       * Order is module, then presenter, then fragment. The fragment only ever receives a
       * presenter whose module is already set.
       */
      private OnlineOrderTabFragment injectOnlineOrderTabFragment(OnlineOrderTabFragment instance) {
        // Overwrites any presenter already in the field. Injecting the same fragment twice
        // replaces its presenter with a new one.
        BaseFragment_MembersInjector.injectMPresenter(instance, getOnLineListPresenter());
        return instance;
      }

      /**
       * No caching here. Each call returns a separate, freshly injected module.
       */
      private OnLineModule getOnLineModule() {
        return injectOnLineModule(OnLineModule_Factory.newInstance());
      }

      private OnLineListPresenter getOnLineListPresenter() {
        return injectOnLineListPresenter(OnLineListPresenter_Factory.newInstance());
      }
    }

    /**
     * Same chain as the other fragments: new QuickModule, then new QuickPresenter, then the
     * fragment.
     */
    private final class QuickFragmentSubcomponentImpl implements SupportFragmentModule_ContributeSpecialFragment.QuickFragmentSubcomponent {
      private QuickFragmentSubcomponentImpl(QuickFragment instance) {
      }

      @Override
      public void inject(QuickFragment fragment) {
        injectQuickFragment(fragment);
      }

      private QuickModule injectQuickModule(QuickModule instance) {
        BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
        BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
        BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
        BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
        BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
        BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
        return instance;
      }

      private QuickPresenter injectQuickPresenter(QuickPresenter instance) {
        BaseMVPPresenter_MembersInjector.injectMModule(instance, getQuickModule());
        return instance;
      }

      private QuickFragment injectQuickFragment(QuickFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getQuickPresenter());
        return instance;
      }

      private QuickModule getQuickModule() {
        return injectQuickModule(QuickModule_Factory.newInstance());
      }

      private QuickPresenter getQuickPresenter() {
        return injectQuickPresenter(QuickPresenter_Factory.newInstance());
      }
    }

    /**
     * Uses QuickModule, the same module type as QuickFragment, but builds its own instance. State
     * kept in the module is not shared with QuickFragment's presenter.
     */
    private final class StatsQuickFragmentSubcomponentImpl implements SupportFragmentModule_ContributeQuickCountFragment.StatsQuickFragmentSubcomponent {
      private StatsQuickFragmentSubcomponentImpl(StatsQuickFragment instance) {
      }

      @Override
      public void inject(StatsQuickFragment fragment) {
        injectStatsQuickFragment(fragment);
      }

      private QuickModule injectQuickModule(QuickModule instance) {
        BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
        BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
        BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
        BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
        BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
        BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
        return instance;
      }

      private StatsQuickPresenter injectStatsQuickPresenter(StatsQuickPresenter instance) {
        // Gets its own QuickModule from getQuickModule(), not the one built for QuickFragment.
        BaseMVPPresenter_MembersInjector.injectMModule(instance, getQuickModule());
        return instance;
      }

      private StatsQuickFragment injectStatsQuickFragment(StatsQuickFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getStatsQuickPresenter());
        return instance;
      }

      private QuickModule getQuickModule() {
        return injectQuickModule(QuickModule_Factory.newInstance());
      }

      private StatsQuickPresenter getStatsQuickPresenter() {
        return injectStatsQuickPresenter(StatsQuickPresenter_Factory.newInstance());
      }
    }

    /**
     * Charter statistics chain. A new CharterModule is built for each StatsCharterFragment
     * injected.
     */
    private final class StatsCharterFragmentSubcomponentImpl implements SupportFragmentModule_ContributeCharterCountFragment.StatsCharterFragmentSubcomponent {
      private StatsCharterFragmentSubcomponentImpl(StatsCharterFragment instance) {
      }

      @Override
      public void inject(StatsCharterFragment fragment) {
        injectStatsCharterFragment(fragment);
      }

      private CharterModule injectCharterModule(CharterModule instance) {
        BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
        BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
        BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
        BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
        BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
        BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
        return instance;
      }

      private StatsCharterPresenter injectStatsCharterPresenter(StatsCharterPresenter instance) {
        BaseMVPPresenter_MembersInjector.injectMModule(instance, getCharterModule());
        return instance;
      }

      private StatsCharterFragment injectStatsCharterFragment(StatsCharterFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getStatsCharterPresenter());
        return instance;
      }

      private CharterModule getCharterModule() {
        return injectCharterModule(CharterModule_Factory.newInstance());
      }

      private StatsCharterPresenter getStatsCharterPresenter() {
        return injectStatsCharterPresenter(StatsCharterPresenter_Factory.newInstance());
      }
    }

    /**
     * Same OnLineModule type as OnlineOrderTabFragment and HailingStatsFragment. Each of the three
     * builds a separate instance, so none share one module.
     */
    private final class OnLineFragmentSubcomponentImpl implements SupportFragmentModule_ContributeOnLineFragment.OnLineFragmentSubcomponent {
      private OnLineFragmentSubcomponentImpl(OnLineFragment instance) {
      }

      @Override
      public void inject(OnLineFragment fragment) {
        injectOnLineFragment(fragment);
      }

      private OnLineModule injectOnLineModule(OnLineModule instance) {
        BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
        BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
        BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
        BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
        BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
        BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
        return instance;
      }

      private OnLinePresenter injectOnLinePresenter(OnLinePresenter instance) {
        BaseMVPPresenter_MembersInjector.injectMModule(instance, getOnLineModule());
        return instance;
      }

      private OnLineFragment injectOnLineFragment(OnLineFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getOnLinePresenter());
        return instance;
      }

      private OnLineModule getOnLineModule() {
        return injectOnLineModule(OnLineModule_Factory.newInstance());
      }

      private OnLinePresenter getOnLinePresenter() {
        return injectOnLinePresenter(OnLinePresenter_Factory.newInstance());
      }
    }

    /**
     * Reuses OnLineModule for statistics. Its presenter gets a new module instance, not the one
     * used by OnLineFragment.
     */
    private final class HailingStatsFragmentSubcomponentImpl implements SupportFragmentModule_ContributeHailingStatsFragment.HailingStatsFragmentSubcomponent {
      private HailingStatsFragmentSubcomponentImpl(HailingStatsFragment instance) {
      }

      @Override
      public void inject(HailingStatsFragment fragment) {
        injectHailingStatsFragment(fragment);
      }

      private OnLineModule injectOnLineModule(OnLineModule instance) {
        BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
        BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
        BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
        BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
        BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
        BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
        return instance;
      }

      private HailingStatsPresenter injectHailingStatsPresenter(HailingStatsPresenter instance) {
        // The module comes from this subcomponent's getOnLineModule(), so it is built with the
        // same six API fields as every other module.
        BaseMVPPresenter_MembersInjector.injectMModule(instance, getOnLineModule());
        return instance;
      }

      private HailingStatsFragment injectHailingStatsFragment(HailingStatsFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getHailingStatsPresenter());
        return instance;
      }

      private OnLineModule getOnLineModule() {
        return injectOnLineModule(OnLineModule_Factory.newInstance());
      }

      private HailingStatsPresenter getHailingStatsPresenter() {
        return injectHailingStatsPresenter(HailingStatsPresenter_Factory.newInstance());
      }
    }

    /**
     * DrivingModule is written fully qualified in this file. Each DrivingMapFragment injection
     * creates a new module and presenter.
     */
    private final class DrivingMapFragmentSubcomponentImpl implements SupportFragmentModule_ContributeDrivingFragment.DrivingMapFragmentSubcomponent {
      private DrivingMapFragmentSubcomponentImpl(DrivingMapFragment instance) {
      }

      @Override
      public void inject(DrivingMapFragment fragment) {
        injectDrivingMapFragment(fragment);
      }

      /**
       * Identical field set to the other modules. A module missing any of the six values would
       * carry a null for that API only if the provider returned one.
       */
      private com.caltevan.driver.expand.driving.DrivingModule injectDrivingModule(com.caltevan.driver.expand.driving.DrivingModule instance) {
        BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
        BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
        BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
        BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
        BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
        BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
        return instance;
      }

      private DrivingPresenter injectDrivingPresenter(DrivingPresenter instance) {
        BaseMVPPresenter_MembersInjector.injectMModule(instance, getDrivingModule());
        return instance;
      }

      private DrivingMapFragment injectDrivingMapFragment(DrivingMapFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getDrivingPresenter());
        return instance;
      }

      private com.caltevan.driver.expand.driving.DrivingModule getDrivingModule() {
        return injectDrivingModule(DrivingModule_Factory.newInstance());
      }

      private DrivingPresenter getDrivingPresenter() {
        return injectDrivingPresenter(DrivingPresenter_Factory.newInstance());
      }
    }

    /**
     * Wires the heartbeat service directly to a module, with no presenter in between, unlike the
     * fragment chains.
     */
    private final class HeartbeatServiceSubcomponentImpl implements SupportServiceModule_ContributeHeartbeatService.HeartbeatServiceSubcomponent {
      private HeartbeatServiceSubcomponentImpl(HeartbeatService instance) {
      }

      @Override
      public void inject(HeartbeatService service) {
        injectHeartbeatService(service);
      }

      /**
       * Same six API fields as the fragment modules. The service gets the same set of clients as
       * the screens.
       */
      private ServiceModule injectServiceModule(ServiceModule instance) {
        BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
        BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
        BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
        BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
        BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
        BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
        return instance;
      }

      private HeartbeatService injectHeartbeatService(HeartbeatService instance) {
        // Each inject call on the service replaces its module field with a newly built
        // ServiceModule.
        HeartbeatService_MembersInjector.injectMServiceModule(instance, getServiceModule());
        return instance;
      }

      private ServiceModule getServiceModule() {
        return injectServiceModule(ServiceModule_Factory.newInstance());
      }
    }
}
