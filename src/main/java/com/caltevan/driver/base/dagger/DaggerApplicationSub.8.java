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
import com.caltevan.driver.expand.charter.CharterLocation;
import com.caltevan.driver.expand.sale.SaleCity;
import com.caltevan.driver.expand.sale.SaleLocation;
import com.caltevan.driver.expand.sale.SaleModule;
import com.caltevan.driver.expand.sale.SaleModule_Factory;
import com.caltevan.driver.expand.sale.SaleSearch;
import com.caltevan.driver.expand.sale.StatsSaleActivity;
import com.caltevan.driver.expand.sale.presenter.SaleLocationPresenter;
import com.caltevan.driver.expand.sale.presenter.SaleLocationPresenter_Factory;
import com.caltevan.driver.expand.sale.presenter.StatsSalePresenter;
import com.caltevan.driver.expand.sale.presenter.StatsSalePresenter_Factory;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.module.OrderModule_Factory;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application component. The nested subcomponent implementations and factories inject
 * the sale and charter screens, reading the map and network providers held here.
 */
public final class DaggerApplicationSub implements ApplicationSub {
  /**
   * Map client handed to every module's injectMapApi. It is read on each injection, not once per
   * screen.
   */
  private Provider<MapApi> initMapModuleProvider;

  /**
   * Goes into the netApi slot. This and the next two providers share the NetApi type, so swapping
   * them in an injector still compiles but wires the wrong client.
   */
  private Provider<NetApi> initNetModuleProvider;

  /**
   * Goes into the commonApi slot of every module.
   */
  private Provider<NetApi> initNetModuleProvider2;

  /**
   * Goes into the interApi slot of every module.
   */
  private Provider<NetApi> initNetModuleProvider3;

  /**
   * Goes into the midApi slot of every module.
   */
  private Provider<MidApi> initNetModuleProvider4;

  /**
   * Goes into the drivingApi slot of every module.
   */
  private Provider<DrivingApi> initNetModuleProvider5;

