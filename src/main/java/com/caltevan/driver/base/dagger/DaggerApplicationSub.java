/*
 * Builds the object graph for MyApplication and gives Android's dispatching injector a table that
 * maps each activity, fragment and service class to a provider of its own subcomponent factory.
 * The Builder takes the application, creates six API-supplying modules and runs initialize.
 * initialize assigns sixty factory providers plus six DoubleCheck-cached API providers.
 * inject(MyApplication) then assembles the table and stores the dispatching injector in the
 * application. When a screen later asks to be injected, its class picks a factory, the factory
 * makes a one-use impl, and the impl builds a fresh presenter and modules that all share the same
 * six cached API objects.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.MyApplication;
import com.caltevan.driver.base.BaseMVPModule;
import com.caltevan.driver.base.BaseMVPModule_Factory;
import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.base.BlankPresenter;
import com.caltevan.driver.base.BlankPresenter_Factory;
import com.caltevan.driver.base.heart.HeartbeatService;
import com.caltevan.driver.base.heart.HeartbeatService_MembersInjector;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;
import com.caltevan.driver.expand.charter.CharterFragment;
import com.caltevan.driver.expand.charter.CharterLocation;
import com.caltevan.driver.expand.charter.CharterModule;
import com.caltevan.driver.expand.charter.CharterModule_Factory;
import com.caltevan.driver.expand.charter.StatsCharterFragment;
import com.caltevan.driver.expand.charter.presenter.CharterPresenter;
import com.caltevan.driver.expand.charter.presenter.CharterPresenter_Factory;
import com.caltevan.driver.expand.charter.presenter.StatsCharterPresenter;
import com.caltevan.driver.expand.charter.presenter.StatsCharterPresenter_Factory;
import com.caltevan.driver.expand.chartered.CharteredFragment;
import com.caltevan.driver.expand.chartered.CharteredLocation;
import com.caltevan.driver.expand.chartered.CharteredModule;
import com.caltevan.driver.expand.chartered.CharteredModule_Factory;
import com.caltevan.driver.expand.chartered.StatsCharteredFragment;
import com.caltevan.driver.expand.chartered.presenter.CharteredPresenter;
import com.caltevan.driver.expand.chartered.presenter.CharteredPresenter_Factory;
import com.caltevan.driver.expand.chartered.presenter.StatsCharteredPresenter;
import com.caltevan.driver.expand.chartered.presenter.StatsCharteredPresenter_Factory;
import com.caltevan.driver.expand.driving.AddrSearchActivity;
import com.caltevan.driver.expand.driving.DrivingMapActivity;
import com.caltevan.driver.expand.driving.DrivingMapFragment;
import com.caltevan.driver.expand.driving.DrivingModule_Factory;
import com.caltevan.driver.expand.driving.DrivingNewOrderActivity;
import com.caltevan.driver.expand.driving.DrivingOrderCancelActivity;
import com.caltevan.driver.expand.driving.DrivingOrderDetailActivity;
import com.caltevan.driver.expand.driving.DrivingOrderPayActivity;
import com.caltevan.driver.expand.driving.DrivingOrdersActivity;
import com.caltevan.driver.expand.driving.DrivingPlaceOrderActivity;
import com.caltevan.driver.expand.driving.DrivingPreOrderActivity;
import com.caltevan.driver.expand.driving.presenter.AddrSearchPresenter;
import com.caltevan.driver.expand.driving.presenter.AddrSearchPresenter_Factory;
import com.caltevan.driver.expand.online.HailingFixedPay;
import com.caltevan.driver.expand.online.HailingStatsFragment;
import com.caltevan.driver.expand.online.OnLineCancelActivity;
import com.caltevan.driver.expand.online.OnLineFragment;
import com.caltevan.driver.expand.online.OnLineModule;
import com.caltevan.driver.expand.online.OnLineModule_Factory;
import com.caltevan.driver.expand.online.OnLineOrderDetail;
import com.caltevan.driver.expand.online.OnLineOrderList;
import com.caltevan.driver.expand.online.OnLinePay;
import com.caltevan.driver.expand.online.OnLineSet;
import com.caltevan.driver.expand.online.OnlineOrderTabFragment;
import com.caltevan.driver.expand.online.TrackMap;
import com.caltevan.driver.expand.online.presenter.HailingPayFixedPresenter;
import com.caltevan.driver.expand.online.presenter.HailingPayFixedPresenter_Factory;
import com.caltevan.driver.expand.online.presenter.HailingStatsPresenter;
import com.caltevan.driver.expand.online.presenter.HailingStatsPresenter_Factory;
import com.caltevan.driver.expand.online.presenter.OnLineCancelPresenter;
import com.caltevan.driver.expand.online.presenter.OnLineCancelPresenter_Factory;
import com.caltevan.driver.expand.online.presenter.OnLineDetailPresenter;
import com.caltevan.driver.expand.online.presenter.OnLineDetailPresenter_Factory;
import com.caltevan.driver.expand.online.presenter.OnLineListPresenter;
import com.caltevan.driver.expand.online.presenter.OnLineListPresenter_Factory;
import com.caltevan.driver.expand.online.presenter.OnLinePayPresenter;
import com.caltevan.driver.expand.online.presenter.OnLinePayPresenter_Factory;
import com.caltevan.driver.expand.online.presenter.OnLinePresenter;
import com.caltevan.driver.expand.online.presenter.OnLinePresenter_Factory;
import com.caltevan.driver.expand.online.presenter.OnLineSetPresenter;
import com.caltevan.driver.expand.online.presenter.OnLineSetPresenter_Factory;
import com.caltevan.driver.expand.quick.QuickFragment;
import com.caltevan.driver.expand.quick.QuickLocation;
import com.caltevan.driver.expand.quick.QuickModule;
import com.caltevan.driver.expand.quick.QuickModule_Factory;
import com.caltevan.driver.expand.quick.QuickOrder;
import com.caltevan.driver.expand.quick.QuickOrderVerify;
import com.caltevan.driver.expand.quick.StatsQuickFragment;
import com.caltevan.driver.expand.quick.presenter.QuickLocationPresenter;
import com.caltevan.driver.expand.quick.presenter.QuickLocationPresenter_Factory;
import com.caltevan.driver.expand.quick.presenter.QuickOrderPresenter;
import com.caltevan.driver.expand.quick.presenter.QuickOrderPresenter_Factory;
import com.caltevan.driver.expand.sale.AddTicketInfo;
import com.caltevan.driver.expand.sale.QuickSale;
import com.caltevan.driver.expand.sale.SaleCity;
import com.caltevan.driver.expand.sale.SaleLocationActivity;
import com.caltevan.driver.expand.sale.SaleModule;
import com.caltevan.driver.expand.sale.SaleModule_Factory;
import com.caltevan.driver.expand.sale.SalePayQr;
import com.caltevan.driver.expand.sale.SalePayResult;
import com.caltevan.driver.expand.sale.SaleSearch;
import com.caltevan.driver.expand.sale.StatsSaleActivity;
import com.caltevan.driver.expand.sale.presenter.SaleLocationPresenter;
import com.caltevan.driver.expand.sale.presenter.SaleLocationPresenter_Factory;
import com.caltevan.driver.expand.shift.QuickShiftActivity;
import com.caltevan.driver.expand.shift.ShiftModule;
import com.caltevan.driver.expand.shift.ShiftModule_Factory;
import com.caltevan.driver.expand.shift.presenter.QuickShiftPresenter;
import com.caltevan.driver.expand.shift.presenter.QuickShiftPresenter_Factory;
import com.caltevan.driver.frame.adapter.MainFactory;
import com.caltevan.driver.frame.adapter.StatisticalFactory;
import com.caltevan.driver.frame.module.AccountModule;
import com.caltevan.driver.frame.module.AccountModule_Factory;
import com.caltevan.driver.frame.module.DriverCommentModule;
import com.caltevan.driver.frame.module.DriverCommentModule_Factory;
import com.caltevan.driver.frame.module.MainModule;
import com.caltevan.driver.frame.module.MainModule_Factory;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.module.OrderModule_Factory;
import com.caltevan.driver.frame.module.PersonalModule;
import com.caltevan.driver.frame.module.PersonalModule_Factory;
import com.caltevan.driver.frame.module.ServiceModule;
import com.caltevan.driver.frame.module.ServiceModule_Factory;
import com.caltevan.driver.frame.presenter.AboutPresenter;
import com.caltevan.driver.frame.presenter.AboutPresenter_Factory;
import com.caltevan.driver.frame.presenter.CalendarPresenter;
import com.caltevan.driver.frame.presenter.CalendarPresenter_Factory;
import com.caltevan.driver.frame.presenter.CarPresenter;
import com.caltevan.driver.frame.presenter.CarPresenter_Factory;
import com.caltevan.driver.frame.presenter.ChangePhonePresenter;
import com.caltevan.driver.frame.presenter.ChangePhonePresenter_Factory;
import com.caltevan.driver.frame.presenter.ChangePwdPresenter;
import com.caltevan.driver.frame.presenter.ChangePwdPresenter_Factory;
import com.caltevan.driver.frame.presenter.DriverCommentPresenter;
import com.caltevan.driver.frame.presenter.DriverCommentPresenter_Factory;
import com.caltevan.driver.frame.presenter.FindPwdPresenter;
import com.caltevan.driver.frame.presenter.FindPwdPresenter_Factory;
import com.caltevan.driver.frame.presenter.LoginPresenter;
import com.caltevan.driver.frame.presenter.LoginPresenter_Factory;
import com.caltevan.driver.frame.presenter.MainPresenter;
import com.caltevan.driver.frame.presenter.MainPresenter_Factory;
import com.caltevan.driver.frame.presenter.ProfilePresenter;
import com.caltevan.driver.frame.presenter.ProfilePresenter_Factory;
import com.caltevan.driver.frame.presenter.ProtocolPresenter;
import com.caltevan.driver.frame.presenter.ProtocolPresenter_Factory;
import com.caltevan.driver.frame.presenter.SetPresenter;
import com.caltevan.driver.frame.presenter.SetPresenter_Factory;
import com.caltevan.driver.frame.presenter.SetPwdPresenter;
import com.caltevan.driver.frame.presenter.SetPwdPresenter_Factory;
import com.caltevan.driver.frame.presenter.SuggestPresenter;
import com.caltevan.driver.frame.presenter.SuggestPresenter_Factory;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;
import com.caltevan.driver.frame.ui.CalendarActivity;
import com.caltevan.driver.frame.ui.DriverCommentActivity;
import com.caltevan.driver.frame.ui.MainActivity;
import com.caltevan.driver.frame.ui.MainActivity_MembersInjector;
import com.caltevan.driver.frame.ui.SplashActivity;
import com.caltevan.driver.frame.ui.account.ChangePassword;
import com.caltevan.driver.frame.ui.account.ChangePhone;
import com.caltevan.driver.frame.ui.account.FindPassword;
import com.caltevan.driver.frame.ui.account.LoginActivity;
import com.caltevan.driver.frame.ui.account.ProfileActivity;
import com.caltevan.driver.frame.ui.account.SetPassword;
import com.caltevan.driver.frame.ui.fragment.AccountFragment;
import com.caltevan.driver.frame.ui.fragment.BaseFragment_MembersInjector;
import com.caltevan.driver.frame.ui.fragment.CodeFragment;
import com.caltevan.driver.frame.ui.personal.AboutActivity;
import com.caltevan.driver.frame.ui.personal.CarActivity;
import com.caltevan.driver.frame.ui.personal.ProtocolDetail;
import com.caltevan.driver.frame.ui.personal.ProtocolList;
import com.caltevan.driver.frame.ui.personal.SetActivity;
import com.caltevan.driver.frame.ui.personal.StatisticalActivity;
import com.caltevan.driver.frame.ui.personal.StatisticalActivity_MembersInjector;
import com.caltevan.driver.frame.ui.personal.SuggestActivity;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/*
 * Wires the application's dependency graph and maps each screen or service class
 * to its subcomponent factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationSub implements ApplicationSub {
  // This provider and the fifty-nine other subcomponent factory fields (every field here except
  // the six init providers) are assigned once by initialize and read by the class table builder.
  // Each get on them returns a new factory, so they carry no per-screen state. Adding a screen
  // class means adding a field here, an assignment in initialize, a put in the table, and a
  // matching factory and impl class further down; each of the four places names the same nested
  // factory type.
  private Provider<ActivityBuildersModule_AboutActivityInjector$app_android_dycxRelease.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeAccountFragment.AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_AddTicketInfo.AddTicketInfoSubcomponent.Factory> addTicketInfoSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_AddrSearchActivity.AddrSearchActivitySubcomponent.Factory> addrSearchActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_CalendarActivityInjector$app_android_dycxRelease.CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;
  // Declared under a car-info module name but keyed by CarActivity in the table. When tracing
  // which screen uses this provider, follow the table key and the impl it leads to rather than the
  // module name.
  private Provider<ActivityBuildersModule_CarInfoActivityInjector$app_android_dycxRelease.CarActivitySubcomponent.Factory> carActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_ChangePasswordInjector$app_android_dycxRelease.ChangePasswordSubcomponent.Factory> changePasswordSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_ChangePhoneInjector$app_android_dycxRelease.ChangePhoneSubcomponent.Factory> changePhoneSubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeCharterFragment.CharterFragmentSubcomponent.Factory> charterFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_CharterLocationInjector$app_android_dycxRelease.CharterLocationSubcomponent.Factory> charterLocationSubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeCharteredFragment.CharteredFragmentSubcomponent.Factory> charteredFragmentSubcomponentFactoryProvider;
  // Its declaring module type has no $-suffixed name, unlike most activity entries, so its imports
  // and signatures read differently from its neighbours' even though the provider, factory and
  // impl follow the same pattern.
  private Provider<ActivityBuildersModule_CharteredLocationInjector.CharteredLocationSubcomponent.Factory> charteredLocationSubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeCodeFragment.CodeFragmentSubcomponent.Factory> codeFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_DriverCommentActivity.DriverCommentActivitySubcomponent.Factory> driverCommentActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_DrivingMapActivity.DrivingMapActivitySubcomponent.Factory> drivingMapActivitySubcomponentFactoryProvider;
  // Keyed by DrivingMapFragment and distinct from the DrivingMapActivity provider. Both impls set
  // no fields, but each class still needs its own entry, because the table is searched by the
  // exact runtime class and a fragment never matches an activity key.
  private Provider<SupportFragmentModule_ContributeDrivingFragment.DrivingMapFragmentSubcomponent.Factory> drivingMapFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_DrivingNewOrderActivity.DrivingNewOrderActivitySubcomponent.Factory> drivingNewOrderActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_DrivingOrderCancelActivity.DrivingOrderCancelActivitySubcomponent.Factory> drivingOrderCancelActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_DrivingOrderDetailActivity.DrivingOrderDetailActivitySubcomponent.Factory> drivingOrderDetailActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_DrivingOrderPayActivity.DrivingOrderPayActivitySubcomponent.Factory> drivingOrderPayActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_DrivingOrdersActivity.DrivingOrdersActivitySubcomponent.Factory> drivingOrdersActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_DrivingPlaceOrderActivity.DrivingPlaceOrderActivitySubcomponent.Factory> drivingPlaceOrderActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_DrivingPreOrderActivity.DrivingPreOrderActivitySubcomponent.Factory> drivingPreOrderActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_FindPasswordInjector$app_android_dycxRelease.FindPasswordSubcomponent.Factory> findPasswordSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_HailingFixedPayInjector$app_android_dycxRelease.HailingFixedPaySubcomponent.Factory> hailingFixedPaySubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeHailingStatsFragment.HailingStatsFragmentSubcomponent.Factory> hailingStatsFragmentSubcomponentFactoryProvider;
  // The single service entry in the table. Its impl gives HeartbeatService a ServiceModule
  // directly rather than a presenter, so this is the one place where a non-screen class receives
  // the shared API objects.
  private Provider<SupportServiceModule_ContributeHeartbeatService.HeartbeatServiceSubcomponent.Factory> heartbeatServiceSubcomponentFactoryProvider;
  // Holds the one MapApi that MapModule produces for this component. Every module injector below
  // calls get on it, so all screens, fragments and the service share a single map API object for
  // as long as this component lives.
  private Provider<MapApi> initMapModuleProvider;
  // NetApi from NetModule, passed to each module through injectNetApi. Providers one to three all
  // have the NetApi type, so swapping two of them would still compile while handing modules
  // another module's object. The number suffix, not the type, decides which source each setter
  // receives.
  private Provider<NetApi> initNetModuleProvider;
  // NetApi from CommonModule; injectCommonApi receives it in every module injector, paired by
  // position rather than by a distinct type.
  private Provider<NetApi> initNetModuleProvider2;
  // NetApi from InterModule; injectInterApi receives it, the third of the three same-typed
  // providers.
  private Provider<NetApi> initNetModuleProvider3;
  // MidApi from MidModule. It is the only provider of that type here, so the compiler would reject
  // passing it to any setter other than one that accepts MidApi.
  private Provider<MidApi> initNetModuleProvider4;
  // DrivingApi from the DrivingModule in this package, the module that initialize takes. It is a
  // different type from the expand.driving DrivingModule that the address search screen builds as
  // its presenter module.
  private Provider<DrivingApi> initNetModuleProvider5;
  private Provider<ActivityBuildersModule_LoginActivityInjector$app_android_dycxRelease.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_MainActivityInjector$app_android_dycxRelease.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_OnLineCancelActivity.OnLineCancelActivitySubcomponent.Factory> onLineCancelActivitySubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeOnLineFragment.OnLineFragmentSubcomponent.Factory> onLineFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_OnLineOrderDetailInjector$app_android_dycxRelease.OnLineOrderDetailSubcomponent.Factory> onLineOrderDetailSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_OnLineOrderListInjector$app_android_dycxRelease.OnLineOrderListSubcomponent.Factory> onLineOrderListSubcomponentFactoryProvider;
  // Keyed by OnLinePay even though its declaring module is named for receivables; the impl gives
  // that screen an OnLinePayPresenter.
  private Provider<ActivityBuildersModule_OnLineReceivableInjector$app_android_dycxRelease.OnLinePaySubcomponent.Factory> onLinePaySubcomponentFactoryProvider;
  // Backs OnLineSet, the first activity impl in the class body that receives both a presenter and
  // an order module.
  private Provider<ActivityBuildersModule_AddOnLineSet.OnLineSetSubcomponent.Factory> onLineSetSubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeOnlineOrderTabFragment.OnlineOrderTabFragmentSubcomponent.Factory> onlineOrderTabFragmentSubcomponentFactoryProvider;
  // Declared under a driver-named module and keyed by ProfileActivity, whose presenter sits on
  // AccountModule.
  private Provider<ActivityBuildersModule_DriverActivityInjector$app_android_dycxRelease.ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_ProtocolDetailInjector$app_android_dycxRelease.ProtocolDetailSubcomponent.Factory> protocolDetailSubcomponentFactoryProvider;
  // Keyed by ProtocolList. ProtocolDetail has a separate provider, and both screens end up with a
  // ProtocolPresenter over a PersonalModule, each with its own instances.
  private Provider<ActivityBuildersModule_ProtocolActivityInjector$app_android_dycxRelease.ProtocolListSubcomponent.Factory> protocolListSubcomponentFactoryProvider;
  // Declared under a special-fragment module and keyed by QuickFragment, whose impl sets no
  // fields.
  private Provider<SupportFragmentModule_ContributeSpecialFragment.QuickFragmentSubcomponent.Factory> quickFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_QuickLocationInjector$app_android_dycxRelease.QuickLocationSubcomponent.Factory> quickLocationSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_QuickOrderInjector$app_android_dycxRelease.QuickOrderSubcomponent.Factory> quickOrderSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_QuickOrderVerify.QuickOrderVerifySubcomponent.Factory> quickOrderVerifySubcomponentFactoryProvider;
  // Spot-named modules, from this one through the spot search provider, back the Sale-named
  // classes in the table, such as QuickSale, SaleCity and SaleSearch.
  private Provider<ActivityBuildersModule_QuickSpotInjector$app_android_dycxRelease.QuickSaleSubcomponent.Factory> quickSaleSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_QuickShiftActivity.QuickShiftActivitySubcomponent.Factory> quickShiftActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SpotCityInjector$app_android_dycxRelease.SaleCitySubcomponent.Factory> saleCitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SpotLocationInjector$app_android_dycxRelease.SaleLocationSubcomponent.Factory> saleLocationSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SpotPayQrInjector$app_android_dycxRelease.SalePayQrSubcomponent.Factory> salePayQrSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SpotPayResultInjector$app_android_dycxRelease.SalePayResultSubcomponent.Factory> salePayResultSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SpotSearchInjector$app_android_dycxRelease.SaleSearchSubcomponent.Factory> saleSearchSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SetActivityInjector$app_android_dycxRelease.SetActivitySubcomponent.Factory> setActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SetPasswordInjector$app_android_dycxRelease.SetPasswordSubcomponent.Factory> setPasswordSubcomponentFactoryProvider;
  // SplashActivity's entry; its impl sets nothing but still has to exist for the dispatching
  // lookup to succeed.
  private Provider<ActivityBuildersModule_SplashActivityInjector$app_android_dycxRelease.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_StatisticalActivityInjector$app_android_dycxRelease.StatisticalActivitySubcomponent.Factory> statisticalActivitySubcomponentFactoryProvider;
  // Count-named module keyed by StatsCharterFragment; the quick-count provider two fields below is
  // keyed by StatsQuickFragment.
  private Provider<SupportFragmentModule_ContributeCharterCountFragment.StatsCharterFragmentSubcomponent.Factory> statsCharterFragmentSubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeStatsCharteredFragment.StatsCharteredFragmentSubcomponent.Factory> statsCharteredFragmentSubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeQuickCountFragment.StatsQuickFragmentSubcomponent.Factory> statsQuickFragmentSubcomponentFactoryProvider;
  // Keyed by StatsSaleActivity, whose impl sets no fields.
  private Provider<ActivityBuildersModule_SpotStatsSaleActivity.StatsSaleActivitySubcomponent.Factory> statsSaleActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SuggestActivityInjector$app_android_dycxRelease.SuggestActivitySubcomponent.Factory> suggestActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_TrackMapActivity.TrackMapSubcomponent.Factory> trackMapSubcomponentFactoryProvider;

  // Private, so a component exists only through Builder.build. It does no work beyond calling
  // initialize, which must assign every provider before any injection reads them.
  private DaggerApplicationSub(MapModule mapModuleParam, MidModule midModuleParam,
      DrivingModule drivingModuleParam, InterModule interModuleParam,
      CommonModule commonModuleParam, NetModule netModuleParam, MyApplication applicationParam) {
    // The six module objects passed here are the only ones whose factory methods the API providers
    // will ever call, so every API object in this graph comes from these instances.
    initialize(mapModuleParam, midModuleParam, drivingModuleParam, interModuleParam, commonModuleParam, netModuleParam, applicationParam);

  }

  // Returns a new Builder on each call. Two builds give two independent graphs, each with its own
  // cached API objects, so code that expects one shared NetApi must use one component.
  public static ApplicationSub.Builder builder() {
    return new DaggerApplicationSub.Builder();
  }

  // Assembles the sixty pairs that the dispatching injector searches by the exact runtime class of
  // the object being injected. A new map is built on every call, yet its values are always the
  // same provider fields, so repeated calls give equivalent tables.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // Presized for sixty entries, matching the puts: forty-seven activities, twelve fragments and
    // one service. Each raw Provider cast lets a typed factory provider stand in for a provider of
    // AndroidInjector.Factory. This compiles only because the class suppresses unchecked and
    // rawtypes warnings. A class absent here goes unnoticed until its own injection, where the
    // dispatching injector throws IllegalArgumentException.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(60).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(StatisticalActivity.class, (Provider) statisticalActivitySubcomponentFactoryProvider).put(CarActivity.class, (Provider) carActivitySubcomponentFactoryProvider).put(SetActivity.class, (Provider) setActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(ProtocolList.class, (Provider) protocolListSubcomponentFactoryProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider).put(ChangePassword.class, (Provider) changePasswordSubcomponentFactoryProvider).put(SetPassword.class, (Provider) setPasswordSubcomponentFactoryProvider).put(FindPassword.class, (Provider) findPasswordSubcomponentFactoryProvider).put(ChangePhone.class, (Provider) changePhoneSubcomponentFactoryProvider).put(SuggestActivity.class, (Provider) suggestActivitySubcomponentFactoryProvider).put(QuickOrder.class, (Provider) quickOrderSubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider).put(QuickLocation.class, (Provider) quickLocationSubcomponentFactoryProvider).put(ProtocolDetail.class, (Provider) protocolDetailSubcomponentFactoryProvider).put(OnLinePay.class, (Provider) onLinePaySubcomponentFactoryProvider).put(HailingFixedPay.class, (Provider) hailingFixedPaySubcomponentFactoryProvider).put(OnLineOrderDetail.class, (Provider) onLineOrderDetailSubcomponentFactoryProvider).put(OnLineOrderList.class, (Provider) onLineOrderListSubcomponentFactoryProvider).put(QuickSale.class, (Provider) quickSaleSubcomponentFactoryProvider).put(SalePayQr.class, (Provider) salePayQrSubcomponentFactoryProvider).put(SalePayResult.class, (Provider) salePayResultSubcomponentFactoryProvider).put(CharterLocation.class, (Provider) charterLocationSubcomponentFactoryProvider).put(SaleLocationActivity.class, (Provider) saleLocationSubcomponentFactoryProvider).put(SaleSearch.class, (Provider) saleSearchSubcomponentFactoryProvider).put(SaleCity.class, (Provider) saleCitySubcomponentFactoryProvider).put(StatsSaleActivity.class, (Provider) statsSaleActivitySubcomponentFactoryProvider).put(TrackMap.class, (Provider) trackMapSubcomponentFactoryProvider).put(OnLineCancelActivity.class, (Provider) onLineCancelActivitySubcomponentFactoryProvider).put(DriverCommentActivity.class, (Provider) driverCommentActivitySubcomponentFactoryProvider).put(CharteredLocation.class, (Provider) charteredLocationSubcomponentFactoryProvider).put(QuickShiftActivity.class, (Provider) quickShiftActivitySubcomponentFactoryProvider).put(QuickOrderVerify.class, (Provider) quickOrderVerifySubcomponentFactoryProvider).put(DrivingOrderCancelActivity.class, (Provider) drivingOrderCancelActivitySubcomponentFactoryProvider).put(DrivingOrderDetailActivity.class, (Provider) drivingOrderDetailActivitySubcomponentFactoryProvider).put(DrivingOrdersActivity.class, (Provider) drivingOrdersActivitySubcomponentFactoryProvider).put(DrivingMapActivity.class, (Provider) drivingMapActivitySubcomponentFactoryProvider).put(DrivingPreOrderActivity.class, (Provider) drivingPreOrderActivitySubcomponentFactoryProvider).put(DrivingPlaceOrderActivity.class, (Provider) drivingPlaceOrderActivitySubcomponentFactoryProvider).put(DrivingNewOrderActivity.class, (Provider) drivingNewOrderActivitySubcomponentFactoryProvider).put(DrivingOrderPayActivity.class, (Provider) drivingOrderPayActivitySubcomponentFactoryProvider).put(AddrSearchActivity.class, (Provider) addrSearchActivitySubcomponentFactoryProvider).put(OnLineSet.class, (Provider) onLineSetSubcomponentFactoryProvider).put(AddTicketInfo.class, (Provider) addTicketInfoSubcomponentFactoryProvider).put(AccountFragment.class, (Provider) accountFragmentSubcomponentFactoryProvider).put(CodeFragment.class, (Provider) codeFragmentSubcomponentFactoryProvider).put(CharteredFragment.class, (Provider) charteredFragmentSubcomponentFactoryProvider).put(StatsCharteredFragment.class, (Provider) statsCharteredFragmentSubcomponentFactoryProvider).put(CharterFragment.class, (Provider) charterFragmentSubcomponentFactoryProvider).put(QuickFragment.class, (Provider) quickFragmentSubcomponentFactoryProvider).put(StatsQuickFragment.class, (Provider) statsQuickFragmentSubcomponentFactoryProvider).put(StatsCharterFragment.class, (Provider) statsCharterFragmentSubcomponentFactoryProvider).put(OnLineFragment.class, (Provider) onLineFragmentSubcomponentFactoryProvider).put(OnlineOrderTabFragment.class, (Provider) onlineOrderTabFragmentSubcomponentFactoryProvider).put(DrivingMapFragment.class, (Provider) drivingMapFragmentSubcomponentFactoryProvider).put(HailingStatsFragment.class, (Provider) hailingStatsFragmentSubcomponentFactoryProvider).put(HeartbeatService.class, (Provider) heartbeatServiceSubcomponentFactoryProvider).build();
  }

  // Wraps the table in DispatchingAndroidInjector. On inject, the injector looks up the object's
  // class and calls get on the matching provider to obtain a factory. It then calls create with
  // the object to get an impl and calls inject on that impl.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The second argument, a map keyed by class name strings, is empty, so the class-keyed table
    // is the only source of factories.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Holds the one required seed, the application, until build creates the component. Callers reach
  // it only as ApplicationSub.Builder through builder(), and the order of calls is seedInstance
  // first, then build.
  private static final class Builder extends ApplicationSub.Builder {
    /**
     * Null until seedInstance succeeds; build checks it before creating any module or provider.
     */
    private MyApplication seedInstance;

    @Override
    public void seedInstance(MyApplication instance) {
      // checkNotNull throws NullPointerException on a null application, so the field is never set
      // to null here. A second call simply replaces the earlier application.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ApplicationSub build() {
      // Throws IllegalStateException naming MyApplication when seedInstance was never called, so
      // no component is built without its seed.
      Preconditions.checkBuilderRequirement(seedInstance, MyApplication.class);
      // Creates a new set of the six modules through their no-arg constructors on each build, so
      // callers cannot substitute a module. The arguments follow the constructor's order: map,
      // mid, driving, inter, common and net modules, then the application.
      return new DaggerApplicationSub(new MapModule(), new MidModule(), new DrivingModule(), new InterModule(),
          new CommonModule(), new NetModule(), seedInstance);
    }
  }


  // Assigns every provider field in one pass and creates nothing else. Subcomponent providers are
  // anonymous classes whose get makes a new factory; API providers wrap each module's factory in
  // DoubleCheck. No get runs here, so no factory or API object exists until the first injection.
  // That is why the order of these assignments does not matter, but all of them must finish before
  // inject(MyApplication) is called.
  private void initialize(final MapModule mapModuleParam, final MidModule midModuleParam, final DrivingModule drivingModuleParam, final InterModule interModuleParam, final CommonModule commonModuleParam, final NetModule netModuleParam, final MyApplication applicationParam) {
    // Each anonymous provider that follows has this shape: get returns a new factory that holds no
    // state beyond its hidden link to this component. That link is what lets its impls read the
    // API providers. LoginActivity's impl ends up setting a BlankPresenter over a plain
    // BaseMVPModule, plus an order module.
    this.loginActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_LoginActivityInjector$app_android_dycxRelease.
            LoginActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_LoginActivityInjector$app_android_dycxRelease.LoginActivitySubcomponent.Factory get() {
            return new LoginActivitySubcomponentFactory();
          }
        };
    // SplashActivity's impl sets nothing, yet this provider is still required, since a missing
    // table entry makes the dispatching injector throw for that class.
    this.splashActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SplashActivityInjector$app_android_dycxRelease.
            SplashActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SplashActivityInjector$app_android_dycxRelease.SplashActivitySubcomponent.Factory get() {
            return new SplashActivitySubcomponentFactory();
          }
        };
    // MainActivity's impl sets a presenter and an order module, and it sets a new MainFactory on
    // every injection.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_MainActivityInjector$app_android_dycxRelease.
            MainActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_MainActivityInjector$app_android_dycxRelease.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    // The statistics screen is wired like the main screen, with MainPresenter over MainModule, but
    // it receives a StatisticalFactory instead of a MainFactory.
    this.statisticalActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_StatisticalActivityInjector$app_android_dycxRelease.
            StatisticalActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_StatisticalActivityInjector$app_android_dycxRelease.StatisticalActivitySubcomponent.Factory get() {
            return new StatisticalActivitySubcomponentFactory();
          }
        };
    // CarActivity gets a CarPresenter backed by PersonalModule.
    this.carActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_CarInfoActivityInjector$app_android_dycxRelease.
            CarActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_CarInfoActivityInjector$app_android_dycxRelease.CarActivitySubcomponent.Factory get() {
            return new CarActivitySubcomponentFactory();
          }
        };
    // SetActivity gets a SetPresenter backed by MainModule, unlike About, Car, Calendar and
    // Suggest, whose presenters use PersonalModule.
    this.setActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SetActivityInjector$app_android_dycxRelease.
            SetActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SetActivityInjector$app_android_dycxRelease.SetActivitySubcomponent.Factory get() {
            return new SetActivitySubcomponentFactory();
          }
        };
    // ProfileActivity gets a ProfilePresenter backed by AccountModule.
    this.profileActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_DriverActivityInjector$app_android_dycxRelease.
            ProfileActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_DriverActivityInjector$app_android_dycxRelease.ProfileActivitySubcomponent.Factory get() {
            return new ProfileActivitySubcomponentFactory();
          }
        };
    // ProtocolList gets a ProtocolPresenter backed by PersonalModule, the same pairing
    // ProtocolDetail receives.
    this.protocolListSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_ProtocolActivityInjector$app_android_dycxRelease.
            ProtocolListSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ProtocolActivityInjector$app_android_dycxRelease.ProtocolListSubcomponent.Factory get() {
            return new ProtocolListSubcomponentFactory();
          }
        };
    // AboutActivity gets an AboutPresenter backed by PersonalModule.
    this.aboutActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_AboutActivityInjector$app_android_dycxRelease.
            AboutActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_AboutActivityInjector$app_android_dycxRelease.AboutActivitySubcomponent.Factory get() {
            return new AboutActivitySubcomponentFactory();
          }
        };
    // ChangePassword gets a ChangePwdPresenter. It and the next three account screens all back
    // their presenters with AccountModule.
    this.changePasswordSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_ChangePasswordInjector$app_android_dycxRelease.
            ChangePasswordSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ChangePasswordInjector$app_android_dycxRelease.ChangePasswordSubcomponent.Factory get() {
            return new ChangePasswordSubcomponentFactory();
          }
        };
    // SetPassword gets a SetPwdPresenter backed by AccountModule.
    this.setPasswordSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SetPasswordInjector$app_android_dycxRelease.
            SetPasswordSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SetPasswordInjector$app_android_dycxRelease.SetPasswordSubcomponent.Factory get() {
            return new SetPasswordSubcomponentFactory();
          }
        };
    // FindPassword gets a FindPwdPresenter backed by AccountModule.
    this.findPasswordSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_FindPasswordInjector$app_android_dycxRelease.
            FindPasswordSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_FindPasswordInjector$app_android_dycxRelease.FindPasswordSubcomponent.Factory get() {
            return new FindPasswordSubcomponentFactory();
          }
        };
    // ChangePhone gets a ChangePhonePresenter backed by AccountModule.
    this.changePhoneSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_ChangePhoneInjector$app_android_dycxRelease.
            ChangePhoneSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ChangePhoneInjector$app_android_dycxRelease.ChangePhoneSubcomponent.Factory get() {
            return new ChangePhoneSubcomponentFactory();
          }
        };
    // SuggestActivity gets a SuggestPresenter backed by PersonalModule.
    this.suggestActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SuggestActivityInjector$app_android_dycxRelease.
            SuggestActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SuggestActivityInjector$app_android_dycxRelease.SuggestActivitySubcomponent.Factory get() {
            return new SuggestActivitySubcomponentFactory();
          }
        };
    // QuickOrder gets a QuickOrderPresenter backed by QuickModule.
    this.quickOrderSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_QuickOrderInjector$app_android_dycxRelease.
            QuickOrderSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_QuickOrderInjector$app_android_dycxRelease.QuickOrderSubcomponent.Factory get() {
            return new QuickOrderSubcomponentFactory();
          }
        };
    // CalendarActivity gets a CalendarPresenter backed by PersonalModule.
    this.calendarActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_CalendarActivityInjector$app_android_dycxRelease.
            CalendarActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_CalendarActivityInjector$app_android_dycxRelease.CalendarActivitySubcomponent.Factory get() {
            return new CalendarActivitySubcomponentFactory();
          }
        };
    // QuickLocation gets a QuickLocationPresenter, also backed by QuickModule, in a module
    // instance separate from QuickOrder's.
    this.quickLocationSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_QuickLocationInjector$app_android_dycxRelease.
            QuickLocationSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_QuickLocationInjector$app_android_dycxRelease.QuickLocationSubcomponent.Factory get() {
            return new QuickLocationSubcomponentFactory();
          }
        };
    // ProtocolDetail shares its presenter and module types with ProtocolList but receives its own
    // instances.
    this.protocolDetailSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_ProtocolDetailInjector$app_android_dycxRelease.
            ProtocolDetailSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ProtocolDetailInjector$app_android_dycxRelease.ProtocolDetailSubcomponent.Factory get() {
            return new ProtocolDetailSubcomponentFactory();
          }
        };
    // OnLinePay gets an OnLinePayPresenter backed by OnLineModule.
    this.onLinePaySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_OnLineReceivableInjector$app_android_dycxRelease.
            OnLinePaySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_OnLineReceivableInjector$app_android_dycxRelease.OnLinePaySubcomponent.Factory get() {
            return new OnLinePaySubcomponentFactory();
          }
        };
    // HailingFixedPay gets a HailingPayFixedPresenter backed by OnLineModule. The word order
    // differs between the screen name and the presenter name, which matters when searching for
    // either.
    this.hailingFixedPaySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_HailingFixedPayInjector$app_android_dycxRelease.
            HailingFixedPaySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_HailingFixedPayInjector$app_android_dycxRelease.HailingFixedPaySubcomponent.Factory get() {
            return new HailingFixedPaySubcomponentFactory();
          }
        };
    // OnLineOrderDetail gets an OnLineDetailPresenter backed by OnLineModule.
    this.onLineOrderDetailSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_OnLineOrderDetailInjector$app_android_dycxRelease.
            OnLineOrderDetailSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_OnLineOrderDetailInjector$app_android_dycxRelease.OnLineOrderDetailSubcomponent.Factory get() {
            return new OnLineOrderDetailSubcomponentFactory();
          }
        };
    // OnLineOrderList gets an OnLineListPresenter, the same presenter type that the
    // OnlineOrderTabFragment receives.
    this.onLineOrderListSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_OnLineOrderListInjector$app_android_dycxRelease.
            OnLineOrderListSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_OnLineOrderListInjector$app_android_dycxRelease.OnLineOrderListSubcomponent.Factory get() {
            return new OnLineOrderListSubcomponentFactory();
          }
        };
    // QuickSale's impl sets no fields; the entry only lets its injection find a factory.
    this.quickSaleSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_QuickSpotInjector$app_android_dycxRelease.
            QuickSaleSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_QuickSpotInjector$app_android_dycxRelease.QuickSaleSubcomponent.Factory get() {
            return new QuickSaleSubcomponentFactory();
          }
        };
    // SalePayQr's impl sets no fields.
    this.salePayQrSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SpotPayQrInjector$app_android_dycxRelease.
            SalePayQrSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SpotPayQrInjector$app_android_dycxRelease.SalePayQrSubcomponent.Factory get() {
            return new SalePayQrSubcomponentFactory();
          }
        };
    // SalePayResult's impl sets no fields.
    this.salePayResultSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SpotPayResultInjector$app_android_dycxRelease.
            SalePayResultSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SpotPayResultInjector$app_android_dycxRelease.SalePayResultSubcomponent.Factory get() {
            return new SalePayResultSubcomponentFactory();
          }
        };
    // CharterLocation gets a BlankPresenter over a plain BaseMVPModule, plus an order module.
    this.charterLocationSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_CharterLocationInjector$app_android_dycxRelease.
            CharterLocationSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_CharterLocationInjector$app_android_dycxRelease.CharterLocationSubcomponent.Factory get() {
            return new CharterLocationSubcomponentFactory();
          }
        };
    // SaleLocationActivity gets a SaleLocationPresenter backed by SaleModule.
    this.saleLocationSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SpotLocationInjector$app_android_dycxRelease.
            SaleLocationSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SpotLocationInjector$app_android_dycxRelease.SaleLocationSubcomponent.Factory get() {
            return new SaleLocationSubcomponentFactory();
          }
        };
    // SaleSearch reuses the SaleLocationPresenter type with its own SaleModule.
    this.saleSearchSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SpotSearchInjector$app_android_dycxRelease.
            SaleSearchSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SpotSearchInjector$app_android_dycxRelease.SaleSearchSubcomponent.Factory get() {
            return new SaleSearchSubcomponentFactory();
          }
        };
    // SaleCity gets a BlankPresenter, like the location screens.
    this.saleCitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SpotCityInjector$app_android_dycxRelease.
            SaleCitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SpotCityInjector$app_android_dycxRelease.SaleCitySubcomponent.Factory get() {
            return new SaleCitySubcomponentFactory();
          }
        };
    // StatsSaleActivity's impl sets no fields.
    this.statsSaleActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SpotStatsSaleActivity.
            StatsSaleActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SpotStatsSaleActivity.StatsSaleActivitySubcomponent.Factory get() {
            return new StatsSaleActivitySubcomponentFactory();
          }
        };
    // TrackMap gets a BlankPresenter and an order module.
    this.trackMapSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_TrackMapActivity.
            TrackMapSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_TrackMapActivity.TrackMapSubcomponent.Factory get() {
            return new TrackMapSubcomponentFactory();
          }
        };
    // OnLineCancelActivity gets an OnLineCancelPresenter backed by OnLineModule.
    this.onLineCancelActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_OnLineCancelActivity.
            OnLineCancelActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_OnLineCancelActivity.OnLineCancelActivitySubcomponent.Factory get() {
            return new OnLineCancelActivitySubcomponentFactory();
          }
        };
    // DriverCommentActivity gets a DriverCommentPresenter backed by DriverCommentModule.
    this.driverCommentActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_DriverCommentActivity.
                    DriverCommentActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_DriverCommentActivity.DriverCommentActivitySubcomponent.Factory get() {
            return new DriverCommentActivitySubcomponentFactory();
          }
        };
    // CharteredLocation gets a BlankPresenter and an order module.
    this.charteredLocationSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_CharteredLocationInjector.
                    CharteredLocationSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_CharteredLocationInjector.CharteredLocationSubcomponent.Factory get() {
            return new CharteredLocationSubcomponentFactory();
          }
        };
    // QuickShiftActivity gets a QuickShiftPresenter backed by ShiftModule.
    this.quickShiftActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_QuickShiftActivity.
                    QuickShiftActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_QuickShiftActivity.QuickShiftActivitySubcomponent.Factory get() {
            return new QuickShiftActivitySubcomponentFactory();
          }
        };
    // QuickOrderVerify's impl sets no fields.
    this.quickOrderVerifySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_QuickOrderVerify.
                    QuickOrderVerifySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_QuickOrderVerify.QuickOrderVerifySubcomponent.Factory get() {
            return new QuickOrderVerifySubcomponentFactory();
          }
        };
    // From here through the order pay provider, every driving screen has an impl that sets no
    // fields. Only AddrSearchActivity, further on, receives a presenter and an order module.
    this.drivingOrderCancelActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_DrivingOrderCancelActivity.
                    DrivingOrderCancelActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_DrivingOrderCancelActivity.
              DrivingOrderCancelActivitySubcomponent.Factory get() {
            return new DrivingOrderCancelActivitySubcomponentFactory();
          }
        };
    this.drivingOrderDetailActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_DrivingOrderDetailActivity.
                    DrivingOrderDetailActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_DrivingOrderDetailActivity.
              DrivingOrderDetailActivitySubcomponent.Factory get() {
            return new DrivingOrderDetailActivitySubcomponentFactory();
          }
        };
    this.drivingOrdersActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_DrivingOrdersActivity.
                DrivingOrdersActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_DrivingOrdersActivity.
              DrivingOrdersActivitySubcomponent.Factory get() {
            return new DrivingOrdersActivitySubcomponentFactory();
          }
        };
    this.drivingMapActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_DrivingMapActivity.
                DrivingMapActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_DrivingMapActivity.
              DrivingMapActivitySubcomponent.Factory get() {
            return new DrivingMapActivitySubcomponentFactory();
          }
        };
    this.drivingPreOrderActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_DrivingPreOrderActivity.
                DrivingPreOrderActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_DrivingPreOrderActivity.
              DrivingPreOrderActivitySubcomponent.Factory get() {
            return new DrivingPreOrderActivitySubcomponentFactory();
          }
        };
    this.drivingPlaceOrderActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_DrivingPlaceOrderActivity.
                DrivingPlaceOrderActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_DrivingPlaceOrderActivity.
              DrivingPlaceOrderActivitySubcomponent.Factory get() {
            return new DrivingPlaceOrderActivitySubcomponentFactory();
          }
        };
    this.drivingNewOrderActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_DrivingNewOrderActivity.
                DrivingNewOrderActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_DrivingNewOrderActivity.
              DrivingNewOrderActivitySubcomponent.Factory get() {
            return new DrivingNewOrderActivitySubcomponentFactory();
          }
        };
    this.drivingOrderPayActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_DrivingOrderPayActivity.
                DrivingOrderPayActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_DrivingOrderPayActivity.
              DrivingOrderPayActivitySubcomponent.Factory get() {
            return new DrivingOrderPayActivitySubcomponentFactory();
          }
        };
    // AddrSearchActivity gets an AddrSearchPresenter backed by the expand.driving DrivingModule.
    this.addrSearchActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_AddrSearchActivity.
                AddrSearchActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_AddrSearchActivity.
              AddrSearchActivitySubcomponent.Factory get() {
            return new AddrSearchActivitySubcomponentFactory();
          }
        };
    // OnLineSet gets an OnLineSetPresenter backed by OnLineModule.
    this.onLineSetSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_AddOnLineSet.
                OnLineSetSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_AddOnLineSet.
              OnLineSetSubcomponent.Factory get() {
            return new OnLineSetSubcomponentFactory();
          }
        };
    // AddTicketInfo's impl sets no fields.
    this.addTicketInfoSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_AddTicketInfo.
                AddTicketInfoSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_AddTicketInfo.
              AddTicketInfoSubcomponent.Factory get() {
            return new AddTicketInfoSubcomponentFactory();
          }
        };
    // Fragment providers start here, and fragment impls set only a presenter, never an order
    // module. AccountFragment gets a LoginPresenter backed by AccountModule.
    this.accountFragmentSubcomponentFactoryProvider =
            new Provider<
                SupportFragmentModule_ContributeAccountFragment.
                    AccountFragmentSubcomponent.Factory>() {
              @Override
              public SupportFragmentModule_ContributeAccountFragment.
                  AccountFragmentSubcomponent.Factory get() {
                return new AccountFragmentSubcomponentFactory();
              }
            };
    // CodeFragment gets the same LoginPresenter and AccountModule types as AccountFragment, as
    // separate instances.
    this.codeFragmentSubcomponentFactoryProvider =
            new Provider<
                SupportFragmentModule_ContributeCodeFragment.
                    CodeFragmentSubcomponent.Factory>() {
              @Override
              public SupportFragmentModule_ContributeCodeFragment.
                  CodeFragmentSubcomponent.Factory get() {
                return new CodeFragmentSubcomponentFactory();
              }
            };
    // CharteredFragment gets a CharteredPresenter backed by CharteredModule.
    this.charteredFragmentSubcomponentFactoryProvider =
            new Provider<
                SupportFragmentModule_ContributeCharteredFragment.
                    CharteredFragmentSubcomponent.Factory>() {
              @Override
              public SupportFragmentModule_ContributeCharteredFragment.
                  CharteredFragmentSubcomponent.Factory get() {
                return new CharteredFragmentSubcomponentFactory();
              }
            };
    // StatsCharteredFragment gets a StatsCharteredPresenter, also backed by CharteredModule.
    this.statsCharteredFragmentSubcomponentFactoryProvider =
            new Provider<
                SupportFragmentModule_ContributeStatsCharteredFragment.
                    StatsCharteredFragmentSubcomponent.Factory>() {
              @Override
              public SupportFragmentModule_ContributeStatsCharteredFragment.
                  StatsCharteredFragmentSubcomponent.Factory get() {
                return new StatsCharteredFragmentSubcomponentFactory();
              }
            };
    // CharterFragment gets a CharterPresenter backed by CharterModule.
    this.charterFragmentSubcomponentFactoryProvider =
            new Provider<
                SupportFragmentModule_ContributeCharterFragment.
                    CharterFragmentSubcomponent.Factory>() {
              @Override
              public SupportFragmentModule_ContributeCharterFragment.
                  CharterFragmentSubcomponent.Factory get() {
                return new CharterFragmentSubcomponentFactory();
              }
            };
    // QuickFragment's impl sets no fields.
    this.quickFragmentSubcomponentFactoryProvider =
            new Provider<
                SupportFragmentModule_ContributeSpecialFragment.
                    QuickFragmentSubcomponent.Factory>() {
              @Override
              public SupportFragmentModule_ContributeSpecialFragment.
                  QuickFragmentSubcomponent.Factory get() {
                return new QuickFragmentSubcomponentFactory();
              }
            };
    // StatsQuickFragment's impl sets no fields.
    this.statsQuickFragmentSubcomponentFactoryProvider =
            new Provider<
                SupportFragmentModule_ContributeQuickCountFragment.
                    StatsQuickFragmentSubcomponent.Factory>() {
              @Override
              public SupportFragmentModule_ContributeQuickCountFragment.
                  StatsQuickFragmentSubcomponent.Factory get() {
                return new StatsQuickFragmentSubcomponentFactory();
              }
            };
    // StatsCharterFragment gets a StatsCharterPresenter backed by CharterModule.
    this.statsCharterFragmentSubcomponentFactoryProvider =
            new Provider<
                SupportFragmentModule_ContributeCharterCountFragment.
                    StatsCharterFragmentSubcomponent.Factory>() {
              @Override
              public SupportFragmentModule_ContributeCharterCountFragment.
                  StatsCharterFragmentSubcomponent.Factory get() {
                return new StatsCharterFragmentSubcomponentFactory();
              }
            };
    // OnLineFragment gets an OnLinePresenter backed by OnLineModule.
    this.onLineFragmentSubcomponentFactoryProvider =
            new Provider<
                SupportFragmentModule_ContributeOnLineFragment.
                    OnLineFragmentSubcomponent.Factory>() {
              @Override
              public SupportFragmentModule_ContributeOnLineFragment.
                  OnLineFragmentSubcomponent.Factory get() {
                return new OnLineFragmentSubcomponentFactory();
              }
            };
    // OnlineOrderTabFragment gets an OnLineListPresenter backed by OnLineModule.
    this.onlineOrderTabFragmentSubcomponentFactoryProvider =
            new Provider<
                SupportFragmentModule_ContributeOnlineOrderTabFragment.
                    OnlineOrderTabFragmentSubcomponent.Factory>() {
              @Override
              public SupportFragmentModule_ContributeOnlineOrderTabFragment.
                  OnlineOrderTabFragmentSubcomponent.Factory get() {
                return new OnlineOrderTabFragmentSubcomponentFactory();
              }
            };
    // DrivingMapFragment's impl sets no fields.
    this.drivingMapFragmentSubcomponentFactoryProvider =
            new Provider<
                SupportFragmentModule_ContributeDrivingFragment.
                    DrivingMapFragmentSubcomponent.Factory>() {
              @Override
              public SupportFragmentModule_ContributeDrivingFragment.
                  DrivingMapFragmentSubcomponent.Factory get() {
                return new DrivingMapFragmentSubcomponentFactory();
              }
            };
    // HailingStatsFragment gets a HailingStatsPresenter backed by OnLineModule.
    this.hailingStatsFragmentSubcomponentFactoryProvider =
            new Provider<
                SupportFragmentModule_ContributeHailingStatsFragment.
                    HailingStatsFragmentSubcomponent.Factory>() {
              @Override
              public SupportFragmentModule_ContributeHailingStatsFragment.
                  HailingStatsFragmentSubcomponent.Factory get() {
                return new HailingStatsFragmentSubcomponentFactory();
              }
            };
    // The last factory provider and the only service one. HeartbeatService gets a ServiceModule
    // set directly.
    this.heartbeatServiceSubcomponentFactoryProvider =
            new Provider<
                SupportServiceModule_ContributeHeartbeatService.
                    HeartbeatServiceSubcomponent.Factory>() {
              @Override
              public SupportServiceModule_ContributeHeartbeatService.
                  HeartbeatServiceSubcomponent.Factory get() {
                return new HeartbeatServiceSubcomponentFactory();
              }
            };
    // DoubleCheck calls the wrapped factory on the first get only and hands the cached NetApi to
    // every later caller. It locks, so concurrent first calls still see one object. Without the
    // wrapper, each module injection would ask NetModule for a new NetApi.
    this.initNetModuleProvider = DoubleCheck.provider(NetModule_InitNetModuleFactory.create(netModuleParam));
    // Same caching for the NetApi that CommonModule supplies. It is kept apart from the first
    // provider even though the type matches.
    this.initNetModuleProvider2 = DoubleCheck.provider(CommonModule_InitNetModuleFactory.create(commonModuleParam));
    // Cached NetApi from InterModule, the third same-typed provider.
    this.initNetModuleProvider3 = DoubleCheck.provider(InterModule_InitNetModuleFactory.create(interModuleParam));
    // Cached MidApi from MidModule.
    this.initNetModuleProvider4 = DoubleCheck.provider(MidModule_InitNetModuleFactory.create(midModuleParam));
    // Cached DrivingApi taken from the driving parameter, the module in this package, not from the
    // expand.driving module.
    this.initNetModuleProvider5 = DoubleCheck.provider(DrivingModule_InitNetModuleFactory.create(drivingModuleParam));
    // Cached MapApi from MapModule. For example, the first activity injected after start calls get
    // on all six providers while filling its presenter's module, which creates six objects. Its
    // order module's six gets then return those same objects, and so does every later screen.
    this.initMapModuleProvider = DoubleCheck.provider(MapModule_InitMapModuleFactory.create(mapModuleParam));
  }

    // Component entry point for the application itself. It fills only the android injector field;
    // screens are injected later through that injector.
    @Override
    public void inject(MyApplication application) {
        // The returned reference is dropped, since the application is changed in place.
        injectMyApplication(application);
    }

    // Passes the application to DaggerApplication's members injector, so MyApplication must be a
    // DaggerApplication for this to compile. The same instance is returned once its field is set.
    private MyApplication injectMyApplication(MyApplication application) {
        // Builds a new class table and dispatching injector on each call. Calling inject twice
        // replaces the field with an equivalent injector over the same providers.
        DaggerApplication_MembersInjector.injectAndroidInjector(application, getDispatchingAndroidInjectorOfObject());
        return application;
    }

    // Factory for OnlineOrderTabFragment impls; its provider creates a new one for each lookup.
    private final class OnlineOrderTabFragmentSubcomponentFactory
        implements SupportFragmentModule_ContributeOnlineOrderTabFragment.OnlineOrderTabFragmentSubcomponent.Factory {
      @Override
      public SupportFragmentModule_ContributeOnlineOrderTabFragment.OnlineOrderTabFragmentSubcomponent create(OnlineOrderTabFragment instance) {
        // Rejects a null fragment with NullPointerException before building anything.
        Preconditions.checkNotNull(instance);
        return new OnlineOrderTabFragmentSubcomponentImpl(instance);
      }
    }

    // Factory for StatsQuickFragment; the impl it returns sets no fields.
    private final class StatsQuickFragmentSubcomponentFactory
        implements SupportFragmentModule_ContributeQuickCountFragment.StatsQuickFragmentSubcomponent.Factory {
      @Override
      public SupportFragmentModule_ContributeQuickCountFragment.StatsQuickFragmentSubcomponent create(StatsQuickFragment instance) {
        Preconditions.checkNotNull(instance);
        return new StatsQuickFragmentSubcomponentImpl(instance);
      }
    }

    // Factory for StatsCharterFragment impls, with the same null check as its neighbours.
    private final class StatsCharterFragmentSubcomponentFactory
        implements SupportFragmentModule_ContributeCharterCountFragment.StatsCharterFragmentSubcomponent.Factory {
      @Override
      public SupportFragmentModule_ContributeCharterCountFragment.StatsCharterFragmentSubcomponent create(StatsCharterFragment instance) {
        Preconditions.checkNotNull(instance);
        return new StatsCharterFragmentSubcomponentImpl(instance);
      }
    }

    // Factory for OnLineFragment impls.
    private final class OnLineFragmentSubcomponentFactory
        implements SupportFragmentModule_ContributeOnLineFragment.OnLineFragmentSubcomponent.Factory {
      @Override
      public SupportFragmentModule_ContributeOnLineFragment.OnLineFragmentSubcomponent create(OnLineFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OnLineFragmentSubcomponentImpl(instance);
      }
    }

    // Factory for HailingStatsFragment impls.
    private final class HailingStatsFragmentSubcomponentFactory
        implements SupportFragmentModule_ContributeHailingStatsFragment.HailingStatsFragmentSubcomponent.Factory {
      @Override
      public SupportFragmentModule_ContributeHailingStatsFragment.HailingStatsFragmentSubcomponent create(HailingStatsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new HailingStatsFragmentSubcomponentImpl(instance);
      }
    }

    // Factory for DrivingMapFragment; its impl sets no fields.
    private final class DrivingMapFragmentSubcomponentFactory
        implements SupportFragmentModule_ContributeDrivingFragment.DrivingMapFragmentSubcomponent.Factory {
      @Override
      public SupportFragmentModule_ContributeDrivingFragment.DrivingMapFragmentSubcomponent create(DrivingMapFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DrivingMapFragmentSubcomponentImpl(instance);
      }
    }

    // Factory for HeartbeatService impls, with the same null check as the fragment factories.
    private final class HeartbeatServiceSubcomponentFactory
        implements SupportServiceModule_ContributeHeartbeatService.HeartbeatServiceSubcomponent.Factory {
      @Override
      public SupportServiceModule_ContributeHeartbeatService.HeartbeatServiceSubcomponent create(HeartbeatService instance) {
        Preconditions.checkNotNull(instance);
        return new HeartbeatServiceSubcomponentImpl(instance);
      }
    }

    // Gives an OnlineOrderTabFragment an OnLineListPresenter whose module is a new OnLineModule
    // filled with the six shared API objects. The impl holds no state, so each inject call builds
    // a new presenter and module.
    private final class OnlineOrderTabFragmentSubcomponentImpl implements SupportFragmentModule_ContributeOnlineOrderTabFragment.OnlineOrderTabFragmentSubcomponent {
      private OnlineOrderTabFragmentSubcomponentImpl(OnlineOrderTabFragment instance) {
      }

      @Override
      public void inject(OnlineOrderTabFragment fragment) {
        // Delegates to the private injector. The returned fragment is dropped because the fragment
        // is changed in place.
        injectOnlineOrderTabFragment(fragment);
      }

      /**
       * Sets the six API fields that every BaseMVPModule has, in the order net, common, inter,
       * mid, driving, map, each from a cached provider of the outer component. The same sequence
       * recurs in every module injector below.
       */
      private OnLineModule injectOnLineModule(OnLineModule instance) {
        // DaggerApplicationSub.this names the outer fields explicitly. Impls further down read
        // them unqualified, which resolves to the same fields because these are inner classes.
        BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
        BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
        BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
        BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
        BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
        BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
        return instance;
      }

      private OnLineListPresenter injectOnLineListPresenter(OnLineListPresenter instance) {
        // getOnLineModule runs during this call, so the presenter object exists before its module
        // is built and attached.
        BaseMVPPresenter_MembersInjector.injectMModule(instance, getOnLineModule());
        return instance;
      }

      private OnlineOrderTabFragment injectOnlineOrderTabFragment(OnlineOrderTabFragment instance) {
        // BaseFragment's presenter field receives it; fragments get no order module.
        BaseFragment_MembersInjector.injectMPresenter(instance, getOnLineListPresenter());
        return instance;
      }

      private OnLineModule getOnLineModule() {
        // newInstance returns a bare module whose API fields stay empty until injectOnLineModule
        // returns it.
        return injectOnLineModule(OnLineModule_Factory.newInstance());
      }

      private OnLineListPresenter getOnLineListPresenter() {
        // Builds the presenter first, then lets injectOnLineListPresenter attach a newly built
        // module to it.
        return injectOnLineListPresenter(OnLineListPresenter_Factory.newInstance());
      }
    }

    // Satisfies the QuickFragment subcomponent without setting any field, so the fragment keeps
    // whatever its own code assigns.
    private final class QuickFragmentSubcomponentImpl implements SupportFragmentModule_ContributeSpecialFragment.QuickFragmentSubcomponent {
      private QuickFragmentSubcomponentImpl(QuickFragment arg0) {
      }

      @Override
      public void inject(QuickFragment arg0) {
      }
    }

    // The same kind of empty injection, here for StatsQuickFragment.
    private final class StatsQuickFragmentSubcomponentImpl implements SupportFragmentModule_ContributeQuickCountFragment.StatsQuickFragmentSubcomponent {
      private StatsQuickFragmentSubcomponentImpl(StatsQuickFragment arg0) {
      }

      @Override
      public void inject(StatsQuickFragment arg0) {
      }
    }

    // Backs a StatsCharterFragment with a StatsCharterPresenter over a new CharterModule.
    private final class StatsCharterFragmentSubcomponentImpl implements SupportFragmentModule_ContributeCharterCountFragment.StatsCharterFragmentSubcomponent {
      private StatsCharterFragmentSubcomponentImpl(StatsCharterFragment instance) {
      }

      @Override
      public void inject(StatsCharterFragment fragment) {
        injectStatsCharterFragment(fragment);
      }

      /**
       * Fills this impl's CharterModule with the shared API objects, in the same order as the
       * other module injectors.
       */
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
        // Attaches a CharterModule built only for this presenter; no other screen sees that module
        // object.
        BaseMVPPresenter_MembersInjector.injectMModule(instance, getCharterModule());
        return instance;
      }

      private StatsCharterFragment injectStatsCharterFragment(StatsCharterFragment instance) {
        // Sets the fragment's presenter after the whole presenter and module chain has run.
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

    // Backs an OnLineFragment with an OnLinePresenter over a new OnLineModule.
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
        // This OnLineModule is separate from the one any OnLine activity gets, though both hold
        // the same API objects.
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

    // Backs a HailingStatsFragment with a HailingStatsPresenter over OnLineModule rather than a
    // stats-specific module.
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
        // Each HailingStatsPresenter gets its own OnLineModule from the getter below.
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

    // Empty injection for DrivingMapFragment.
    private final class DrivingMapFragmentSubcomponentImpl implements SupportFragmentModule_ContributeDrivingFragment.DrivingMapFragmentSubcomponent {
      private DrivingMapFragmentSubcomponentImpl(DrivingMapFragment arg0) {
      }

      @Override
      public void inject(DrivingMapFragment arg0) {
      }
    }

    // Injects HeartbeatService with a ServiceModule only; the service has no presenter layer in
    // this graph.
    private final class HeartbeatServiceSubcomponentImpl implements SupportServiceModule_ContributeHeartbeatService.HeartbeatServiceSubcomponent {
      private HeartbeatServiceSubcomponentImpl(HeartbeatService instance) {
      }

      @Override
      public void inject(HeartbeatService service) {
        injectHeartbeatService(service);
      }

      /**
       * Fills the ServiceModule with the same six shared API objects that the screen modules get.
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
        // Sets the service's module field through HeartbeatService's own members injector, not
        // through the base activity or fragment injectors.
        HeartbeatService_MembersInjector.injectMServiceModule(instance, getServiceModule());
        return instance;
      }

      private ServiceModule getServiceModule() {
        return injectServiceModule(ServiceModule_Factory.newInstance());
      }
    }

  // Factory for QuickFragment, built like the fragment factories above.
  private final class QuickFragmentSubcomponentFactory
      implements SupportFragmentModule_ContributeSpecialFragment.QuickFragmentSubcomponent.Factory {
    @Override
    public SupportFragmentModule_ContributeSpecialFragment.QuickFragmentSubcomponent create(
        QuickFragment fragment) {
      Preconditions.checkNotNull(fragment);
    // The fully qualified name refers to the same inner QuickFragmentSubcomponentImpl that the
    // short name would.
    return new com.caltevan.driver.base.dagger.DaggerApplicationSub.QuickFragmentSubcomponentImpl(fragment);
    }
  
  }

  // Factory for CharterFragment impls.
  private final class CharterFragmentSubcomponentFactory
      implements SupportFragmentModule_ContributeCharterFragment.CharterFragmentSubcomponent.Factory {
    @Override
    public SupportFragmentModule_ContributeCharterFragment.CharterFragmentSubcomponent create(
        CharterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new com.caltevan.driver.base.dagger.DaggerApplicationSub.CharterFragmentSubcomponentImpl(
          fragment);
    }
  
  }

  // Backs a CharterFragment with a CharterPresenter over a new CharterModule.
  private final class CharterFragmentSubcomponentImpl
      implements com.caltevan.driver.base.dagger.SupportFragmentModule_ContributeCharterFragment.CharterFragmentSubcomponent {
  
    private CharterFragmentSubcomponentImpl(CharterFragment fragment) {
    }

    /**
     * Creates a CharterModule and fills it before any presenter holds it.
     */
    private CharterModule getCharterModule() {
      return injectCharterModule(
          CharterModule_Factory.newInstance());
    }

    private CharterPresenter getCharterPresenter() {
      return injectCharterPresenter(
           CharterPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CharterFragment fragment) {
      injectCharterFragment(fragment);
    }
  
    /**
     * Reads the outer providers without the DaggerApplicationSub.this qualifier; the fields are
     * the same ones.
     */
    private CharterModule injectCharterModule(CharterModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private CharterPresenter injectCharterPresenter(CharterPresenter instance) {
      // Each presenter built here gets its own CharterModule, so no two CharterFragments share a
      // module object.
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getCharterModule());
      return instance;
    }

    private CharterFragment injectCharterFragment(CharterFragment instance) {
      // The only field set on the fragment, after the presenter's module is filled.
      BaseFragment_MembersInjector.injectMPresenter(instance, getCharterPresenter());
      return instance;
    }
  }

  // Factory for StatsCharteredFragment impls.
  private final class StatsCharteredFragmentSubcomponentFactory
      implements SupportFragmentModule_ContributeStatsCharteredFragment.StatsCharteredFragmentSubcomponent.Factory {
    @Override
    public SupportFragmentModule_ContributeStatsCharteredFragment.StatsCharteredFragmentSubcomponent create(
        StatsCharteredFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new com.caltevan.driver.base.dagger.DaggerApplicationSub.StatsCharteredFragmentSubcomponentImpl(
          fragment);
    }
  
  }

  // Backs a StatsCharteredFragment with a StatsCharteredPresenter over CharteredModule.
  private final class StatsCharteredFragmentSubcomponentImpl
      implements com.caltevan.driver.base.dagger.SupportFragmentModule_ContributeStatsCharteredFragment.StatsCharteredFragmentSubcomponent {
    private StatsCharteredFragmentSubcomponentImpl(StatsCharteredFragment fragment) {
    }

    private CharteredModule getCharteredModule() {
      return injectCharteredModule(
          CharteredModule_Factory.newInstance());
    }

    private StatsCharteredPresenter getStatsCharteredPresenter() {
      return injectStatsCharteredPresenter(
          StatsCharteredPresenter_Factory.newInstance());
    }

    @Override
    public void inject(StatsCharteredFragment statsCharteredFragment) {
      injectStatsCharteredFragment(statsCharteredFragment);
    }

    private CharteredModule injectCharteredModule(CharteredModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private StatsCharteredPresenter injectStatsCharteredPresenter(
        StatsCharteredPresenter instance) {
      // Attaches a CharteredModule distinct from the one a CharteredFragment gets.
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getCharteredModule());
      return instance;
    }

    private StatsCharteredFragment injectStatsCharteredFragment(
        StatsCharteredFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getStatsCharteredPresenter());
      return instance;
    }
  }

  // Factory for CharteredFragment impls.
  private final class CharteredFragmentSubcomponentFactory
      implements SupportFragmentModule_ContributeCharteredFragment.CharteredFragmentSubcomponent.Factory {
    @Override
    public SupportFragmentModule_ContributeCharteredFragment.CharteredFragmentSubcomponent create(
        CharteredFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new com.caltevan.driver.base.dagger.DaggerApplicationSub.CharteredFragmentSubcomponentImpl(
          fragment);
    }
  
  }

  // Backs a CharteredFragment with a CharteredPresenter over CharteredModule.
  private final class CharteredFragmentSubcomponentImpl
      implements com.caltevan.driver.base.dagger.SupportFragmentModule_ContributeCharteredFragment.CharteredFragmentSubcomponent {
    private CharteredFragmentSubcomponentImpl(CharteredFragment fragment) {
    }

    private CharteredModule getCharteredModule() {
      return injectCharteredModule(
          CharteredModule_Factory.newInstance());
    }

    private CharteredPresenter getCharteredPresenter() {
      return injectCharteredPresenter(
          CharteredPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CharteredFragment charteredFragment) {
      injectCharteredFragment(charteredFragment);
    }
  
    private CharteredModule injectCharteredModule(CharteredModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private CharteredPresenter injectCharteredPresenter(CharteredPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getCharteredModule());
      return instance;
    }

    private CharteredFragment injectCharteredFragment(CharteredFragment instance) {
      // Sets the presenter on BaseFragment's field; no order module follows for fragments.
      BaseFragment_MembersInjector.injectMPresenter(instance, getCharteredPresenter());
      return instance;
    }
  }

  // Factory for CodeFragment impls.
  private final class CodeFragmentSubcomponentFactory
      implements SupportFragmentModule_ContributeCodeFragment.CodeFragmentSubcomponent.Factory {

    @Override
    public SupportFragmentModule_ContributeCodeFragment.CodeFragmentSubcomponent create(
        CodeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new com.caltevan.driver.base.dagger.DaggerApplicationSub.CodeFragmentSubcomponentImpl(fragment);
    }
  
  }

  // Backs a CodeFragment with a LoginPresenter over AccountModule, the same types used for
  // AccountFragment.
  private final class CodeFragmentSubcomponentImpl
      implements com.caltevan.driver.base.dagger.SupportFragmentModule_ContributeCodeFragment.CodeFragmentSubcomponent {
    private CodeFragmentSubcomponentImpl(CodeFragment fragment) {
    }

    private AccountModule getAccountModule() {
      return injectAccountModule(
          AccountModule_Factory.newInstance());
    }

    private LoginPresenter getLoginPresenter() {
      return injectLoginPresenter(
          LoginPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CodeFragment codeFragment) {
      injectCodeFragment(codeFragment);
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

    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      // The module is built here, so two CodeFragments never share an AccountModule.
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getAccountModule());
      return instance;
    }

    private CodeFragment injectCodeFragment(CodeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  // Factory for AccountFragment impls.
  private final class AccountFragmentSubcomponentFactory
      implements SupportFragmentModule_ContributeAccountFragment.AccountFragmentSubcomponent.Factory {

    @Override
    public SupportFragmentModule_ContributeAccountFragment.AccountFragmentSubcomponent create(
        AccountFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new com.caltevan.driver.base.dagger.DaggerApplicationSub.AccountFragmentSubcomponentImpl(
          fragment);
    }
  
  }

  // Backs an AccountFragment with a LoginPresenter over AccountModule.
  private final class AccountFragmentSubcomponentImpl
      implements com.caltevan.driver.base.dagger.SupportFragmentModule_ContributeAccountFragment.AccountFragmentSubcomponent {
    private AccountFragmentSubcomponentImpl(AccountFragment fragment) {
    }

    private AccountModule getAccountModule() {
      return injectAccountModule(
          AccountModule_Factory.newInstance());
    }

    private LoginPresenter getLoginPresenter() {
      return injectLoginPresenter(
          LoginPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AccountFragment accountFragment) {
      injectAccountFragment(accountFragment);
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

    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getAccountModule());
      return instance;
    }

    private AccountFragment injectAccountFragment(AccountFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  // Factory for AddTicketInfo: a null check, then a wrap.
  private final class AddTicketInfoSubcomponentFactory
      implements ActivityBuildersModule_AddTicketInfo.AddTicketInfoSubcomponent.Factory {

    @Override
    public ActivityBuildersModule_AddTicketInfo.AddTicketInfoSubcomponent create(
        AddTicketInfo info) {
      Preconditions.checkNotNull(info);
      return new AddTicketInfoSubcomponentImpl(info);
    }

  }

  // AddTicketInfo injection sets no fields.
  private final class AddTicketInfoSubcomponentImpl implements com.caltevan.driver.base.dagger.ActivityBuildersModule_AddTicketInfo.AddTicketInfoSubcomponent {
    private AddTicketInfoSubcomponentImpl(AddTicketInfo arg0) {
    }

    @Override
    public void inject(AddTicketInfo arg0) {
    }
  }

  // Factory for OnLineSet impls.
  private final class OnLineSetSubcomponentFactory
      implements ActivityBuildersModule_AddOnLineSet.OnLineSetSubcomponent.Factory {

    @Override
    public ActivityBuildersModule_AddOnLineSet.OnLineSetSubcomponent create(OnLineSet set) {
      Preconditions.checkNotNull(set);
      return new OnLineSetSubcomponentImpl(set);
    }
  
  }

  // Wires an OnLineSet activity with two independent modules: an OnLineModule behind the
  // OnLineSetPresenter, and an OrderModule set directly on the activity. Both receive the same six
  // cached API objects, so one injection calls get twelve times but creates API objects only if
  // none exist yet.
  private final class OnLineSetSubcomponentImpl
      implements com.caltevan.driver.base.dagger.ActivityBuildersModule_AddOnLineSet.OnLineSetSubcomponent {
    private OnLineSetSubcomponentImpl(OnLineSet set) {
    }

    private OnLineModule getOnLineModule() {
      return injectOnLineModule(
          OnLineModule_Factory.newInstance());
    }

    private OnLineSetPresenter getOnLineSetPresenter() {
      return injectOnLineSetPresenter(
         OnLineSetPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      // OrderModule is built fresh for each activity injection; no two activities share one.
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(OnLineSet onLineSet) {
      injectOnLineSet(onLineSet);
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

    private OnLineSetPresenter injectOnLineSetPresenter(OnLineSetPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getOnLineModule());
      return instance;
    }

    /**
     * The order module injector repeats the six setters used for the presenter's module.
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

    private OnLineSet injectOnLineSet(OnLineSet instance) {
      // Sets the presenter first; its module is fully filled before the activity sees it.
      BaseActivity_MembersInjector.injectMPresenter(instance, getOnLineSetPresenter());
      // Then sets the order module on BaseActivity, in the same order that every activity impl
      // with bindings uses.
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }


  // Backs an AddrSearchActivity with an AddrSearchPresenter over the expand.driving DrivingModule,
  // plus an order module.
  private final class AddrSearchActivitySubcomponentImpl implements ActivityBuildersModule_AddrSearchActivity.AddrSearchActivitySubcomponent {
    private AddrSearchActivitySubcomponentImpl(AddrSearchActivity activity) {
    }
    
    private AddrSearchPresenter getAddrSearchPresenter() {
      return injectAddrSearchPresenter(AddrSearchPresenter_Factory.newInstance());
    }
    
    /**
     * Fully qualified because the short name DrivingModule in this package means the API-supplying
     * module taken by initialize. This one is a BaseMVPModule type built by the expand.driving
     * factory.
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
    
    private AddrSearchPresenter injectAddrSearchPresenter(AddrSearchPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getDrivingModule());
      return instance;
    }
    
    /**
     * Takes the expand.driving DrivingModule so the BaseMVPModule setters apply to it like any
     * other screen module.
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
    
    private OrderModule injectOrderModule(OrderModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, DaggerApplicationSub.this.initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, DaggerApplicationSub.this.initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, DaggerApplicationSub.this.initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, DaggerApplicationSub.this.initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, DaggerApplicationSub.this.initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, DaggerApplicationSub.this.initMapModuleProvider.get());
      return instance;
    }
    
    private AddrSearchActivity injectAddrSearchActivity(AddrSearchActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getAddrSearchPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }
  
  // Factory for AddrSearchActivity impls.
  private final class AddrSearchActivitySubcomponentFactory implements ActivityBuildersModule_AddrSearchActivity.AddrSearchActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_AddrSearchActivity.AddrSearchActivitySubcomponent create(AddrSearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddrSearchActivitySubcomponentImpl(activity);
    }
  }
  
  // DrivingOrderPayActivity injection sets no fields.
  private final class DrivingOrderPayActivitySubcomponentImpl implements ActivityBuildersModule_DrivingOrderPayActivity.DrivingOrderPayActivitySubcomponent {
    private DrivingOrderPayActivitySubcomponentImpl(DrivingOrderPayActivity arg0) {
    }

    @Override
    public void inject(DrivingOrderPayActivity arg0) {
    }
  }
  
  // Factory for DrivingOrderPayActivity.
  private final class DrivingOrderPayActivitySubcomponentFactory implements ActivityBuildersModule_DrivingOrderPayActivity.DrivingOrderPayActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DrivingOrderPayActivity.DrivingOrderPayActivitySubcomponent create(
        DrivingOrderPayActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrivingOrderPayActivitySubcomponentImpl(activity);
    }
  }
  
  // DrivingNewOrderActivity injection sets no fields.
  private final class DrivingNewOrderActivitySubcomponentImpl implements ActivityBuildersModule_DrivingNewOrderActivity.DrivingNewOrderActivitySubcomponent {
    private DrivingNewOrderActivitySubcomponentImpl(DrivingNewOrderActivity arg0) {
    }

    @Override
    public void inject(DrivingNewOrderActivity arg0) {
    }
  }
  
  // Factory for DrivingNewOrderActivity.
  private final class DrivingNewOrderActivitySubcomponentFactory implements ActivityBuildersModule_DrivingNewOrderActivity.DrivingNewOrderActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DrivingNewOrderActivity.DrivingNewOrderActivitySubcomponent create(
        DrivingNewOrderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrivingNewOrderActivitySubcomponentImpl(activity);
    }
  }
  
  // DrivingPlaceOrderActivity injection sets no fields.
  private final class DrivingPlaceOrderActivitySubcomponentImpl implements ActivityBuildersModule_DrivingPlaceOrderActivity.DrivingPlaceOrderActivitySubcomponent {
    private DrivingPlaceOrderActivitySubcomponentImpl(DrivingPlaceOrderActivity arg0) {
    }

    @Override
    public void inject(DrivingPlaceOrderActivity arg0) {
    }
  }
  
  // Factory for DrivingPlaceOrderActivity.
  private final class DrivingPlaceOrderActivitySubcomponentFactory implements ActivityBuildersModule_DrivingPlaceOrderActivity.DrivingPlaceOrderActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DrivingPlaceOrderActivity.DrivingPlaceOrderActivitySubcomponent create(
        DrivingPlaceOrderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrivingPlaceOrderActivitySubcomponentImpl(activity);
    }
  }
  
  // DrivingPreOrderActivity injection sets no fields.
  private final class DrivingPreOrderActivitySubcomponentImpl implements ActivityBuildersModule_DrivingPreOrderActivity.DrivingPreOrderActivitySubcomponent {
    private DrivingPreOrderActivitySubcomponentImpl(DrivingPreOrderActivity arg0) {
    }

    @Override
    public void inject(DrivingPreOrderActivity arg0) {
    }
  }
  
  // Factory for DrivingPreOrderActivity.
  private final class DrivingPreOrderActivitySubcomponentFactory implements ActivityBuildersModule_DrivingPreOrderActivity.DrivingPreOrderActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DrivingPreOrderActivity.DrivingPreOrderActivitySubcomponent create(
        DrivingPreOrderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrivingPreOrderActivitySubcomponentImpl(activity);
    }
  }


  // Factory for DrivingMapActivity, distinct from the DrivingMapFragment factory.
  private final class DrivingMapActivitySubcomponentFactory
      implements ActivityBuildersModule_DrivingMapActivity.DrivingMapActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DrivingMapActivity.DrivingMapActivitySubcomponent create(
        DrivingMapActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrivingMapActivitySubcomponentImpl(activity);
    }
  }

  // DrivingMapActivity injection sets no fields.
  private final class DrivingMapActivitySubcomponentImpl implements ActivityBuildersModule_DrivingMapActivity.DrivingMapActivitySubcomponent {
    private DrivingMapActivitySubcomponentImpl(DrivingMapActivity arg0) {
    }

    @Override
    public void inject(DrivingMapActivity arg0) {
    }
  }

  // Factory for DrivingOrdersActivity.
  private final class DrivingOrdersActivitySubcomponentFactory
      implements ActivityBuildersModule_DrivingOrdersActivity.DrivingOrdersActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DrivingOrdersActivity.DrivingOrdersActivitySubcomponent create(
        DrivingOrdersActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrivingOrdersActivitySubcomponentImpl(activity);
    }
  }

  // DrivingOrdersActivity injection sets no fields.
  private final class DrivingOrdersActivitySubcomponentImpl implements ActivityBuildersModule_DrivingOrdersActivity.DrivingOrdersActivitySubcomponent {
    private DrivingOrdersActivitySubcomponentImpl(DrivingOrdersActivity arg0) {
    }

    @Override
    public void inject(DrivingOrdersActivity arg0) {
    }
  }

  // Factory for DrivingOrderDetailActivity.
  private final class DrivingOrderDetailActivitySubcomponentFactory
      implements ActivityBuildersModule_DrivingOrderDetailActivity.DrivingOrderDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DrivingOrderDetailActivity.DrivingOrderDetailActivitySubcomponent create(
        DrivingOrderDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrivingOrderDetailActivitySubcomponentImpl(activity);
    }
  }

  // DrivingOrderDetailActivity injection sets no fields.
  private final class DrivingOrderDetailActivitySubcomponentImpl implements ActivityBuildersModule_DrivingOrderDetailActivity.DrivingOrderDetailActivitySubcomponent {
    private DrivingOrderDetailActivitySubcomponentImpl(DrivingOrderDetailActivity arg0) {
    }

    @Override
    public void inject(DrivingOrderDetailActivity arg0) {
    }
  }

  // Factory for DrivingOrderCancelActivity.
  private final class DrivingOrderCancelActivitySubcomponentFactory
      implements ActivityBuildersModule_DrivingOrderCancelActivity.DrivingOrderCancelActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DrivingOrderCancelActivity.DrivingOrderCancelActivitySubcomponent create(
        DrivingOrderCancelActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrivingOrderCancelActivitySubcomponentImpl(activity);
    }
  }

  // DrivingOrderCancelActivity injection sets no fields.
  private final class DrivingOrderCancelActivitySubcomponentImpl implements ActivityBuildersModule_DrivingOrderCancelActivity.DrivingOrderCancelActivitySubcomponent {
    private DrivingOrderCancelActivitySubcomponentImpl(DrivingOrderCancelActivity arg0) {
    }

    @Override
    public void inject(DrivingOrderCancelActivity arg0) {
    }
  }

  // Factory for QuickOrderVerify.
  private final class QuickOrderVerifySubcomponentFactory
      implements ActivityBuildersModule_QuickOrderVerify.QuickOrderVerifySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_QuickOrderVerify.QuickOrderVerifySubcomponent create(
        QuickOrderVerify verify) {
      Preconditions.checkNotNull(verify);
      return new QuickOrderVerifySubcomponentImpl(verify);
    }
  }

  // QuickOrderVerify injection sets no fields.
  private final class QuickOrderVerifySubcomponentImpl implements ActivityBuildersModule_QuickOrderVerify.QuickOrderVerifySubcomponent {
    private QuickOrderVerifySubcomponentImpl(QuickOrderVerify arg0) {
    }

    @Override
    public void inject(QuickOrderVerify arg0) {
    }
  }

  // Backs a QuickShiftActivity with a QuickShiftPresenter over ShiftModule, plus an order module.
  private final class QuickShiftActivitySubcomponentImpl
      implements ActivityBuildersModule_QuickShiftActivity.QuickShiftActivitySubcomponent {
    private QuickShiftActivitySubcomponentImpl(QuickShiftActivity quickShiftActivity) {
    }

    private ShiftModule getShiftModule() {
      return injectShiftModule(ShiftModule_Factory.newInstance());
    }

    private QuickShiftPresenter getQuickShiftPresenter() {
      return injectQuickShiftPresenter(QuickShiftPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(QuickShiftActivity quickShiftActivity) {
      injectQuickShiftActivity(quickShiftActivity);
    }

    private ShiftModule injectShiftModule(ShiftModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

    private QuickShiftPresenter injectQuickShiftPresenter(QuickShiftPresenter instance) {
      // ShiftModule is built inside this call, after the presenter exists.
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

    private QuickShiftActivity injectQuickShiftActivity(QuickShiftActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getQuickShiftPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  // Factory for QuickShiftActivity impls.
  private final class QuickShiftActivitySubcomponentFactory
      implements ActivityBuildersModule_QuickShiftActivity.QuickShiftActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_QuickShiftActivity.QuickShiftActivitySubcomponent create(
        QuickShiftActivity quickShiftActivity) {
      Preconditions.checkNotNull(quickShiftActivity);
      return new QuickShiftActivitySubcomponentImpl(quickShiftActivity);
    }
  }

  // Backs a CharteredLocation with a BlankPresenter over a plain BaseMVPModule, plus an order
  // module.
  private final class CharteredLocationSubcomponentImpl
      implements ActivityBuildersModule_CharteredLocationInjector.CharteredLocationSubcomponent {
    private CharteredLocationSubcomponentImpl(CharteredLocation charteredLocation) {
    }

    private BaseMVPModule getBaseMVPModule() {
      // BaseMVPModule_Factory creates the base module type itself rather than a subclass.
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

  // Factory for CharteredLocation impls.
  private final class CharteredLocationSubcomponentFactory
      implements ActivityBuildersModule_CharteredLocationInjector.CharteredLocationSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_CharteredLocationInjector.CharteredLocationSubcomponent create(
        CharteredLocation charteredLocation) {
      Preconditions.checkNotNull(charteredLocation);
      return new CharteredLocationSubcomponentImpl(charteredLocation);
    }
  }

  // Backs a DriverCommentActivity with a DriverCommentPresenter over DriverCommentModule, plus an
  // order module.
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

  // Factory for DriverCommentActivity impls.
  private final class DriverCommentActivitySubcomponentFactory
      implements ActivityBuildersModule_DriverCommentActivity.DriverCommentActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DriverCommentActivity.DriverCommentActivitySubcomponent create(
        DriverCommentActivity driverCommentActivity) {
      Preconditions.checkNotNull(driverCommentActivity);
      return new DriverCommentActivitySubcomponentImpl(driverCommentActivity);
    }
  }

  // Backs an OnLineCancelActivity with an OnLineCancelPresenter over OnLineModule, plus an order
  // module.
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

  // Factory for OnLineCancelActivity impls.
  private final class OnLineCancelActivitySubcomponentFactory
      implements ActivityBuildersModule_OnLineCancelActivity.OnLineCancelActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_OnLineCancelActivity.OnLineCancelActivitySubcomponent create(
        OnLineCancelActivity onLineCancelActivity) {
      Preconditions.checkNotNull(onLineCancelActivity);
      return new OnLineCancelActivitySubcomponentImpl(onLineCancelActivity);
    }
  }

  // Backs a TrackMap with a BlankPresenter over BaseMVPModule, plus an order module.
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

  // Factory for TrackMap impls.
  private final class TrackMapSubcomponentFactory
      implements ActivityBuildersModule_TrackMapActivity.TrackMapSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_TrackMapActivity.TrackMapSubcomponent create(TrackMap trackMap) {
      Preconditions.checkNotNull(trackMap);
      return new TrackMapSubcomponentImpl(trackMap);
    }
  }


  // Factory for StatsSaleActivity; the impl it makes sets no fields.
  private final class StatsSaleActivitySubcomponentFactory
      implements ActivityBuildersModule_SpotStatsSaleActivity.StatsSaleActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_SpotStatsSaleActivity.StatsSaleActivitySubcomponent create(
        StatsSaleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StatsSaleActivitySubcomponentImpl(activity);
    }
  }

  // Factory for CharterLocation impls.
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

  // Backs a CharterLocation with a BlankPresenter over BaseMVPModule, plus an order module.
  private final class CharterLocationSubcomponentImpl
      implements ActivityBuildersModule_CharterLocationInjector$app_android_dycxRelease
          .CharterLocationSubcomponent {
    private CharterLocationSubcomponentImpl(CharterLocation location) {}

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
    public void inject(CharterLocation location) {
      injectCharterLocation(location);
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

    private CharterLocation injectCharterLocation(CharterLocation instance) {
      // The presenter is attached before the order module is even created.
      BaseActivity_MembersInjector.injectMPresenter(instance, getBlankPresenter());

      // The order module arrives last, built separately from the presenter's base module.
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());

      return instance;
    }
  }

  // Factory for SaleLocationActivity impls.
  private final class SaleLocationSubcomponentFactory
      implements ActivityBuildersModule_SpotLocationInjector$app_android_dycxRelease
          .SaleLocationSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_SpotLocationInjector$app_android_dycxRelease
            .SaleLocationSubcomponent
        create(SaleLocationActivity location) {
      Preconditions.checkNotNull(location);
      return new SaleLocationSubcomponentImpl(location);
    }
  }

  // Backs a SaleLocationActivity with a SaleLocationPresenter over SaleModule, plus an order
  // module.
  private final class SaleLocationSubcomponentImpl
      implements ActivityBuildersModule_SpotLocationInjector$app_android_dycxRelease
          .SaleLocationSubcomponent {
    private SaleLocationSubcomponentImpl(SaleLocationActivity location) {}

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
    public void inject(SaleLocationActivity location) {
      // The private injector is named for SaleLocation but takes SaleLocationActivity, the class
      // that serves as the table key.
      injectSaleLocation(location);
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

    private SaleLocationActivity injectSaleLocation(SaleLocationActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getSaleLocationPresenter());

      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());

      return instance;
    }
  }

  // Factory for SaleSearch impls.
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

  // Backs SaleSearch with the SaleLocationPresenter type over its own SaleModule, plus an order
  // module.
  private final class SaleSearchSubcomponentImpl
      implements ActivityBuildersModule_SpotSearchInjector$app_android_dycxRelease
          .SaleSearchSubcomponent {
    private SaleSearchSubcomponentImpl(SaleSearch search) {}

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

    private SaleSearch injectSaleSearch(SaleSearch instance) {
      // The presenter type matches the location screen's, but this instance and its module belong
      // to this SaleSearch alone.
      BaseActivity_MembersInjector.injectMPresenter(instance, getSaleLocationPresenter());

      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());

      return instance;
    }
  }

  // Factory for SaleCity impls.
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

  // Backs SaleCity with a BlankPresenter over BaseMVPModule, plus an order module.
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

    private SaleCity injectSaleCity(SaleCity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getBlankPresenter());

      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());

      return instance;
    }
  }

  // StatsSaleActivity injection sets no fields.
  private final class StatsSaleActivitySubcomponentImpl implements ActivityBuildersModule_SpotStatsSaleActivity.StatsSaleActivitySubcomponent {
    private StatsSaleActivitySubcomponentImpl(StatsSaleActivity arg0) {
    }

    @Override
    public void inject(StatsSaleActivity arg0) {
    }
  }


  // QuickSale injection sets no fields.
  private final class QuickSaleSubcomponentImpl implements ActivityBuildersModule_QuickSpotInjector$app_android_dycxRelease.QuickSaleSubcomponent {
    private QuickSaleSubcomponentImpl(QuickSale arg0) {
    }

    @Override
    public void inject(QuickSale arg0) {
    }
  }

  // Factory for QuickSale.
  private final class QuickSaleSubcomponentFactory implements ActivityBuildersModule_QuickSpotInjector$app_android_dycxRelease.QuickSaleSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_QuickSpotInjector$app_android_dycxRelease.QuickSaleSubcomponent create(
        QuickSale sale) {
      Preconditions.checkNotNull(sale);
      return new QuickSaleSubcomponentImpl(sale);
    }
  }

  // Backs an OnLineOrderList with an OnLineListPresenter over OnLineModule, plus an order module.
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

  // Factory for OnLineOrderList impls.
  private final class OnLineOrderListSubcomponentFactory implements ActivityBuildersModule_OnLineOrderListInjector$app_android_dycxRelease.OnLineOrderListSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_OnLineOrderListInjector$app_android_dycxRelease.OnLineOrderListSubcomponent create(
        OnLineOrderList list) {
      Preconditions.checkNotNull(list);
      return new OnLineOrderListSubcomponentImpl(list);
    }
  }

  // SalePayQr injection sets no fields.
  private final class SalePayQrSubcomponentImpl implements ActivityBuildersModule_SpotPayQrInjector$app_android_dycxRelease.SalePayQrSubcomponent {
    private SalePayQrSubcomponentImpl(SalePayQr arg0) {
    }

    @Override
    public void inject(SalePayQr arg0) {
    }
  }

  // Factory for SalePayQr.
  private final class SalePayQrSubcomponentFactory implements ActivityBuildersModule_SpotPayQrInjector$app_android_dycxRelease.SalePayQrSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_SpotPayQrInjector$app_android_dycxRelease.SalePayQrSubcomponent create(
        SalePayQr qr) {
      Preconditions.checkNotNull(qr);
      return new SalePayQrSubcomponentImpl(qr);
    }
  }

  // SalePayResult injection sets no fields.
  private final class SalePayResultSubcomponentImpl implements ActivityBuildersModule_SpotPayResultInjector$app_android_dycxRelease.SalePayResultSubcomponent {
    private SalePayResultSubcomponentImpl(SalePayResult arg0) {
    }

    @Override
    public void inject(SalePayResult arg0) {
    }
  }

  // Factory for SalePayResult.
  private final class SalePayResultSubcomponentFactory implements ActivityBuildersModule_SpotPayResultInjector$app_android_dycxRelease.SalePayResultSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_SpotPayResultInjector$app_android_dycxRelease.SalePayResultSubcomponent create(
        SalePayResult result) {
      Preconditions.checkNotNull(result);
      return new SalePayResultSubcomponentImpl(result);
    }
  }


  // Backs an OnLineOrderDetail with an OnLineDetailPresenter over OnLineModule, plus an order
  // module.
  private final class OnLineOrderDetailSubcomponentImpl implements ActivityBuildersModule_OnLineOrderDetailInjector$app_android_dycxRelease.OnLineOrderDetailSubcomponent {

    private OnLineOrderDetailSubcomponentImpl(OnLineOrderDetail onLineOrderDetail) {
    }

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

    private OnLineModule injectOnLineModule(OnLineModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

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

    private OnLineOrderDetail injectOnLineOrderDetail(OnLineOrderDetail instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getOnLineDetailPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  // Factory for OnLineOrderDetail impls.
  private final class OnLineOrderDetailSubcomponentFactory implements ActivityBuildersModule_OnLineOrderDetailInjector$app_android_dycxRelease.OnLineOrderDetailSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_OnLineOrderDetailInjector$app_android_dycxRelease.OnLineOrderDetailSubcomponent create(OnLineOrderDetail onLineOrderDetail) {
      Preconditions.checkNotNull(onLineOrderDetail);
      return new OnLineOrderDetailSubcomponentImpl(onLineOrderDetail);
    }
  }

  // Backs a HailingFixedPay with a HailingPayFixedPresenter over OnLineModule, plus an order
  // module.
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

    private HailingFixedPay injectHailingFixedPay(HailingFixedPay instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getHailingPayFixedPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  // Factory for HailingFixedPay impls.
  private final class HailingFixedPaySubcomponentFactory implements ActivityBuildersModule_HailingFixedPayInjector$app_android_dycxRelease.HailingFixedPaySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_HailingFixedPayInjector$app_android_dycxRelease.HailingFixedPaySubcomponent create(HailingFixedPay hailingFixedPay) {
      Preconditions.checkNotNull(hailingFixedPay);
      return new HailingFixedPaySubcomponentImpl(hailingFixedPay);
    }
  }

  // Backs an OnLinePay with an OnLinePayPresenter over OnLineModule, plus an order module.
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

  // Factory for OnLinePay impls.
  private final class OnLinePaySubcomponentFactory implements ActivityBuildersModule_OnLineReceivableInjector$app_android_dycxRelease.OnLinePaySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_OnLineReceivableInjector$app_android_dycxRelease.OnLinePaySubcomponent create(OnLinePay onLinePay) {
      Preconditions.checkNotNull(onLinePay);
      return new OnLinePaySubcomponentImpl(onLinePay);
    }
  }

  // Backs a ProtocolDetail with a ProtocolPresenter over PersonalModule, plus an order module.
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

    private PersonalModule injectPersonalModule(PersonalModule instance) {
      BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
      BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
      BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
      BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
      BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
      BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
      return instance;
    }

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

  // Factory for ProtocolDetail impls.
  private final class ProtocolDetailSubcomponentFactory implements ActivityBuildersModule_ProtocolDetailInjector$app_android_dycxRelease.ProtocolDetailSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ProtocolDetailInjector$app_android_dycxRelease.ProtocolDetailSubcomponent create(ProtocolDetail protocolDetail) {
      Preconditions.checkNotNull(protocolDetail);
      return new ProtocolDetailSubcomponentImpl(protocolDetail);
    }
  }

  // Backs a QuickLocation with a QuickLocationPresenter over QuickModule, plus an order module.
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

    private QuickLocation injectQuickLocation(QuickLocation instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getQuickLocationPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  // Factory for QuickLocation impls.
  private final class QuickLocationSubcomponentFactory implements ActivityBuildersModule_QuickLocationInjector$app_android_dycxRelease.QuickLocationSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_QuickLocationInjector$app_android_dycxRelease.QuickLocationSubcomponent create(QuickLocation quickLocation) {
      Preconditions.checkNotNull(quickLocation);
      return new QuickLocationSubcomponentImpl(quickLocation);
    }
  }


  // Backs a CalendarActivity with a CalendarPresenter over PersonalModule, plus an order module.
  private final class CalendarActivitySubcomponentImpl
      implements ActivityBuildersModule_CalendarActivityInjector$app_android_dycxRelease.CalendarActivitySubcomponent {
    private CalendarActivitySubcomponentImpl(CalendarActivity instance) {
    }

    @Override
    public void inject(CalendarActivity instance) {
      injectCalendarActivity(instance);
    }

    private PersonalModule getPersonalModule() {
      return injectPersonalModule(PersonalModule_Factory.newInstance());
    }

    private CalendarPresenter getCalendarPresenter() {
      return injectCalendarPresenter(CalendarPresenter_Factory.newInstance());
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

    private CalendarPresenter injectCalendarPresenter(CalendarPresenter instance) {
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

    private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getCalendarPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  // Factory for CalendarActivity impls.
  private final class CalendarActivitySubcomponentFactory
      implements ActivityBuildersModule_CalendarActivityInjector$app_android_dycxRelease.CalendarActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_CalendarActivityInjector$app_android_dycxRelease.CalendarActivitySubcomponent create(CalendarActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CalendarActivitySubcomponentImpl(instance);
    }
  }

  // Backs a QuickOrder with a QuickOrderPresenter over QuickModule, plus an order module.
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

    private QuickOrder injectQuickOrder(QuickOrder instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getQuickOrderPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  // Factory for QuickOrder impls.
  private final class QuickOrderSubcomponentFactory
      implements ActivityBuildersModule_QuickOrderInjector$app_android_dycxRelease.QuickOrderSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_QuickOrderInjector$app_android_dycxRelease.QuickOrderSubcomponent create(QuickOrder instance) {
      Preconditions.checkNotNull(instance);
      return new QuickOrderSubcomponentImpl(instance);
    }
  }

  // Backs a SuggestActivity with a SuggestPresenter over PersonalModule, plus an order module.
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

  // Factory for SuggestActivity impls.
  private final class SuggestActivitySubcomponentFactory
      implements ActivityBuildersModule_SuggestActivityInjector$app_android_dycxRelease.SuggestActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_SuggestActivityInjector$app_android_dycxRelease.SuggestActivitySubcomponent create(SuggestActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SuggestActivitySubcomponentImpl(instance);
    }
  }

  // Backs a ChangePhone with a ChangePhonePresenter over AccountModule, plus an order module.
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

  // Factory for ChangePhone impls.
  private final class ChangePhoneSubcomponentFactory
      implements ActivityBuildersModule_ChangePhoneInjector$app_android_dycxRelease.ChangePhoneSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ChangePhoneInjector$app_android_dycxRelease.ChangePhoneSubcomponent create(ChangePhone instance) {
      Preconditions.checkNotNull(instance);
      return new ChangePhoneSubcomponentImpl(instance);
    }
  }

  // Backs a FindPassword with a FindPwdPresenter over AccountModule, plus an order module.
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

  // Factory for FindPassword impls.
  private final class FindPasswordSubcomponentFactory
      implements ActivityBuildersModule_FindPasswordInjector$app_android_dycxRelease.FindPasswordSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_FindPasswordInjector$app_android_dycxRelease.FindPasswordSubcomponent create(FindPassword instance) {
      Preconditions.checkNotNull(instance);
      return new FindPasswordSubcomponentImpl(instance);
    }
  }


  // Backs a SetPassword with a SetPwdPresenter over AccountModule, plus an order module.
  private final class SetPasswordSubcomponentImpl
      implements ActivityBuildersModule_SetPasswordInjector$app_android_dycxRelease
          .SetPasswordSubcomponent {
    private SetPasswordSubcomponentImpl(SetPassword password) {
    }

    private AccountModule getAccountModule() {
      return injectAccountModule(AccountModule_Factory.newInstance());
    }

    private SetPwdPresenter getSetPwdPresenter() {
      return injectSetPwdPresenter(SetPwdPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(SetPassword password) {
      injectSetPassword(password);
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

    private SetPwdPresenter injectSetPwdPresenter(SetPwdPresenter instance) {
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

    private SetPassword injectSetPassword(SetPassword instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getSetPwdPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  // Factory for SetPassword impls.
  private final class SetPasswordSubcomponentFactory
      implements ActivityBuildersModule_SetPasswordInjector$app_android_dycxRelease
          .SetPasswordSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_SetPasswordInjector$app_android_dycxRelease
        .SetPasswordSubcomponent
        create(SetPassword password) {
      Preconditions.checkNotNull(password);
      return new SetPasswordSubcomponentImpl(password);
    }
  }

  // Backs a ChangePassword with a ChangePwdPresenter over AccountModule, plus an order module.
  private final class ChangePasswordSubcomponentImpl
      implements ActivityBuildersModule_ChangePasswordInjector$app_android_dycxRelease
          .ChangePasswordSubcomponent {
    private ChangePasswordSubcomponentImpl(ChangePassword password) {
    }

    private AccountModule getAccountModule() {
      return injectAccountModule(AccountModule_Factory.newInstance());
    }

    private ChangePwdPresenter getChangePwdPresenter() {
      return injectChangePwdPresenter(ChangePwdPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(ChangePassword password) {
      injectChangePassword(password);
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

    private ChangePwdPresenter injectChangePwdPresenter(ChangePwdPresenter instance) {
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

    private ChangePassword injectChangePassword(ChangePassword instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getChangePwdPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  // Factory for ChangePassword impls.
  private final class ChangePasswordSubcomponentFactory
      implements ActivityBuildersModule_ChangePasswordInjector$app_android_dycxRelease
          .ChangePasswordSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ChangePasswordInjector$app_android_dycxRelease
        .ChangePasswordSubcomponent
        create(ChangePassword password) {
      Preconditions.checkNotNull(password);
      return new ChangePasswordSubcomponentImpl(password);
    }
  }

  // Backs an AboutActivity with an AboutPresenter over PersonalModule, plus an order module.
  private final class AboutActivitySubcomponentImpl
      implements ActivityBuildersModule_AboutActivityInjector$app_android_dycxRelease
          .AboutActivitySubcomponent {
    private AboutActivitySubcomponentImpl(AboutActivity activity) {
    }

    private PersonalModule getPersonalModule() {
      return injectPersonalModule(PersonalModule_Factory.newInstance());
    }

    private AboutPresenter getAboutPresenter() {
      return injectAboutPresenter(AboutPresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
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

    private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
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

    private AboutActivity injectAboutActivity(AboutActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getAboutPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  // Factory for AboutActivity impls.
  private final class AboutActivitySubcomponentFactory
      implements ActivityBuildersModule_AboutActivityInjector$app_android_dycxRelease
          .AboutActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_AboutActivityInjector$app_android_dycxRelease
        .AboutActivitySubcomponent
        create(AboutActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AboutActivitySubcomponentImpl(activity);
    }
  }

  // Backs a ProtocolList with a ProtocolPresenter over PersonalModule, plus an order module.
  private final class ProtocolListSubcomponentImpl
      implements ActivityBuildersModule_ProtocolActivityInjector$app_android_dycxRelease
          .ProtocolListSubcomponent {
    private ProtocolListSubcomponentImpl(ProtocolList list) {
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
    public void inject(ProtocolList list) {
      injectProtocolList(list);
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

    private ProtocolList injectProtocolList(ProtocolList instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getProtocolPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  // Factory for ProtocolList impls.
  private final class ProtocolListSubcomponentFactory
      implements ActivityBuildersModule_ProtocolActivityInjector$app_android_dycxRelease
          .ProtocolListSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ProtocolActivityInjector$app_android_dycxRelease
        .ProtocolListSubcomponent
        create(ProtocolList list) {
      Preconditions.checkNotNull(list);
      return new ProtocolListSubcomponentImpl(list);
    }
  }

  // Backs a ProfileActivity with a ProfilePresenter over AccountModule, plus an order module.
  private final class ProfileActivitySubcomponentImpl
      implements ActivityBuildersModule_DriverActivityInjector$app_android_dycxRelease
          .ProfileActivitySubcomponent {
    private ProfileActivitySubcomponentImpl(ProfileActivity activity) {
    }

    private AccountModule getAccountModule() {
      return injectAccountModule(AccountModule_Factory.newInstance());
    }

    private ProfilePresenter getProfilePresenter() {
      return injectProfilePresenter(ProfilePresenter_Factory.newInstance());
    }

    private OrderModule getOrderModule() {
      return injectOrderModule(OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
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

    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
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

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getProfilePresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  // Factory for ProfileActivity impls.
  private final class ProfileActivitySubcomponentFactory
      implements ActivityBuildersModule_DriverActivityInjector$app_android_dycxRelease
          .ProfileActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DriverActivityInjector$app_android_dycxRelease
        .ProfileActivitySubcomponent
        create(ProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileActivitySubcomponentImpl(activity);
    }
  }


    // Backs a SetActivity with a SetPresenter over MainModule, plus an order module.
    private final class SetActivitySubcomponentImpl implements ActivityBuildersModule_SetActivityInjector$app_android_dycxRelease.SetActivitySubcomponent {
        private SetActivitySubcomponentImpl(SetActivity instance) {

        }

        private MainModule getMainModule() {
            return injectMainModule(MainModule_Factory.newInstance());
        }

        private SetPresenter getSetPresenter() {
            return injectSetPresenter(SetPresenter_Factory.newInstance());
        }

        private OrderModule getOrderModule() {
            return injectOrderModule(OrderModule_Factory.newInstance());
        }

        @Override
        public void inject(SetActivity activity) {
            injectSetActivity(activity);
        }

        private MainModule injectMainModule(MainModule instance) {
            BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
            BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
            BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
            BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
            BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
            BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
            return instance;
        }

        private SetPresenter injectSetPresenter(SetPresenter instance) {
            BaseMVPPresenter_MembersInjector.injectMModule(instance, getMainModule());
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

        private SetActivity injectSetActivity(SetActivity instance) {
            BaseActivity_MembersInjector.injectMPresenter(instance, getSetPresenter());
            BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
            return instance;
        }
    }

    // Factory for SetActivity impls.
    private final class SetActivitySubcomponentFactory implements ActivityBuildersModule_SetActivityInjector$app_android_dycxRelease.SetActivitySubcomponent.Factory {
        @Override
        public ActivityBuildersModule_SetActivityInjector$app_android_dycxRelease.SetActivitySubcomponent create(SetActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SetActivitySubcomponentImpl(activity);
        }
    }

    // Backs a CarActivity with a CarPresenter over PersonalModule, plus an order module.
    private final class CarActivitySubcomponentImpl implements ActivityBuildersModule_CarInfoActivityInjector$app_android_dycxRelease.CarActivitySubcomponent {
        private CarActivitySubcomponentImpl(CarActivity instance) {

        }

        private PersonalModule getPersonalModule() {
            return injectPersonalModule(PersonalModule_Factory.newInstance());
        }

        private CarPresenter getCarPresenter() {
            return injectCarPresenter(CarPresenter_Factory.newInstance());
        }

        private OrderModule getOrderModule() {
            return injectOrderModule(OrderModule_Factory.newInstance());
        }

        @Override
        public void inject(CarActivity activity) {
            injectCarActivity(activity);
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

        private CarPresenter injectCarPresenter(CarPresenter instance) {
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

        private CarActivity injectCarActivity(CarActivity instance) {
            BaseActivity_MembersInjector.injectMPresenter(instance, getCarPresenter());
            BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
            return instance;
        }
    }

    // Factory for CarActivity impls.
    private final class CarActivitySubcomponentFactory implements ActivityBuildersModule_CarInfoActivityInjector$app_android_dycxRelease.CarActivitySubcomponent.Factory {
        @Override
        public ActivityBuildersModule_CarInfoActivityInjector$app_android_dycxRelease.CarActivitySubcomponent create(CarActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CarActivitySubcomponentImpl(activity);
        }
    }

    // Backs a StatisticalActivity with a MainPresenter over MainModule, an order module and a
    // StatisticalFactory.
    private final class StatisticalActivitySubcomponentImpl implements ActivityBuildersModule_StatisticalActivityInjector$app_android_dycxRelease.StatisticalActivitySubcomponent {
        private StatisticalActivitySubcomponentImpl(StatisticalActivity instance) {

        }

        private MainModule getMainModule() {
            return injectMainModule(MainModule_Factory.newInstance());
        }

        private MainPresenter getMainPresenter() {
            return injectMainPresenter(MainPresenter_Factory.newInstance());
        }

        private OrderModule getOrderModule() {
            return injectOrderModule(OrderModule_Factory.newInstance());
        }

        @Override
        public void inject(StatisticalActivity activity) {
            injectStatisticalActivity(activity);
        }

        private MainModule injectMainModule(MainModule instance) {
            BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
            BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
            BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
            BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
            BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
            BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
            return instance;
        }

        private MainPresenter injectMainPresenter(MainPresenter instance) {
            BaseMVPPresenter_MembersInjector.injectMModule(instance, getMainModule());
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

        private StatisticalActivity injectStatisticalActivity(StatisticalActivity instance) {
            BaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
            BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
            // Sets a new StatisticalFactory through the activity's own members injector after the
            // base fields, so each injection gets its own factory.
            StatisticalActivity_MembersInjector.injectMFragmentFactory(instance, new StatisticalFactory());
            return instance;
        }
    }

    // Factory for StatisticalActivity impls.
    private final class StatisticalActivitySubcomponentFactory implements ActivityBuildersModule_StatisticalActivityInjector$app_android_dycxRelease.StatisticalActivitySubcomponent.Factory {
        @Override
        public ActivityBuildersModule_StatisticalActivityInjector$app_android_dycxRelease.StatisticalActivitySubcomponent create(StatisticalActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StatisticalActivitySubcomponentImpl(activity);
        }
    }

    // Backs a MainActivity with a MainPresenter over MainModule, an order module and a
    // MainFactory.
    private final class MainActivitySubcomponentImpl implements ActivityBuildersModule_MainActivityInjector$app_android_dycxRelease.MainActivitySubcomponent {
        private MainActivitySubcomponentImpl(MainActivity instance) {

        }

        private MainModule getMainModule() {
            return injectMainModule(MainModule_Factory.newInstance());
        }

        private MainPresenter getMainPresenter() {
            return injectMainPresenter(MainPresenter_Factory.newInstance());
        }

        private OrderModule getOrderModule() {
            return injectOrderModule(OrderModule_Factory.newInstance());
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        private MainModule injectMainModule(MainModule instance) {
            BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
            BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
            BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
            BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
            BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
            BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
            return instance;
        }

        private MainPresenter injectMainPresenter(MainPresenter instance) {
            BaseMVPPresenter_MembersInjector.injectMModule(instance, getMainModule());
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

        private MainActivity injectMainActivity(MainActivity instance) {
            BaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
            BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
            // Sets a new MainFactory through MainActivity's own members injector, after the
            // presenter and order module are in place.
            MainActivity_MembersInjector.injectMFragmentFactory(instance, new MainFactory());
            return instance;
        }
    }

    // Factory for MainActivity impls.
    private final class MainActivitySubcomponentFactory implements ActivityBuildersModule_MainActivityInjector$app_android_dycxRelease.MainActivitySubcomponent.Factory {
        @Override
        public ActivityBuildersModule_MainActivityInjector$app_android_dycxRelease.MainActivitySubcomponent create(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponentImpl(activity);
        }
    }

    // SplashActivity injection sets no fields.
    private final class SplashActivitySubcomponentImpl implements ActivityBuildersModule_SplashActivityInjector$app_android_dycxRelease.SplashActivitySubcomponent {
        private SplashActivitySubcomponentImpl(SplashActivity instance) {

        }

        @Override
        public void inject(SplashActivity activity) {

        }
    }

    // Factory for SplashActivity impls.
    private final class SplashActivitySubcomponentFactory implements ActivityBuildersModule_SplashActivityInjector$app_android_dycxRelease.SplashActivitySubcomponent.Factory {
        @Override
        public ActivityBuildersModule_SplashActivityInjector$app_android_dycxRelease.SplashActivitySubcomponent create(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashActivitySubcomponentImpl(activity);
        }
    }

    // Backs a LoginActivity with a BlankPresenter over BaseMVPModule, plus an order module.
    private final class LoginActivitySubcomponentImpl implements ActivityBuildersModule_LoginActivityInjector$app_android_dycxRelease.LoginActivitySubcomponent {
        private LoginActivitySubcomponentImpl(LoginActivity instance) {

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
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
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
            // Attaches a base module built just for this presenter.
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
         * Sets the presenter, then the order module, on BaseActivity's fields.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            BaseActivity_MembersInjector.injectMPresenter(instance, getBlankPresenter());
            BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
            return instance;
        }
    }

    // Factory for LoginActivity impls, the first entry placed in the class table.
    private final class LoginActivitySubcomponentFactory implements ActivityBuildersModule_LoginActivityInjector$app_android_dycxRelease.LoginActivitySubcomponent.Factory {
        @Override
        public ActivityBuildersModule_LoginActivityInjector$app_android_dycxRelease.LoginActivitySubcomponent create(LoginActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LoginActivitySubcomponentImpl(activity);
        }
    }
}
