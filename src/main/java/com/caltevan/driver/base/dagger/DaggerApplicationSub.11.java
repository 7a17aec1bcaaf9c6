package com.caltevan.driver.base.dagger;
import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.base.net.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;
import com.caltevan.driver.expand.quick.QuickModule;
import com.caltevan.driver.expand.quick.QuickModule_Factory;
import com.caltevan.driver.expand.quick.QuickOrder;
import com.caltevan.driver.expand.quick.presenter.QuickOrderPresenter;
import com.caltevan.driver.expand.quick.presenter.QuickOrderPresenter_Factory;
import com.caltevan.driver.frame.module.AccountModule;
import com.caltevan.driver.frame.module.AccountModule_Factory;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.module.OrderModule_Factory;
import com.caltevan.driver.frame.module.PersonalModule;
import com.caltevan.driver.frame.module.PersonalModule_Factory;
import com.caltevan.driver.frame.presenter.CalendarPresenter;
import com.caltevan.driver.frame.presenter.CalendarPresenter_Factory;
import com.caltevan.driver.frame.presenter.ChangePhonePresenter;
import com.caltevan.driver.frame.presenter.ChangePhonePresenter_Factory;
import com.caltevan.driver.frame.presenter.FindPwdPresenter;
import com.caltevan.driver.frame.presenter.FindPwdPresenter_Factory;
import com.caltevan.driver.frame.presenter.SuggestPresenter;
import com.caltevan.driver.frame.presenter.SuggestPresenter_Factory;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;
import com.caltevan.driver.frame.ui.CalendarActivity;
import com.caltevan.driver.frame.ui.account.ChangePhone;
import com.caltevan.driver.frame.ui.account.FindPassword;
import com.caltevan.driver.frame.ui.personal.SuggestActivity;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one injector per screen type. Every injector reads the six API providers below from this
 * enclosing instance, so each must be assigned before any inject call runs; otherwise the first
 * get() throws NullPointerException.
 */
public final class DaggerApplicationSub implements ApplicationSub {
  /**
   * Three providers share the NetApi type, so the compiler cannot tell them apart. Only the call
   * order in each inject*Module method (netApi, commonApi, interApi) ties each provider to its
   * field, and swapping two of them still compiles.
   */
  private Provider<NetApi> initNetModuleProvider;

  private Provider<NetApi> initNetModuleProvider2;

  private Provider<NetApi> initNetModuleProvider3;

  private Provider<MidApi> initNetModuleProvider4;

  private Provider<DrivingApi> initNetModuleProvider5;

  private Provider<MapApi> initMapModuleProvider;

