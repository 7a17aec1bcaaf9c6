package com.caltevan.driver.base.dagger;

import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.base.net.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;
import com.caltevan.driver.expand.online.HailingFixedPay;
import com.caltevan.driver.expand.online.OnLineModule;
import com.caltevan.driver.expand.online.OnLineModule_Factory;
import com.caltevan.driver.expand.online.OnLineOrderDetail;
import com.caltevan.driver.expand.online.OnLinePay;
import com.caltevan.driver.expand.online.presenter.HailingPayFixedPresenter;
import com.caltevan.driver.expand.online.presenter.HailingPayFixedPresenter_Factory;
import com.caltevan.driver.expand.online.presenter.OnLineDetailPresenter;
import com.caltevan.driver.expand.online.presenter.OnLineDetailPresenter_Factory;
import com.caltevan.driver.expand.online.presenter.OnLinePayPresenter;
import com.caltevan.driver.expand.online.presenter.OnLinePayPresenter_Factory;
import com.caltevan.driver.expand.quick.QuickLocation;
import com.caltevan.driver.expand.quick.QuickModule;
import com.caltevan.driver.expand.quick.QuickModule_Factory;
import com.caltevan.driver.expand.quick.presenter.QuickLocationPresenter;
import com.caltevan.driver.expand.quick.presenter.QuickLocationPresenter_Factory;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.module.OrderModule_Factory;
import com.caltevan.driver.frame.module.PersonalModule;
import com.caltevan.driver.frame.module.PersonalModule_Factory;
import com.caltevan.driver.frame.presenter.ProtocolPresenter;
import com.caltevan.driver.frame.presenter.ProtocolPresenter_Factory;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;
import com.caltevan.driver.frame.ui.personal.ProtocolDetail;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component that builds one injector per activity type. Every injector fills an activity with
 * a presenter and an OrderModule, and every module gets all six APIs from the providers held here.
 * These provider fields must be assigned before any inject call, because every inject path calls
 * get() on each of them.
 */
public final class DaggerApplicationSub implements ApplicationSub {
  private Provider<MapApi> initMapModuleProvider;
  /**
   * Three providers share the NetApi type, so the compiler cannot catch them being swapped. This
   * one always feeds injectNetApi, provider 2 feeds injectCommonApi and provider 3 feeds
   * injectInterApi. Keep that pairing identical in every module injector below.
   */
  private Provider<NetApi> initNetModuleProvider;
  private Provider<NetApi> initNetModuleProvider2;
  private Provider<NetApi> initNetModuleProvider3;
  private Provider<MidApi> initNetModuleProvider4;
  private Provider<DrivingApi> initNetModuleProvider5;

  /**
   * Injector for OnLineOrderDetail. It is a non-static inner class so that it can read the outer
   * component's provider fields.
   */
  private final class OnLineOrderDetailSubcomponentImpl implements ActivityBuildersModule_OnLineOrderDetailInjector$app_android_dycxRelease.OnLineOrderDetailSubcomponent {

    /**
     * The activity argument is not stored. The subcomponent holds no state, and each inject call
     * builds a fresh object graph.
     */
    private OnLineOrderDetailSubcomponentImpl(OnLineOrderDetail onLineOrderDetail) {
    }

    /**
     * Each call creates a new OnLineModule, so no two callers ever share one.
     */
    private OnLineModule getOnLineModule() {
      return injectOnLineModule(OnLineModule_Factory.newInstance());
    }