  /**
   * Builds a StatsSaleActivity subcomponent. A null activity throws NullPointerException here
   * rather than failing later during injection.
   */
  private final class StatsSaleActivitySubcomponentFactory
      implements ActivityBuildersModule_SpotStatsSaleActivity.StatsSaleActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_SpotStatsSaleActivity.StatsSaleActivitySubcomponent create(
        StatsSaleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StatsSaleActivitySubcomponentImpl(activity);
    }
  }

  private final class CharterLocationSubcomponentFactory
      implements ActivityBuildersModule_CharterLocationInjector$app_android_dycxRelease
          .CharterLocationSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_CharterLocationInjector$app_android_dycxRelease
            .CharterLocationSubcomponent
        create(CharterLocation location) {
      Preconditions.checkNotNull(location);
      return new CharterLocationSubcomponentImpl(location);
    }
  }

  private final class CharterLocationSubcomponentImpl
      implements ActivityBuildersModule_CharterLocationInjector$app_android_dycxRelease
          .CharterLocationSubcomponent {
    /**
     * The activity argument is dropped. inject takes the instance to fill as its own argument, so
     * the subcomponent holds no reference to the screen.
     */
    private CharterLocationSubcomponentImpl(CharterLocation location) {}

    /**
     * Each call builds and fills a new module. Nothing is cached, so the presenter's module and
     * the screen's order module are never the same object.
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

    /**
     * Sets the presenter and the order module on the screen. Calling this again replaces both with
     * new instances.
     */
    @Override
    public void inject(CharterLocation location) {
      injectCharterLocation(location);
    }

    /**
     * Fills all six API slots before the module is returned, so a presenter never receives a
     * half-wired module. Keep this list in step with the other copies in this file, which repeat
     * it slot for slot.
     */
    private BaseMVPModule injectBaseMVPModule(BaseMVPModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());

      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());

      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());

      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());

      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());

      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    /**
     * The presenter's module is injected fully before the presenter is handed to the screen.
     */
    private BlankPresenter injectBlankPresenter(BlankPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getBaseMVPModule());

      return instance;
    }

    /**
     * OrderModule passes through the BaseMVPModule injectors, so it must stay assignable to
     * BaseMVPModule. Its API slots are filled the same way as the presenter's module.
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
     * The screen gets two separate modules: one inside BlankPresenter and one as its order module.
     * Both are wired to the same providers.
     */
    private CharterLocation injectCharterLocation(CharterLocation instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getBlankPresenter());

      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());

      return instance;
    }
  }

  /**
   * Builds a SaleLocation subcomponent. A null screen is rejected with NullPointerException.
   */
  private final class SaleLocationSubcomponentFactory
      implements ActivityBuildersModule_SpotLocationInjector$app_android_dycxRelease
          .SaleLocationSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_SpotLocationInjector$app_android_dycxRelease
            .SaleLocationSubcomponent
        create(SaleLocation location) {
      Preconditions.checkNotNull(location);
      return new SaleLocationSubcomponentImpl(location);
    }
  }

  /**
   * Same layout as the charter screen, but the presenter is SaleLocationPresenter backed by a
   * SaleModule.
   */
  private final class SaleLocationSubcomponentImpl
      implements ActivityBuildersModule_SpotLocationInjector$app_android_dycxRelease
          .SaleLocationSubcomponent {
    private SaleLocationSubcomponentImpl(SaleLocation location) {}

    /**
     * SaleModule is filled through the BaseMVPModule injectors, so it must remain a BaseMVPModule
     * subtype.
     */
    private SaleModule getSaleModule() {
      return injectSaleModule(SaleModule_Factory.newInstance());
    }

    private SaleLocationPresenter getSaleLocationPresenter() {
      return injectSaleLocationPresenter(SaleLocationPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(SaleLocation location) {
      injectSaleLocation(location);
    }

    /**
     * Same six slots in the same order as every other module injector here. A new API slot must be
     * added to each copy.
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
     * The presenter receives a newly built SaleModule on every call.
     */
    private SaleLocationPresenter injectSaleLocationPresenter(SaleLocationPresenter instance) {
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
     * The presenter is wired first, then the order module. Each comes from its own newly built
     * module.
     */
    private SaleLocation injectSaleLocation(SaleLocation instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getSaleLocationPresenter());

      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());

      return instance;
    }
  }

  /**
   * Builds a SaleSearch subcomponent. A null screen is rejected with NullPointerException.
   */
  private final class SaleSearchSubcomponentFactory
      implements ActivityBuildersModule_SpotSearchInjector$app_android_dycxRelease
          .SaleSearchSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_SpotSearchInjector$app_android_dycxRelease.SaleSearchSubcomponent
        create(SaleSearch search) {
      Preconditions.checkNotNull(search);
      return new SaleSearchSubcomponentImpl(search);
    }
  }

  /**
   * The search screen reuses SaleLocationPresenter, so search and location screens share one
   * presenter type but never one instance.
   */
  private final class SaleSearchSubcomponentImpl
      implements ActivityBuildersModule_SpotSearchInjector$app_android_dycxRelease
          .SaleSearchSubcomponent {
    private SaleSearchSubcomponentImpl(SaleSearch search) {}

    private SaleModule getSaleModule() {
      return injectSaleModule(SaleModule_Factory.newInstance());
    }

    /**
     * Each call returns a new presenter with its own SaleModule.
     */
    private SaleLocationPresenter getSaleLocationPresenter() {
      return injectSaleLocationPresenter(SaleLocationPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(SaleSearch search) {
      injectSaleSearch(search);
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

    private SaleLocationPresenter injectSaleLocationPresenter(SaleLocationPresenter instance) {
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
     * SaleSearch must accept a SaleLocationPresenter as its presenter type for this to compile.
     */
    private SaleSearch injectSaleSearch(SaleSearch instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getSaleLocationPresenter());

      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());

      return instance;
    }
  }

  /**
   * Builds a SaleCity subcomponent. A null screen is rejected with NullPointerException.
   */
  private final class SaleCitySubcomponentFactory
      implements ActivityBuildersModule_SpotCityInjector$app_android_dycxRelease.SaleCitySubcomponent
          .Factory {
    @Override
    public ActivityBuildersModule_SpotCityInjector$app_android_dycxRelease.SaleCitySubcomponent
        create(SaleCity city) {
      Preconditions.checkNotNull(city);
      return new SaleCitySubcomponentImpl(city);
    }
  }

  /**
   * The city screen uses BlankPresenter over a plain BaseMVPModule, the same wiring as the charter
   * screen.
   */
  private final class SaleCitySubcomponentImpl
      implements ActivityBuildersModule_SpotCityInjector$app_android_dycxRelease
          .SaleCitySubcomponent {
    private SaleCitySubcomponentImpl(SaleCity city) {}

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
    public void inject(SaleCity city) {
      injectSaleCity(city);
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
     * The presenter and the order module each get a separate module instance.
     */
    private SaleCity injectSaleCity(SaleCity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getBlankPresenter());

      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());

      return instance;
    }
  }

  /**
   * Statistics screen: StatsSalePresenter over a SaleModule, plus its own OrderModule.
   */
  private final class StatsSaleActivitySubcomponentImpl
      implements ActivityBuildersModule_SpotStatsSaleActivity.StatsSaleActivitySubcomponent {
    private StatsSaleActivitySubcomponentImpl(StatsSaleActivity activity) {}

    private SaleModule getSaleModule() {
      return injectSaleModule(SaleModule_Factory.newInstance());
    }

    /**
     * Each call returns a new presenter backed by a SaleModule built for it alone.
     */
    private StatsSalePresenter getStatsSalePresenter() {
      return injectStatsSalePresenter(StatsSalePresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(StatsSaleActivity activity) {
      injectStatsSaleActivity(activity);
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

    /**
     * The module is fully injected before it reaches the presenter.
     */
    private StatsSalePresenter injectStatsSalePresenter(StatsSalePresenter instance) {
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
     * Both members are new on every inject call. Nothing carries over from an earlier injection of
     * the same activity.
     */
    private StatsSaleActivity injectStatsSaleActivity(StatsSaleActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getStatsSalePresenter());

      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());

      return instance;
    }
  }
}
