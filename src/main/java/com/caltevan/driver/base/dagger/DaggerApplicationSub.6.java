package com.caltevan.driver.base.dagger;
import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.base.net.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;
import com.caltevan.driver.expand.driving.DrivingMapActivity;
import com.caltevan.driver.expand.driving.DrivingModule_Factory;
import com.caltevan.driver.expand.driving.DrivingOrderCancelActivity;
import com.caltevan.driver.expand.driving.DrivingOrderDetailActivity;
import com.caltevan.driver.expand.driving.DrivingOrdersActivity;
import com.caltevan.driver.expand.driving.presenter.DrivingMapPresenter;
import com.caltevan.driver.expand.driving.presenter.DrivingMapPresenter_Factory;
import com.caltevan.driver.expand.driving.presenter.OrderCancelPresenter;
import com.caltevan.driver.expand.driving.presenter.OrderCancelPresenter_Factory;
import com.caltevan.driver.expand.driving.presenter.OrderDetailPresenter;
import com.caltevan.driver.expand.driving.presenter.OrderDetailPresenter_Factory;
import com.caltevan.driver.expand.driving.presenter.OrdersPresenter;
import com.caltevan.driver.expand.driving.presenter.OrdersPresenter_Factory;
import com.caltevan.driver.expand.quick.QuickModule;
import com.caltevan.driver.expand.quick.QuickModule_Factory;
import com.caltevan.driver.expand.quick.QuickOrderVerify;
import com.caltevan.driver.expand.quick.presenter.QuickOrderPresenter;
import com.caltevan.driver.expand.quick.presenter.QuickOrderPresenter_Factory;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.module.OrderModule_Factory;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the injectors for the driving-order screens and the quick-order verify screen. Nothing
 * here is scoped: every inject call creates fresh presenters and modules, so state on them never
 * outlives one screen instance.
 */
public final class DaggerApplicationSub implements ApplicationSub {
  private Provider<MapApi> initMapModuleProvider;

  private Provider<NetApi> initNetModuleProvider;

  /**
   * This and the next provider have the same type as initNetModuleProvider. Swapping any two of
   * the three in an injector still compiles, but it silently hands the wrong API to CommonApi,
   * InterApi or NetApi.
   */
  private Provider<NetApi> initNetModuleProvider2;

  private Provider<NetApi> initNetModuleProvider3;

  private Provider<MidApi> initNetModuleProvider4;

  private Provider<DrivingApi> initNetModuleProvider5;

