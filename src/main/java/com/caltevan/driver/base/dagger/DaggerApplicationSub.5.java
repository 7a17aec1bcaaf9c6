package com.caltevan.driver.base.dagger;
import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.base.net.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;
import com.caltevan.driver.expand.driving.AddrSearchActivity;
import com.caltevan.driver.expand.driving.DrivingModule_Factory;
import com.caltevan.driver.expand.driving.DrivingNewOrderActivity;
import com.caltevan.driver.expand.driving.DrivingOrderPayActivity;
import com.caltevan.driver.expand.driving.DrivingPlaceOrderActivity;
import com.caltevan.driver.expand.driving.DrivingPreOrderActivity;
import com.caltevan.driver.expand.driving.presenter.AddrSearchPresenter;
import com.caltevan.driver.expand.driving.presenter.AddrSearchPresenter_Factory;
import com.caltevan.driver.expand.driving.presenter.GrabOrderPresenter;
import com.caltevan.driver.expand.driving.presenter.GrabOrderPresenter_Factory;
import com.caltevan.driver.expand.driving.presenter.OrderPayPresenter;
import com.caltevan.driver.expand.driving.presenter.OrderPayPresenter_Factory;
import com.caltevan.driver.expand.driving.presenter.PlaceOrderPresenter;
import com.caltevan.driver.expand.driving.presenter.PlaceOrderPresenter_Factory;
import com.caltevan.driver.expand.driving.presenter.PreOrderPresenter;
import com.caltevan.driver.expand.driving.presenter.PreOrderPresenter_Factory;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.module.OrderModule_Factory;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each activity subcomponent below is a non-static inner class because it reads the six providers
 * through DaggerApplicationSub.this. Every inject call goes through all six, so they have to be
 * assigned before any activity is injected; a null field here fails with a NullPointerException at
 * get().
 */
public final class DaggerApplicationSub implements ApplicationSub {
  private Provider<MapApi> initMapModuleProvider;
  private Provider<NetApi> initNetModuleProvider;
  /**
   * Three providers share the NetApi type and are told apart only by which setter they feed:
   * initNetModuleProvider goes to netApi, initNetModuleProvider2 to commonApi, and
   * initNetModuleProvider3 to interApi. Swapping two of them still compiles but hands a module the
   * wrong client.
   */
  private Provider<NetApi> initNetModuleProvider2;
  private Provider<NetApi> initNetModuleProvider3;
  private Provider<MidApi> initNetModuleProvider4;
  private Provider<DrivingApi> initNetModuleProvider5;

  /**
   * Builds the object graph for one AddrSearchActivity. Nothing is cached here, so every get
   * method returns a fresh instance. One inject call creates one presenter, two modules and makes
   * 12 provider get() calls (6 per module).
   */
  private final class AddrSearchActivitySubcomponentImpl implements ActivityBuildersModule_AddrSearchActivity.AddrSearchActivitySubcomponent {
    /**
     * The activity is checked by the factory but not stored; inject receives it again as its
     * argument.
     */
    private AddrSearchActivitySubcomponentImpl(AddrSearchActivity activity) {
    }
    
    /**
     * The presenter gets its own DrivingModule, separate from the OrderModule placed on the
     * activity.
     */
    private AddrSearchPresenter getAddrSearchPresenter() {
      return injectAddrSearchPresenter(AddrSearchPresenter_Factory.newInstance());
    }
    
    /**
     * Each call creates a new DrivingModule and fills all six API slots before returning it.
     */
    private com.caltevan.driver.expand.driving.DrivingModule getDrivingModule() {
      return injectDrivingModule(DrivingModule_Factory.newInstance());
    }
    
    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }
    
    @Override
    public void inject(AddrSearchActivity activity) {
      injectAddrSearchActivity(activity);
    }
    
