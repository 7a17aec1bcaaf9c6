package com.caltevan.driver.base.dagger;

import com.caltevan.driver.base.BaseMVPModule;
import com.caltevan.driver.base.BaseMVPModule_Factory;
import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.base.BlankPresenter;
import com.caltevan.driver.base.BlankPresenter_Factory;
import com.caltevan.driver.base.net.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;
import com.caltevan.driver.expand.chartered.CharteredLocation;
import com.caltevan.driver.expand.online.OnLineCancelActivity;
import com.caltevan.driver.expand.online.OnLineModule;
import com.caltevan.driver.expand.online.OnLineModule_Factory;
import com.caltevan.driver.expand.online.TrackMap;
import com.caltevan.driver.expand.online.presenter.OnLineCancelPresenter;
import com.caltevan.driver.expand.online.presenter.OnLineCancelPresenter_Factory;
import com.caltevan.driver.expand.shift.QuickShiftActivity;
import com.caltevan.driver.expand.shift.ShiftModule;
import com.caltevan.driver.expand.shift.ShiftModule_Factory;
import com.caltevan.driver.expand.shift.presenter.QuickShiftPresenter;
import com.caltevan.driver.expand.shift.presenter.QuickShiftPresenter_Factory;
import com.caltevan.driver.frame.module.DriverCommentModule;
import com.caltevan.driver.frame.module.DriverCommentModule_Factory;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.module.OrderModule_Factory;
import com.caltevan.driver.frame.presenter.DriverCommentPresenter;
import com.caltevan.driver.frame.presenter.DriverCommentPresenter_Factory;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;
import com.caltevan.driver.frame.ui.DriverCommentActivity;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root holder of the shared API providers declared at the bottom of this class. Each activity type
 * below gets a factory and an injector class, and every injector reads those fields.
 */
