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
import com.caltevan.driver.expand.online.OnLineMapActivity;
import com.caltevan.driver.expand.online.OnLineModule;
import com.caltevan.driver.expand.online.OnLineModule_Factory;
import com.caltevan.driver.expand.online.OnLineOrderList;
import com.caltevan.driver.expand.online.presenter.OnLineListPresenter;
import com.caltevan.driver.expand.online.presenter.OnLineListPresenter_Factory;
import com.caltevan.driver.expand.online.presenter.OnLineMapPresenter;
import com.caltevan.driver.expand.online.presenter.OnLineMapPresenter_Factory;
import com.caltevan.driver.expand.sale.QuickSale;
import com.caltevan.driver.expand.sale.SaleModule;
import com.caltevan.driver.expand.sale.SaleModule_Factory;
import com.caltevan.driver.expand.sale.SalePayQr;
import com.caltevan.driver.expand.sale.SalePayResult;
import com.caltevan.driver.expand.sale.presenter.QuickSalePresenter;
import com.caltevan.driver.expand.sale.presenter.QuickSalePresenter_Factory;
import com.caltevan.driver.expand.sale.presenter.SalePayPresenter;
import com.caltevan.driver.expand.sale.presenter.SalePayPresenter_Factory;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.module.OrderModule_Factory;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the six shared API providers and one subcomponent per screen. Each subcomponent is a
 * non-static inner class so its injectors can read these providers directly.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationSub implements ApplicationSub {
  private Provider<NetApi> initNetModuleProvider;

  /**
   * Three providers share the type NetApi, so a swap still compiles. Every injector below feeds
   * initNetModuleProvider to netApi, initNetModuleProvider2 to commonApi and
   * initNetModuleProvider3 to interApi, and that pairing must be kept.
   */
  private Provider<NetApi> initNetModuleProvider2;

  private Provider<NetApi> initNetModuleProvider3;

  private Provider<MidApi> initNetModuleProvider4;

  private Provider<DrivingApi> initNetModuleProvider5;

  private Provider<MapApi> initMapModuleProvider;

  /**
   * Wires QuickSale with a QuickSalePresenter backed by a SaleModule, plus a separate OrderModule.
   */
  private final class QuickSaleSubcomponentImpl implements ActivityBuildersModule_QuickSpotInjector$app_android_dycxRelease.QuickSaleSubcomponent {
    /**
     * The screen passed in is not stored; it is only reached again through inject.
     */
    private QuickSaleSubcomponentImpl(QuickSale sale) {

    }

    /**
     * Nothing is cached, so every call builds and wires a new SaleModule. The presenter's module
     * and the screen's OrderModule are therefore always distinct objects.
     */
    private SaleModule getSaleModule() {
      return injectSaleModule(SaleModule_Factory.newInstance());
    }

    private QuickSalePresenter getQuickSalePresenter() {
      return injectQuickSalePresenter(QuickSalePresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(QuickSale sale) {
      injectQuickSale(sale);
    }

    /**
     * Reads each API from the outer providers at call time. One inject of QuickSale runs this once
     * and injectOrderModule once, giving 2 × 6 = 12 provider lookups. Whether those lookups return
     * shared API objects depends on how the providers are scoped.
     */
    private SaleModule injectSaleModule(SaleModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    /**
     * The module handed to the presenter is fresh on every call, so two presenters never share
     * one.
     */
    private QuickSalePresenter injectQuickSalePresenter(QuickSalePresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getSaleModule());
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
     * Sets the presenter and then the OrderModule on the screen. Each comes from a getter that
     * builds a new instance, so injecting the same screen twice replaces both.
     */
    private QuickSale injectQuickSale(QuickSale instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getQuickSalePresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  /**
   * Builds a QuickSale subcomponent for exactly one screen instance.
   */
  private final class QuickSaleSubcomponentFactory implements ActivityBuildersModule_QuickSpotInjector$app_android_dycxRelease.QuickSaleSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_QuickSpotInjector$app_android_dycxRelease.QuickSaleSubcomponent create(
        QuickSale sale) {
      // A null screen fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(sale);
      return new QuickSaleSubcomponentImpl(sale);
    }
  }

  /**
   * Same wiring as the QuickSale subcomponent, using OnLineModule and OnLineMapPresenter instead
   * of the sale types.
   */
  private final class OnLineMapActivitySubcomponentImpl implements ActivityBuildersModule_OnLineMapInjector$app_android_dycxRelease.OnLineMapActivitySubcomponent {
    private OnLineMapActivitySubcomponentImpl(OnLineMapActivity activity) {

    }

    /**
     * Every call returns a new OnLineModule. The map screen and the order list never share one,
     * even though they use the same module type.
     */
    private OnLineModule getOnLineModule() {
      return injectOnLineModule(OnLineModule_Factory.newInstance());
    }

    private OnLineMapPresenter getOnLineMapPresenter() {
      return injectOnLineMapPresenter(OnLineMapPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(OnLineMapActivity activity) {
      injectOnLineMapActivity(activity);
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

    private OnLineMapPresenter injectOnLineMapPresenter(OnLineMapPresenter instance) {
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

    private OnLineMapActivity injectOnLineMapActivity(OnLineMapActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getOnLineMapPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  private final class OnLineMapActivitySubcomponentFactory implements ActivityBuildersModule_OnLineMapInjector$app_android_dycxRelease.OnLineMapActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_OnLineMapInjector$app_android_dycxRelease.OnLineMapActivitySubcomponent create(
        OnLineMapActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new OnLineMapActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Wires OnLineOrderList with an OnLineListPresenter over its own OnLineModule, plus a separate
   * OrderModule.
   */
  private final class OnLineOrderListSubcomponentImpl implements ActivityBuildersModule_OnLineOrderListInjector$app_android_dycxRelease.OnLineOrderListSubcomponent {
    private OnLineOrderListSubcomponentImpl(OnLineOrderList list) {

    }

    private OnLineModule getOnLineModule() {
      return injectOnLineModule(OnLineModule_Factory.newInstance());
    }

    private OnLineListPresenter getOnLineListPresenter() {
      return injectOnLineListPresenter(OnLineListPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(OnLineOrderList list) {
      injectOnLineOrderList(list);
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

    private OnLineListPresenter injectOnLineListPresenter(OnLineListPresenter instance) {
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

    private OnLineOrderList injectOnLineOrderList(OnLineOrderList instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getOnLineListPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  private final class OnLineOrderListSubcomponentFactory implements ActivityBuildersModule_OnLineOrderListInjector$app_android_dycxRelease.OnLineOrderListSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_OnLineOrderListInjector$app_android_dycxRelease.OnLineOrderListSubcomponent create(
        OnLineOrderList list) {
      // A null list fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(list);
      return new OnLineOrderListSubcomponentImpl(list);
    }
  }

  /**
   * Wires SalePayQr with a SalePayPresenter over a new SaleModule. It shares no instances with the
   * QuickSale subcomponent.
   */
  private final class SalePayQrSubcomponentImpl implements ActivityBuildersModule_SpotPayQrInjector$app_android_dycxRelease.SalePayQrSubcomponent {
    private SalePayQrSubcomponentImpl(SalePayQr qr) {

    }

    private SaleModule getSaleModule() {
      return injectSaleModule(SaleModule_Factory.newInstance());
    }

    private SalePayPresenter getSalePayPresenter() {
      return injectSalePayPresenter(SalePayPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(SalePayQr qr) {
      injectSalePayQr(qr);
    }

    private SaleModule injectSaleModule(SaleModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private SalePayPresenter injectSalePayPresenter(SalePayPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getSaleModule());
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

    private SalePayQr injectSalePayQr(SalePayQr instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getSalePayPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  private final class SalePayQrSubcomponentFactory implements ActivityBuildersModule_SpotPayQrInjector$app_android_dycxRelease.SalePayQrSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_SpotPayQrInjector$app_android_dycxRelease.SalePayQrSubcomponent create(
        SalePayQr qr) {
      // A null screen fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(qr);
      return new SalePayQrSubcomponentImpl(qr);
    }
  }

  /**
   * Wires SalePayResult with a BlankPresenter over a plain BaseMVPModule, plus a separate
   * OrderModule. The base module still receives all six APIs.
   */
  private final class SalePayResultSubcomponentImpl implements ActivityBuildersModule_SpotPayResultInjector$app_android_dycxRelease.SalePayResultSubcomponent {
    private SalePayResultSubcomponentImpl(SalePayResult result) {

    }

    /**
     * Builds the base module type directly rather than a subclass. Every call wires all six APIs
     * from scratch.
     */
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
    public void inject(SalePayResult result) {
      injectSalePayResult(result);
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

    /**
     * As with the other screens, the presenter is set before the OrderModule, and both are new
     * instances on each inject.
     */
    private SalePayResult injectSalePayResult(SalePayResult instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getBlankPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  private final class SalePayResultSubcomponentFactory implements ActivityBuildersModule_SpotPayResultInjector$app_android_dycxRelease.SalePayResultSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_SpotPayResultInjector$app_android_dycxRelease.SalePayResultSubcomponent create(
        SalePayResult result) {
      // A null screen fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(result);
      return new SalePayResultSubcomponentImpl(result);
    }
  }

}