    /**
     * Only mModule is set on the presenter; its API access goes entirely through that module.
     */
    private AddrSearchPresenter injectAddrSearchPresenter(AddrSearchPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getDrivingModule());
      return instance;
    }
    
    /**
     * DrivingModule and OrderModule receive the same six APIs in the same order. Keep both methods
     * in step in every subcomponent when a slot is added or renamed. Whether the modules share API
     * objects depends only on what the providers return.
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
    
    /**
     * Filled exactly like injectDrivingModule, but on an OrderModule instance.
     */
    private OrderModule injectOrderModule(OrderModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
      return instance;
    }
    
    /**
     * Sets the presenter first and the order module second, each built fresh for this call. A
     * repeated inject on the same activity replaces both with new instances.
     */
    private AddrSearchActivity injectAddrSearchActivity(AddrSearchActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getAddrSearchPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }
  
  /**
   * Creates one subcomponent per activity instance.
   */
  private final class AddrSearchActivitySubcomponentFactory implements ActivityBuildersModule_AddrSearchActivity.AddrSearchActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_AddrSearchActivity.AddrSearchActivitySubcomponent create(AddrSearchActivity activity) {
      // Fails fast with a NullPointerException on a null activity, before any module or presenter
      // is built.
      Preconditions.checkNotNull(activity);
      return new AddrSearchActivitySubcomponentImpl(activity);
    }
  }
  
  /**
   * Same wiring as the AddrSearchActivity subcomponent, with OrderPayPresenter as the presenter.
   * Each inject call builds one presenter and two modules and makes 12 provider get() calls.
   */
  private final class DrivingOrderPayActivitySubcomponentImpl implements ActivityBuildersModule_DrivingOrderPayActivity.DrivingOrderPayActivitySubcomponent {
    /**
     * The activity is not kept here; inject receives it again.
     */
    private DrivingOrderPayActivitySubcomponentImpl(DrivingOrderPayActivity activity) {
    }
    
    private OrderPayPresenter getOrderPayPresenter() {
      return injectOrderPayPresenter(OrderPayPresenter_Factory.newInstance());
    }
    
    private com.caltevan.driver.expand.driving.DrivingModule getDrivingModule() {
      return injectDrivingModule(DrivingModule_Factory.newInstance());
    }
    
    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }
    
    @Override
    public void inject(DrivingOrderPayActivity activity) {
      injectDrivingOrderPayActivity(activity);
    }
    
    private OrderPayPresenter injectOrderPayPresenter(OrderPayPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getDrivingModule());
      return instance;
    }
    
    private com.caltevan.driver.expand.driving.DrivingModule injectDrivingModule(com.caltevan.driver.expand.driving.DrivingModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
      return instance;
    }
    
    private OrderModule injectOrderModule(OrderModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
      return instance;
    }
    
    /**
     * Presenter first, then a separate OrderModule. The presenter's DrivingModule and this
     * OrderModule never share an instance.
     */
    private DrivingOrderPayActivity injectDrivingOrderPayActivity(DrivingOrderPayActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getOrderPayPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }
  
  /**
   * Rejects a null activity before building the subcomponent.
   */
  private final class DrivingOrderPayActivitySubcomponentFactory implements ActivityBuildersModule_DrivingOrderPayActivity.DrivingOrderPayActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DrivingOrderPayActivity.DrivingOrderPayActivitySubcomponent create(
        DrivingOrderPayActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrivingOrderPayActivitySubcomponentImpl(activity);
    }
  }
  
  /**
   * Same wiring again, with GrabOrderPresenter as the presenter and a fresh DrivingModule and
   * OrderModule on every inject call.
   */
  private final class DrivingNewOrderActivitySubcomponentImpl implements ActivityBuildersModule_DrivingNewOrderActivity.DrivingNewOrderActivitySubcomponent {
    private DrivingNewOrderActivitySubcomponentImpl(DrivingNewOrderActivity activity) {
    }
    
    private com.caltevan.driver.expand.driving.DrivingModule getDrivingModule() {
      return injectDrivingModule(DrivingModule_Factory.newInstance());
    }
    
    private GrabOrderPresenter getGrabOrderPresenter() {
      return injectGrabOrderPresenter(GrabOrderPresenter_Factory.newInstance());
    }
    
    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }
    
    @Override
    public void inject(DrivingNewOrderActivity activity) {
      injectDrivingNewOrderActivity(activity);
    }
    
    private com.caltevan.driver.expand.driving.DrivingModule injectDrivingModule(com.caltevan.driver.expand.driving.DrivingModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
      return instance;
    }
    
    private GrabOrderPresenter injectGrabOrderPresenter(GrabOrderPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getDrivingModule());
      return instance;
    }
    
    private OrderModule injectOrderModule(OrderModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
      return instance;
    }
    
    /**
     * Each inject call replaces mPresenter and orderModule on the activity with newly built
     * objects.
     */
    private DrivingNewOrderActivity injectDrivingNewOrderActivity(DrivingNewOrderActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getGrabOrderPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }
  
  /**
   * Rejects a null activity before building the subcomponent.
   */
  private final class DrivingNewOrderActivitySubcomponentFactory implements ActivityBuildersModule_DrivingNewOrderActivity.DrivingNewOrderActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DrivingNewOrderActivity.DrivingNewOrderActivitySubcomponent create(
        DrivingNewOrderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrivingNewOrderActivitySubcomponentImpl(activity);
    }
  }
  
  /**
   * Same wiring, with PlaceOrderPresenter as the presenter. No instance is reused between inject
   * calls or between the presenter and the activity.
   */
  private final class DrivingPlaceOrderActivitySubcomponentImpl implements ActivityBuildersModule_DrivingPlaceOrderActivity.DrivingPlaceOrderActivitySubcomponent {
    private DrivingPlaceOrderActivitySubcomponentImpl(DrivingPlaceOrderActivity activity) {
    }
    
    private com.caltevan.driver.expand.driving.DrivingModule getDrivingModule() {
      return injectDrivingModule(DrivingModule_Factory.newInstance());
    }
    
    private PlaceOrderPresenter getPlaceOrderPresenter() {
      return injectPlaceOrderPresenter(PlaceOrderPresenter_Factory.newInstance());
    }
    
    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }
    
    @Override
    public void inject(DrivingPlaceOrderActivity activity) {
      injectDrivingPlaceOrderActivity(activity);
    }
    
    private com.caltevan.driver.expand.driving.DrivingModule injectDrivingModule(com.caltevan.driver.expand.driving.DrivingModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
      return instance;
    }
    
    private PlaceOrderPresenter injectPlaceOrderPresenter(PlaceOrderPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getDrivingModule());
      return instance;
    }
    
    private OrderModule injectOrderModule(OrderModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
      return instance;
    }
    
    /**
     * Presenter first, then OrderModule, both newly built for this activity.
     */
    private DrivingPlaceOrderActivity injectDrivingPlaceOrderActivity(DrivingPlaceOrderActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getPlaceOrderPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }
  
  /**
   * Rejects a null activity before building the subcomponent.
   */
  private final class DrivingPlaceOrderActivitySubcomponentFactory implements ActivityBuildersModule_DrivingPlaceOrderActivity.DrivingPlaceOrderActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DrivingPlaceOrderActivity.DrivingPlaceOrderActivitySubcomponent create(
        DrivingPlaceOrderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrivingPlaceOrderActivitySubcomponentImpl(activity);
    }
  }
  
  /**
   * Same wiring, with PreOrderPresenter as the presenter. A change to the API slots in one
   * subcomponent has to be repeated in all five.
   */
  private final class DrivingPreOrderActivitySubcomponentImpl implements ActivityBuildersModule_DrivingPreOrderActivity.DrivingPreOrderActivitySubcomponent {
    private DrivingPreOrderActivitySubcomponentImpl(DrivingPreOrderActivity activity) {
    }
    
    private com.caltevan.driver.expand.driving.DrivingModule getDrivingModule() {
      return injectDrivingModule(DrivingModule_Factory.newInstance());
    }
    
    private PreOrderPresenter getPreOrderPresenter() {
      return injectPreOrderPresenter(PreOrderPresenter_Factory.newInstance());
    }
    
    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }
    
    @Override
    public void inject(DrivingPreOrderActivity activity) {
      injectDrivingPreOrderActivity(activity);
    }
    
    private com.caltevan.driver.expand.driving.DrivingModule injectDrivingModule(com.caltevan.driver.expand.driving.DrivingModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
      return instance;
    }
    
    private PreOrderPresenter injectPreOrderPresenter(PreOrderPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getDrivingModule());
      return instance;
    }
    
    private OrderModule injectOrderModule(OrderModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
      return instance;
    }
    
    /**
     * Presenter first, then OrderModule, both newly built for this activity.
     */
    private DrivingPreOrderActivity injectDrivingPreOrderActivity(DrivingPreOrderActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getPreOrderPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }
  
  /**
   * Rejects a null activity before building the subcomponent.
   */
  private final class DrivingPreOrderActivitySubcomponentFactory implements ActivityBuildersModule_DrivingPreOrderActivity.DrivingPreOrderActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DrivingPreOrderActivity.DrivingPreOrderActivitySubcomponent create(
        DrivingPreOrderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrivingPreOrderActivitySubcomponentImpl(activity);
    }
  }
}