public final class DaggerApplicationSub implements ApplicationSub {
  /**
   * Declared as an inner (non-static) class so its methods can reach the outer provider fields. It
   * holds no state, so every inject call builds a completely new object graph.
   */
  private final class QuickShiftActivitySubcomponentImpl
      implements ActivityBuildersModule_QuickShiftActivity.QuickShiftActivitySubcomponent {
    /**
     * The activity is accepted to satisfy the factory contract but is never stored. inject
     * receives it again as its own argument.
     */
    private QuickShiftActivitySubcomponentImpl(QuickShiftActivity quickShiftActivity) {
    }

    /**
     * Returns a new ShiftModule on every call. Nothing here caches it, so two calls produce two
     * separate modules.
     */
    private ShiftModule getShiftModule() {
      return injectShiftModule(ShiftModule_Factory.newInstance());
    }

    private QuickShiftPresenter getQuickShiftPresenter() {
      return injectQuickShiftPresenter(QuickShiftPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    /**
     * Each call overwrites the activity's presenter and order module with newly built instances.
     * Nothing is kept from a previous call.
     */
    @Override
    public void inject(QuickShiftActivity quickShiftActivity) {
      injectQuickShiftActivity(quickShiftActivity);
    }

    /**
     * All six API setters run before the module is returned, so callers never receive a partly
     * filled module. No setter depends on another, so their order among themselves does not
     * matter.
     */
    private ShiftModule injectShiftModule(ShiftModule instance) {
      // The first three setters all take Provider<NetApi>, so the compiler cannot tell them apart.
      // Swapping provider numbers still compiles but hands the wrong NetApi instance to that
      // field. The mapping (1 to NetApi, 2 to CommonApi, 3 to InterApi) is repeated in every
      // module injector below and must stay identical in all of them.
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    /**
     * The presenter gets its own ShiftModule, which is a different object from the OrderModule
     * given to the activity. The two share no state through this class.
     */
    private QuickShiftPresenter injectQuickShiftPresenter(QuickShiftPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getShiftModule());
      return instance;
    }

    private OrderModule injectOrderModule(OrderModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    /**
     * The presenter is built before the order module. Both getters create fresh instances and
     * neither uses the other's result, so swapping these two lines changes nothing.
     */
    private QuickShiftActivity injectQuickShiftActivity(QuickShiftActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getQuickShiftPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  private final class QuickShiftActivitySubcomponentFactory
      implements ActivityBuildersModule_QuickShiftActivity.QuickShiftActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_QuickShiftActivity.QuickShiftActivitySubcomponent create(
        QuickShiftActivity quickShiftActivity) {
      // A null activity throws NullPointerException here, before any subcomponent is created.
      Preconditions.checkNotNull(quickShiftActivity);
      return new QuickShiftActivitySubcomponentImpl(quickShiftActivity);
    }
  }

  /**
   * Same wiring as the QuickShift path, except the presenter is a BlankPresenter backed by a plain
   * BaseMVPModule rather than a feature-specific module.
   */
  private final class CharteredLocationSubcomponentImpl
      implements ActivityBuildersModule_CharteredLocationInjector.CharteredLocationSubcomponent {
    private CharteredLocationSubcomponentImpl(CharteredLocation charteredLocation) {
    }

    private BaseMVPModule getBaseMVPModule() {
      return injectBaseMVPModule(BaseMVPModule_Factory.newInstance());
    }

    private BlankPresenter getBlankPresenter() {
      return injectBlankPresenter(BlankPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(CharteredLocation charteredLocation) {
      injectCharteredLocation(charteredLocation);
    }

    private BaseMVPModule injectBaseMVPModule(BaseMVPModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private BlankPresenter injectBlankPresenter(BlankPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getBaseMVPModule());
      return instance;
    }

    private OrderModule injectOrderModule(OrderModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private CharteredLocation injectCharteredLocation(CharteredLocation instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getBlankPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  private final class CharteredLocationSubcomponentFactory
      implements ActivityBuildersModule_CharteredLocationInjector.CharteredLocationSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_CharteredLocationInjector.CharteredLocationSubcomponent create(
        CharteredLocation charteredLocation) {
      // Rejects a null activity before anything is built, just like the other factories.
      Preconditions.checkNotNull(charteredLocation);
      return new CharteredLocationSubcomponentImpl(charteredLocation);
    }
  }

  /**
   * Same structure as above. DriverCommentPresenter receives a DriverCommentModule that is filled
   * with the same six APIs.
   */
  private final class DriverCommentActivitySubcomponentImpl
      implements ActivityBuildersModule_DriverCommentActivity.DriverCommentActivitySubcomponent {
    private DriverCommentActivitySubcomponentImpl(DriverCommentActivity driverCommentActivity) {
    }

    private DriverCommentModule getDriverCommentModule() {
      return injectDriverCommentModule(DriverCommentModule_Factory.newInstance());
    }

    private DriverCommentPresenter getDriverCommentPresenter() {
      return injectDriverCommentPresenter(DriverCommentPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(DriverCommentActivity driverCommentActivity) {
      injectDriverCommentActivity(driverCommentActivity);
    }

    /**
     * Uses the same provider-to-setter mapping as every other module injector. Changing it here
     * alone would give this screen different API instances than the other screens receive.
     */
    private DriverCommentModule injectDriverCommentModule(DriverCommentModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private DriverCommentPresenter injectDriverCommentPresenter(DriverCommentPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getDriverCommentModule());
      return instance;
    }

    private OrderModule injectOrderModule(OrderModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private DriverCommentActivity injectDriverCommentActivity(DriverCommentActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getDriverCommentPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  private final class DriverCommentActivitySubcomponentFactory
      implements ActivityBuildersModule_DriverCommentActivity.DriverCommentActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DriverCommentActivity.DriverCommentActivitySubcomponent create(
        DriverCommentActivity driverCommentActivity) {
      Preconditions.checkNotNull(driverCommentActivity);
      return new DriverCommentActivitySubcomponentImpl(driverCommentActivity);
    }
  }

  /**
   * Same structure as above. OnLineCancelPresenter receives an OnLineModule.
   */
  private final class OnLineCancelActivitySubcomponentImpl
      implements ActivityBuildersModule_OnLineCancelActivity.OnLineCancelActivitySubcomponent {
    private OnLineCancelActivitySubcomponentImpl(OnLineCancelActivity onLineCancelActivity) {
    }

    private OnLineModule getOnLineModule() {
      return injectOnLineModule(OnLineModule_Factory.newInstance());
    }

    private OnLineCancelPresenter getOnLineCancelPresenter() {
      return injectOnLineCancelPresenter(OnLineCancelPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(OnLineCancelActivity onLineCancelActivity) {
      injectOnLineCancelActivity(onLineCancelActivity);
    }

    /**
     * Uses the same provider-to-setter mapping as every other module injector in this class.
     */
    private OnLineModule injectOnLineModule(OnLineModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private OnLineCancelPresenter injectOnLineCancelPresenter(OnLineCancelPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getOnLineModule());
      return instance;
    }

    private OrderModule injectOrderModule(OrderModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private OnLineCancelActivity injectOnLineCancelActivity(OnLineCancelActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getOnLineCancelPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  private final class OnLineCancelActivitySubcomponentFactory
      implements ActivityBuildersModule_OnLineCancelActivity.OnLineCancelActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_OnLineCancelActivity.OnLineCancelActivitySubcomponent create(
        OnLineCancelActivity onLineCancelActivity) {
      Preconditions.checkNotNull(onLineCancelActivity);
      return new OnLineCancelActivitySubcomponentImpl(onLineCancelActivity);
    }
  }

  /**
   * Wired exactly like CharteredLocation: a BlankPresenter over a BaseMVPModule, plus a separate
   * OrderModule.
   */
  private final class TrackMapSubcomponentImpl
      implements ActivityBuildersModule_TrackMapActivity.TrackMapSubcomponent {
    private TrackMapSubcomponentImpl(TrackMap trackMap) {
    }

    private BaseMVPModule getBaseMVPModule() {
      return injectBaseMVPModule(BaseMVPModule_Factory.newInstance());
    }

    private BlankPresenter getBlankPresenter() {
      return injectBlankPresenter(BlankPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(TrackMap trackMap) {
      injectTrackMap(trackMap);
    }

    private BaseMVPModule injectBaseMVPModule(BaseMVPModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private BlankPresenter injectBlankPresenter(BlankPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getBaseMVPModule());
      return instance;
    }

    private OrderModule injectOrderModule(OrderModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private TrackMap injectTrackMap(TrackMap instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getBlankPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  /**
   * Like the other factories, throws on a null activity before creating the subcomponent.
   */
  private final class TrackMapSubcomponentFactory
      implements ActivityBuildersModule_TrackMapActivity.TrackMapSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_TrackMapActivity.TrackMapSubcomponent create(TrackMap trackMap) {
      Preconditions.checkNotNull(trackMap);
      return new TrackMapSubcomponentImpl(trackMap);
    }
  }

  /**
   * Every module injector reads this field and the five below it. They must all hold non-null
   * providers before the first inject call, or get() throws NullPointerException.
   */
  private Provider<MapApi> initMapModuleProvider;

  /**
   * get() is called once per module built. Whether two modules share one NetApi instance therefore
   * depends entirely on what this provider returns. This provider feeds only the NetApi setter.
   */
  private Provider<NetApi> initNetModuleProvider;

  /**
   * Has the same type as the other two NetApi providers but feeds only the CommonApi setter.
   */
  private Provider<NetApi> initNetModuleProvider2;

  /**
   * Has the same type as the other two NetApi providers but feeds only the InterApi setter.
   */
  private Provider<NetApi> initNetModuleProvider3;

  /**
   * Feeds only the MidApi setter. Its distinct type means a mix-up with the NetApi providers would
   * fail to compile.
   */
  private Provider<MidApi> initNetModuleProvider4;

  /**
   * Feeds only the DrivingApi setter. Like MidApi, its distinct type guards it against being
   * swapped with the other providers.
   */
  private Provider<DrivingApi> initNetModuleProvider5;

}