    private OnLineDetailPresenter getOnLineDetailPresenter() {
      return injectOnLineDetailPresenter(OnLineDetailPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(OnLineOrderDetail onLineOrderDetail) {
      injectOnLineOrderDetail(onLineOrderDetail);
    }

    /**
     * The module is fully populated before it is returned. Presenters receive it only after all
     * six API fields are set. Each get() is called once per module, so whether modules share an
     * API instance depends on the provider's own scoping.
     */
    private OnLineModule injectOnLineModule(OnLineModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      // The common API comes from provider 2, not provider 1, even though both return NetApi.
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    /**
     * The presenter gets its own OnLineModule, separate from the activity's OrderModule.
     */
    private OnLineDetailPresenter injectOnLineDetailPresenter(OnLineDetailPresenter instance) {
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

    /**
     * The presenter is injected before the order module. The two end up backed by independent
     * module instances, so state set on one module is not seen through the other.
     */
    private OnLineOrderDetail injectOnLineOrderDetail(OnLineOrderDetail instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getOnLineDetailPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  /**
   * Factory for the OnLineOrderDetail injector.
   */
  private final class OnLineOrderDetailSubcomponentFactory implements ActivityBuildersModule_OnLineOrderDetailInjector$app_android_dycxRelease.OnLineOrderDetailSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_OnLineOrderDetailInjector$app_android_dycxRelease.OnLineOrderDetailSubcomponent create(OnLineOrderDetail onLineOrderDetail) {
      // A null activity fails here with NullPointerException, before any subcomponent or module is
      // built.
      Preconditions.checkNotNull(onLineOrderDetail);
      return new OnLineOrderDetailSubcomponentImpl(onLineOrderDetail);
    }
  }

  /**
   * Injector for HailingFixedPay. It wires the same way as OnLineOrderDetail, but the presenter is
   * HailingPayFixedPresenter, still backed by a fresh OnLineModule.
   */
  private final class HailingFixedPaySubcomponentImpl implements ActivityBuildersModule_HailingFixedPayInjector$app_android_dycxRelease.HailingFixedPaySubcomponent {

    private HailingFixedPaySubcomponentImpl(HailingFixedPay hailingFixedPay) {
    }

    private OnLineModule getOnLineModule() {
      return injectOnLineModule(OnLineModule_Factory.newInstance());
    }

    private HailingPayFixedPresenter getHailingPayFixedPresenter() {
      return injectHailingPayFixedPresenter(HailingPayFixedPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(HailingFixedPay hailingFixedPay) {
      injectHailingFixedPay(hailingFixedPay);
    }

    /**
     * This follows the same field-to-provider pairing as every other module injector, and any
     * change must be mirrored in all of them.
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

    private HailingPayFixedPresenter injectHailingPayFixedPresenter(HailingPayFixedPresenter instance) {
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

    /**
     * The presenter's OnLineModule and the activity's OrderModule are separate instances.
     */
    private HailingFixedPay injectHailingFixedPay(HailingFixedPay instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getHailingPayFixedPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  /**
   * Rejects a null HailingFixedPay before constructing the subcomponent.
   */
  private final class HailingFixedPaySubcomponentFactory implements ActivityBuildersModule_HailingFixedPayInjector$app_android_dycxRelease.HailingFixedPaySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_HailingFixedPayInjector$app_android_dycxRelease.HailingFixedPaySubcomponent create(HailingFixedPay hailingFixedPay) {
      Preconditions.checkNotNull(hailingFixedPay);
      return new HailingFixedPaySubcomponentImpl(hailingFixedPay);
    }
  }

  /**
   * Injector for OnLinePay. It is registered through the OnLineReceivable binding, so the binding
   * name and the activity name differ.
   */
  private final class OnLinePaySubcomponentImpl implements ActivityBuildersModule_OnLineReceivableInjector$app_android_dycxRelease.OnLinePaySubcomponent {

    private OnLinePaySubcomponentImpl(OnLinePay onLinePay) {
    }

    private OnLineModule getOnLineModule() {
      return injectOnLineModule(OnLineModule_Factory.newInstance());
    }

    private OnLinePayPresenter getOnLinePayPresenter() {
      return injectOnLinePayPresenter(OnLinePayPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(OnLinePay onLinePay) {
      injectOnLinePay(onLinePay);
    }

    private OnLineModule injectOnLineModule(OnLineModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    /**
     * Each presenter built here gets its own newly created OnLineModule.
     */
    private OnLinePayPresenter injectOnLinePayPresenter(OnLinePayPresenter instance) {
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

    private OnLinePay injectOnLinePay(OnLinePay instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getOnLinePayPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  /**
   * Rejects a null OnLinePay before constructing the subcomponent.
   */
  private final class OnLinePaySubcomponentFactory implements ActivityBuildersModule_OnLineReceivableInjector$app_android_dycxRelease.OnLinePaySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_OnLineReceivableInjector$app_android_dycxRelease.OnLinePaySubcomponent create(OnLinePay onLinePay) {
      Preconditions.checkNotNull(onLinePay);
      return new OnLinePaySubcomponentImpl(onLinePay);
    }
  }

  /**
   * Injector for ProtocolDetail. Unlike the online screens, its presenter is backed by a
   * PersonalModule.
   */
  private final class ProtocolDetailSubcomponentImpl implements ActivityBuildersModule_ProtocolDetailInjector$app_android_dycxRelease.ProtocolDetailSubcomponent {

    private ProtocolDetailSubcomponentImpl(ProtocolDetail protocolDetail) {
    }

    private PersonalModule getPersonalModule() {
      return injectPersonalModule(PersonalModule_Factory.newInstance());
    }

    private ProtocolPresenter getProtocolPresenter() {
      return injectProtocolPresenter(ProtocolPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(ProtocolDetail protocolDetail) {
      injectProtocolDetail(protocolDetail);
    }

    /**
     * PersonalModule receives the same six APIs in the same pairing as the other modules.
     */
    private PersonalModule injectPersonalModule(PersonalModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    /**
     * A new PersonalModule is created for each presenter.
     */
    private ProtocolPresenter injectProtocolPresenter(ProtocolPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getPersonalModule());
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

    private ProtocolDetail injectProtocolDetail(ProtocolDetail instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getProtocolPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  /**
   * Rejects a null ProtocolDetail before constructing the subcomponent.
   */
  private final class ProtocolDetailSubcomponentFactory implements ActivityBuildersModule_ProtocolDetailInjector$app_android_dycxRelease.ProtocolDetailSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ProtocolDetailInjector$app_android_dycxRelease.ProtocolDetailSubcomponent create(ProtocolDetail protocolDetail) {
      Preconditions.checkNotNull(protocolDetail);
      return new ProtocolDetailSubcomponentImpl(protocolDetail);
    }
  }

  /**
   * Injector for QuickLocation. Its presenter is backed by a QuickModule, and the activity still
   * gets its own OrderModule.
   */
  private final class QuickLocationSubcomponentImpl implements ActivityBuildersModule_QuickLocationInjector$app_android_dycxRelease.QuickLocationSubcomponent {

    private QuickLocationSubcomponentImpl(QuickLocation quickLocation) {
    }

    private QuickModule getQuickModule() {
      return injectQuickModule(QuickModule_Factory.newInstance());
    }

    private QuickLocationPresenter getQuickLocationPresenter() {
      return injectQuickLocationPresenter(QuickLocationPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(QuickLocation quickLocation) {
      injectQuickLocation(quickLocation);
    }

    /**
     * QuickModule receives the same six APIs in the same pairing as the other modules.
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

    private QuickLocationPresenter injectQuickLocationPresenter(QuickLocationPresenter instance) {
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
     * Two fresh modules are built per inject call: one QuickModule for the presenter and one
     * OrderModule for the activity.
     */
    private QuickLocation injectQuickLocation(QuickLocation instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getQuickLocationPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  /**
   * Rejects a null QuickLocation before constructing the subcomponent.
   */
  private final class QuickLocationSubcomponentFactory implements ActivityBuildersModule_QuickLocationInjector$app_android_dycxRelease.QuickLocationSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_QuickLocationInjector$app_android_dycxRelease.QuickLocationSubcomponent create(QuickLocation quickLocation) {
      Preconditions.checkNotNull(quickLocation);
      return new QuickLocationSubcomponentImpl(quickLocation);
    }
  }
}