  /**
   * Takes the activity instance and returns an injector bound to it.
   */
  private final class DrivingMapActivitySubcomponentFactory
      implements ActivityBuildersModule_DrivingMapActivity.DrivingMapActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DrivingMapActivity.DrivingMapActivitySubcomponent create(
        DrivingMapActivity activity) {
      // A null activity fails here with NullPointerException, before any module or presenter is
      // built.
      Preconditions.checkNotNull(activity);
      return new DrivingMapActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for one DrivingMapActivity. The activity passed in is not kept, so one instance can
   * inject any DrivingMapActivity.
   */
  private final class DrivingMapActivitySubcomponentImpl
      implements ActivityBuildersModule_DrivingMapActivity.DrivingMapActivitySubcomponent {
    private DrivingMapActivitySubcomponentImpl(DrivingMapActivity activity) {
    }
    /**
     * Returns a new DrivingModule on every call, already filled with all six APIs.
     */
    private com.caltevan.driver.expand.driving.DrivingModule getDrivingModule() {
      return injectDrivingModule(DrivingModule_Factory.newInstance());
    }

    /**
     * The presenter gets its own DrivingModule, separate from the OrderModule set on the activity.
     */
    private DrivingMapPresenter getDrivingMapPresenter() {
      return injectDrivingMapPresenter(DrivingMapPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    /**
     * Fills fields on the caller's activity in place. The returned instance is not needed.
     */
    @Override
    public void inject(DrivingMapActivity activity) {
      injectDrivingMapActivity(activity);
    }

    /**
     * All six API fields from BaseMVPModule are set before the module is returned. Any caller of
     * getDrivingModule therefore never sees it half filled. Each value comes from a fresh get() on
     * its provider, so whether modules share an API object depends only on how that provider is
     * bound.
     */
    private com.caltevan.driver.expand.driving.DrivingModule injectDrivingModule(
        com.caltevan.driver.expand.driving.DrivingModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      // The provider number decides which API lands in which field: 1 goes to NetApi, 2 to
      // CommonApi, 3 to InterApi. Keep this mapping the same in every injector below.
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    /**
     * Sets the module after the no-argument factory call. A presenter constructor cannot use
     * mModule yet, because it is still unset there.
     */
    private DrivingMapPresenter injectDrivingMapPresenter(DrivingMapPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getDrivingModule());
      return instance;
    }

    /**
     * Same API wiring as injectDrivingModule. OrderModule also inherits from BaseMVPModule, so a
     * field added there has to be set in both methods.
     */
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
     * The presenter, along with the module inside it, is fully built before it is set on the
     * activity. Then comes a second, independent OrderModule, so the activity ends up holding two
     * module objects that share nothing but their APIs.
     */
    private DrivingMapActivity injectDrivingMapActivity(DrivingMapActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getDrivingMapPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  /**
   * Same structure as the DrivingMapActivity factory. A null activity is rejected before the
   * injector exists.
   */
  private final class DrivingOrdersActivitySubcomponentFactory
      implements ActivityBuildersModule_DrivingOrdersActivity.DrivingOrdersActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DrivingOrdersActivity.DrivingOrdersActivitySubcomponent create(
        DrivingOrdersActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrivingOrdersActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for DrivingOrdersActivity. It pairs OrdersPresenter with a new DrivingModule and
   * gives the activity its own OrderModule.
   */
  private final class DrivingOrdersActivitySubcomponentImpl
      implements ActivityBuildersModule_DrivingOrdersActivity.DrivingOrdersActivitySubcomponent {
    private DrivingOrdersActivitySubcomponentImpl(DrivingOrdersActivity activity) {
    }
    private com.caltevan.driver.expand.driving.DrivingModule getDrivingModule() {
      return injectDrivingModule(DrivingModule_Factory.newInstance());
    }

    private OrdersPresenter getOrdersPresenter() {
      return injectOrdersPresenter(OrdersPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(DrivingOrdersActivity activity) {
      injectDrivingOrdersActivity(activity);
    }

    private com.caltevan.driver.expand.driving.DrivingModule injectDrivingModule(
        com.caltevan.driver.expand.driving.DrivingModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private OrdersPresenter injectOrdersPresenter(OrdersPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getDrivingModule());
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

    private DrivingOrdersActivity injectDrivingOrdersActivity(DrivingOrdersActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getOrdersPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  /**
   * Factory for DrivingOrderDetailActivity injectors. It rejects null like the others.
   */
  private final class DrivingOrderDetailActivitySubcomponentFactory
      implements ActivityBuildersModule_DrivingOrderDetailActivity.DrivingOrderDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DrivingOrderDetailActivity.DrivingOrderDetailActivitySubcomponent create(
        DrivingOrderDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrivingOrderDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for DrivingOrderDetailActivity. The wiring matches the map screen except that the
   * presenter is OrderDetailPresenter.
   */
  private final class DrivingOrderDetailActivitySubcomponentImpl
      implements ActivityBuildersModule_DrivingOrderDetailActivity.DrivingOrderDetailActivitySubcomponent {
    private DrivingOrderDetailActivitySubcomponentImpl(DrivingOrderDetailActivity activity) {
    }
    private com.caltevan.driver.expand.driving.DrivingModule getDrivingModule() {
      return injectDrivingModule(DrivingModule_Factory.newInstance());
    }

    private OrderDetailPresenter getOrderDetailPresenter() {
      return injectOrderDetailPresenter(OrderDetailPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(DrivingOrderDetailActivity activity) {
      injectDrivingOrderDetailActivity(activity);
    }

    private com.caltevan.driver.expand.driving.DrivingModule injectDrivingModule(
        com.caltevan.driver.expand.driving.DrivingModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private OrderDetailPresenter injectOrderDetailPresenter(OrderDetailPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getDrivingModule());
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

    private DrivingOrderDetailActivity injectDrivingOrderDetailActivity(
        DrivingOrderDetailActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getOrderDetailPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  /**
   * Factory for DrivingOrderCancelActivity injectors. It rejects null like the others.
   */
  private final class DrivingOrderCancelActivitySubcomponentFactory
      implements ActivityBuildersModule_DrivingOrderCancelActivity.DrivingOrderCancelActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DrivingOrderCancelActivity.DrivingOrderCancelActivitySubcomponent create(
        DrivingOrderCancelActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrivingOrderCancelActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for DrivingOrderCancelActivity. The wiring matches the map screen except that the
   * presenter is OrderCancelPresenter.
   */
  private final class DrivingOrderCancelActivitySubcomponentImpl
      implements ActivityBuildersModule_DrivingOrderCancelActivity.DrivingOrderCancelActivitySubcomponent {
    private DrivingOrderCancelActivitySubcomponentImpl(DrivingOrderCancelActivity activity) {
    }
    private com.caltevan.driver.expand.driving.DrivingModule getDrivingModule() {
      return injectDrivingModule(DrivingModule_Factory.newInstance());
    }

    private OrderCancelPresenter getOrderCancelPresenter() {
      return injectOrderCancelPresenter(OrderCancelPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(DrivingOrderCancelActivity activity) {
      injectDrivingOrderCancelActivity(activity);
    }

    private com.caltevan.driver.expand.driving.DrivingModule injectDrivingModule(
        com.caltevan.driver.expand.driving.DrivingModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private OrderCancelPresenter injectOrderCancelPresenter(OrderCancelPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getDrivingModule());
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

    private DrivingOrderCancelActivity injectDrivingOrderCancelActivity(
        DrivingOrderCancelActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getOrderCancelPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  /**
   * Factory for QuickOrderVerify injectors. A null argument fails with NullPointerException.
   */
  private final class QuickOrderVerifySubcomponentFactory
      implements ActivityBuildersModule_QuickOrderVerify.QuickOrderVerifySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_QuickOrderVerify.QuickOrderVerifySubcomponent create(
        QuickOrderVerify verify) {
      Preconditions.checkNotNull(verify);
      return new QuickOrderVerifySubcomponentImpl(verify);
    }
  }

  /**
   * Injector for QuickOrderVerify. Unlike the driving screens, its presenter is backed by
   * QuickModule rather than DrivingModule.
   */
  private final class QuickOrderVerifySubcomponentImpl
      implements ActivityBuildersModule_QuickOrderVerify.QuickOrderVerifySubcomponent {
    private QuickOrderVerifySubcomponentImpl(QuickOrderVerify verify) {
    }
    /**
     * Returns a new QuickModule on every call, with the same six APIs as the driving modules.
     */
    private QuickModule getQuickModule() {
      return injectQuickModule(QuickModule_Factory.newInstance());
    }

    private QuickOrderPresenter getQuickOrderPresenter() {
      return injectQuickOrderPresenter(QuickOrderPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(QuickOrderVerify verify) {
      injectQuickOrderVerify(verify);
    }

    /**
     * Keep this provider-to-field mapping in line with injectDrivingModule. QuickModule receives
     * exactly the same API set.
     */
    private QuickModule injectQuickModule(QuickModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    /**
     * The presenter is built first and gets its module afterwards, so its constructor runs without
     * one.
     */
    private QuickOrderPresenter injectQuickOrderPresenter(QuickOrderPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getQuickModule());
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
     * Presenter first, then a separate OrderModule. Both are new for each QuickOrderVerify that is
     * injected.
     */
    private QuickOrderVerify injectQuickOrderVerify(QuickOrderVerify instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getQuickOrderPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }
}