  /**
   * Keeps no state, so injecting the same activity twice builds a new presenter, PersonalModule
   * and OrderModule each time.
   */
  private final class CalendarActivitySubcomponentImpl
      implements ActivityBuildersModule_CalendarActivityInjector$app_android_dycxRelease.CalendarActivitySubcomponent {
    /**
     * The activity passed here is not stored. The factory only null-checks it, and inject receives
     * the target again.
     */
    private CalendarActivitySubcomponentImpl(CalendarActivity instance) {
    }

    @Override
    public void inject(CalendarActivity instance) {
      injectCalendarActivity(instance);
    }

    /**
     * Every call returns a new module. The presenter's PersonalModule is never shared with another
     * screen or another inject call.
     */
    private PersonalModule getPersonalModule() {
      return injectPersonalModule(PersonalModule_Factory.newInstance());
    }

    private CalendarPresenter getCalendarPresenter() {
      return injectCalendarPresenter(CalendarPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    /**
     * Runs on every new module before it is handed out, so no module reaches a presenter or
     * activity without its six API fields set.
     */
    private PersonalModule injectPersonalModule(PersonalModule instance) {
      // Each get() happens per module, so one inject call asks each provider twice, once per
      // module. Whether both modules then hold the same object depends on the provider.
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private CalendarPresenter injectCalendarPresenter(CalendarPresenter instance) {
      // getPersonalModule has already filled the module's API fields, so the presenter can use
      // them as soon as it receives the module.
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

    /**
     * The presenter is set before the OrderModule. The two are separate objects with their own
     * provider lookups, and the activity's OrderModule is not the module the presenter holds.
     */
    private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getCalendarPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  /**
   * create rejects a null activity with NullPointerException before any injector exists.
   */
  private final class CalendarActivitySubcomponentFactory
      implements ActivityBuildersModule_CalendarActivityInjector$app_android_dycxRelease.CalendarActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_CalendarActivityInjector$app_android_dycxRelease.CalendarActivitySubcomponent create(CalendarActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CalendarActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Same shape as the calendar injector, except the presenter is backed by a QuickModule instead
   * of a PersonalModule.
   */
  private final class QuickOrderSubcomponentImpl
      implements ActivityBuildersModule_QuickOrderInjector$app_android_dycxRelease.QuickOrderSubcomponent {
    private QuickOrderSubcomponentImpl(QuickOrder instance) {
    }

    @Override
    public void inject(QuickOrder instance) {
      injectQuickOrder(instance);
    }

    private QuickModule getQuickModule() {
      return injectQuickModule(QuickModule_Factory.newInstance());
    }

    private QuickOrderPresenter getQuickOrderPresenter() {
      return injectQuickOrderPresenter(QuickOrderPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    /**
     * Repeats the six API calls of every other inject*Module method here. A change to the API set
     * must be made in each of them, or one module type is left with an unset field.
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
     * As on every screen in this class, the activity gets its own OrderModule in addition to the
     * module inside its presenter.
     */
    private QuickOrder injectQuickOrder(QuickOrder instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getQuickOrderPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  private final class QuickOrderSubcomponentFactory
      implements ActivityBuildersModule_QuickOrderInjector$app_android_dycxRelease.QuickOrderSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_QuickOrderInjector$app_android_dycxRelease.QuickOrderSubcomponent create(QuickOrder instance) {
      Preconditions.checkNotNull(instance);
      return new QuickOrderSubcomponentImpl(instance);
    }
  }

  /**
   * Uses PersonalModule like the calendar screen. The two screens still never share an instance,
   * because neither injector keeps one.
   */
  private final class SuggestActivitySubcomponentImpl
      implements ActivityBuildersModule_SuggestActivityInjector$app_android_dycxRelease.SuggestActivitySubcomponent {
    private SuggestActivitySubcomponentImpl(SuggestActivity instance) {
    }

    @Override
    public void inject(SuggestActivity instance) {
      injectSuggestActivity(instance);
    }

    private PersonalModule getPersonalModule() {
      return injectPersonalModule(PersonalModule_Factory.newInstance());
    }

    private SuggestPresenter getSuggestPresenter() {
      return injectSuggestPresenter(SuggestPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    private PersonalModule injectPersonalModule(PersonalModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private SuggestPresenter injectSuggestPresenter(SuggestPresenter instance) {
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

    private SuggestActivity injectSuggestActivity(SuggestActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getSuggestPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  private final class SuggestActivitySubcomponentFactory
      implements ActivityBuildersModule_SuggestActivityInjector$app_android_dycxRelease.SuggestActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_SuggestActivityInjector$app_android_dycxRelease.SuggestActivitySubcomponent create(SuggestActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SuggestActivitySubcomponentImpl(instance);
    }
  }

  /**
   * ChangePhone and FindPassword both back their presenters with an AccountModule, built fresh on
   * each inject call.
   */
  private final class ChangePhoneSubcomponentImpl
      implements ActivityBuildersModule_ChangePhoneInjector$app_android_dycxRelease.ChangePhoneSubcomponent {
    private ChangePhoneSubcomponentImpl(ChangePhone instance) {
    }

    @Override
    public void inject(ChangePhone instance) {
      injectChangePhone(instance);
    }

    private AccountModule getAccountModule() {
      return injectAccountModule(AccountModule_Factory.newInstance());
    }

    private ChangePhonePresenter getChangePhonePresenter() {
      return injectChangePhonePresenter(ChangePhonePresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    private AccountModule injectAccountModule(AccountModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private ChangePhonePresenter injectChangePhonePresenter(ChangePhonePresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getAccountModule());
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

    private ChangePhone injectChangePhone(ChangePhone instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getChangePhonePresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  private final class ChangePhoneSubcomponentFactory
      implements ActivityBuildersModule_ChangePhoneInjector$app_android_dycxRelease.ChangePhoneSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ChangePhoneInjector$app_android_dycxRelease.ChangePhoneSubcomponent create(ChangePhone instance) {
      Preconditions.checkNotNull(instance);
      return new ChangePhoneSubcomponentImpl(instance);
    }
  }

  /**
   * Same AccountModule wiring as ChangePhone, with FindPwdPresenter as the presenter type.
   */
  private final class FindPasswordSubcomponentImpl
      implements ActivityBuildersModule_FindPasswordInjector$app_android_dycxRelease.FindPasswordSubcomponent {
    private FindPasswordSubcomponentImpl(FindPassword instance) {
    }

    @Override
    public void inject(FindPassword instance) {
      injectFindPassword(instance);
    }

    private AccountModule getAccountModule() {
      return injectAccountModule(AccountModule_Factory.newInstance());
    }

    private FindPwdPresenter getFindPwdPresenter() {
      return injectFindPwdPresenter(FindPwdPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    private AccountModule injectAccountModule(AccountModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private FindPwdPresenter injectFindPwdPresenter(FindPwdPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getAccountModule());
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

    private FindPassword injectFindPassword(FindPassword instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getFindPwdPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  /**
   * Like the other factories, this one allocates a new injector on every create call and keeps no
   * reference to it.
   */
  private final class FindPasswordSubcomponentFactory
      implements ActivityBuildersModule_FindPasswordInjector$app_android_dycxRelease.FindPasswordSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_FindPasswordInjector$app_android_dycxRelease.FindPasswordSubcomponent create(FindPassword instance) {
      Preconditions.checkNotNull(instance);
      return new FindPasswordSubcomponentImpl(instance);
    }
  }
}
