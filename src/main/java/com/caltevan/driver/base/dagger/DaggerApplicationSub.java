package com.caltevan.driver.base.dagger;

import com.caltevan.driver.MyApplication;
import com.caltevan.driver.base.heart.HeartbeatService;
import com.caltevan.driver.base.net.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;
import com.caltevan.driver.expand.charter.CharterFragment;
import com.caltevan.driver.expand.charter.CharterLocation;
import com.caltevan.driver.expand.charter.StatsCharterFragment;
import com.caltevan.driver.expand.chartered.CharteredFragment;
import com.caltevan.driver.expand.chartered.CharteredLocation;
import com.caltevan.driver.expand.chartered.StatsCharteredFragment;
import com.caltevan.driver.expand.driving.AddrSearchActivity;
import com.caltevan.driver.expand.driving.DrivingMapActivity;
import com.caltevan.driver.expand.driving.DrivingMapFragment;
import com.caltevan.driver.expand.driving.DrivingNewOrderActivity;
import com.caltevan.driver.expand.driving.DrivingOrderCancelActivity;
import com.caltevan.driver.expand.driving.DrivingOrderDetailActivity;
import com.caltevan.driver.expand.driving.DrivingOrderPayActivity;
import com.caltevan.driver.expand.driving.DrivingOrdersActivity;
import com.caltevan.driver.expand.driving.DrivingPlaceOrderActivity;
import com.caltevan.driver.expand.driving.DrivingPreOrderActivity;
import com.caltevan.driver.expand.online.HailingFixedPay;
import com.caltevan.driver.expand.online.HailingStatsFragment;
import com.caltevan.driver.expand.online.OnLineCancelActivity;
import com.caltevan.driver.expand.online.OnLineFragment;
import com.caltevan.driver.expand.online.OnLineMapActivity;
import com.caltevan.driver.expand.online.OnLineOrderDetail;
import com.caltevan.driver.expand.online.OnLineOrderList;
import com.caltevan.driver.expand.online.OnLinePay;
import com.caltevan.driver.expand.online.OnLineSet;
import com.caltevan.driver.expand.online.OnlineOrderTabFragment;
import com.caltevan.driver.expand.online.TrackMap;
import com.caltevan.driver.expand.quick.QuickFragment;
import com.caltevan.driver.expand.quick.QuickLocation;
import com.caltevan.driver.expand.quick.QuickOrder;
import com.caltevan.driver.expand.quick.QuickOrderVerify;
import com.caltevan.driver.expand.quick.StatsQuickFragment;
import com.caltevan.driver.expand.sale.AddTicketInfo;
import com.caltevan.driver.expand.sale.QuickSale;
import com.caltevan.driver.expand.sale.SaleCity;
import com.caltevan.driver.expand.sale.SaleLocation;
import com.caltevan.driver.expand.sale.SalePayQr;
import com.caltevan.driver.expand.sale.SalePayResult;
import com.caltevan.driver.expand.sale.SaleSearch;
import com.caltevan.driver.expand.sale.StatsSaleActivity;
import com.caltevan.driver.expand.shift.QuickShiftActivity;
import com.caltevan.driver.frame.ui.CalendarActivity;
import com.caltevan.driver.frame.ui.DriverCommentActivity;
import com.caltevan.driver.frame.ui.MainActivity;
import com.caltevan.driver.frame.ui.SplashActivity;
import com.caltevan.driver.frame.ui.account.ChangePassword;
import com.caltevan.driver.frame.ui.account.ChangePhone;
import com.caltevan.driver.frame.ui.account.FindPassword;
import com.caltevan.driver.frame.ui.account.LoginActivity;
import com.caltevan.driver.frame.ui.account.ProfileActivity;
import com.caltevan.driver.frame.ui.account.SetPassword;
import com.caltevan.driver.frame.ui.fragment.AccountFragment;
import com.caltevan.driver.frame.ui.fragment.CodeFragment;
import com.caltevan.driver.frame.ui.personal.AboutActivity;
import com.caltevan.driver.frame.ui.personal.CarActivity;
import com.caltevan.driver.frame.ui.personal.ProtocolDetail;
import com.caltevan.driver.frame.ui.personal.ProtocolList;
import com.caltevan.driver.frame.ui.personal.SetActivity;
import com.caltevan.driver.frame.ui.personal.StatisticalActivity;
import com.caltevan.driver.frame.ui.personal.SuggestActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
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
  // One provider per entry in the injector map below, apart from the init*Provider fields, which
  // hold the network and map APIs. None has an initializer, so all of them stay null until
  // initialize has run.
  private Provider<ActivityBuildersModule_AboutActivityInjector$app_android_dycxRelease.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeAccountFragment.AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_AddTicketInfo.AddTicketInfoSubcomponent.Factory> addTicketInfoSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_AddrSearchActivity.AddrSearchActivitySubcomponent.Factory> addrSearchActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_CalendarActivityInjector$app_android_dycxRelease.CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_CarInfoActivityInjector$app_android_dycxRelease.CarActivitySubcomponent.Factory> carActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_ChangePasswordInjector$app_android_dycxRelease.ChangePasswordSubcomponent.Factory> changePasswordSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_ChangePhoneInjector$app_android_dycxRelease.ChangePhoneSubcomponent.Factory> changePhoneSubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeCharterFragment.CharterFragmentSubcomponent.Factory> charterFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_CharterLocationInjector$app_android_dycxRelease.CharterLocationSubcomponent.Factory> charterLocationSubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeCharteredFragment.CharteredFragmentSubcomponent.Factory> charteredFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_CharteredLocationInjector.CharteredLocationSubcomponent.Factory> charteredLocationSubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeCodeFragment.CodeFragmentSubcomponent.Factory> codeFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_DriverCommentActivity.DriverCommentActivitySubcomponent.Factory> driverCommentActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_DrivingMapActivity.DrivingMapActivitySubcomponent.Factory> drivingMapActivitySubcomponentFactoryProvider;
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
  private Provider<SupportServiceModule_ContributeHeartbeatService.HeartbeatServiceSubcomponent.Factory> heartbeatServiceSubcomponentFactoryProvider;
  // Three of these fields share the NetApi type, so they cannot be told apart by type. Keep each
  // field tied to its own binding when renaming or reordering them.
  private Provider<MapApi> initMapModuleProvider;
  private Provider<NetApi> initNetModuleProvider;
  private Provider<NetApi> initNetModuleProvider2;
  private Provider<NetApi> initNetModuleProvider3;
  private Provider<MidApi> initNetModuleProvider4;
  private Provider<DrivingApi> initNetModuleProvider5;
  private Provider<ActivityBuildersModule_LoginActivityInjector$app_android_dycxRelease.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_MainActivityInjector$app_android_dycxRelease.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_OnLineCancelActivity.OnLineCancelActivitySubcomponent.Factory> onLineCancelActivitySubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeOnLineFragment.OnLineFragmentSubcomponent.Factory> onLineFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_OnLineMapInjector$app_android_dycxRelease.OnLineMapActivitySubcomponent.Factory> onLineMapActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_OnLineOrderDetailInjector$app_android_dycxRelease.OnLineOrderDetailSubcomponent.Factory> onLineOrderDetailSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_OnLineOrderListInjector$app_android_dycxRelease.OnLineOrderListSubcomponent.Factory> onLineOrderListSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_OnLineReceivableInjector$app_android_dycxRelease.OnLinePaySubcomponent.Factory> onLinePaySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_AddOnLineSet.OnLineSetSubcomponent.Factory> onLineSetSubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeOnlineOrderTabFragment.OnlineOrderTabFragmentSubcomponent.Factory> onlineOrderTabFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_DriverActivityInjector$app_android_dycxRelease.ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_ProtocolDetailInjector$app_android_dycxRelease.ProtocolDetailSubcomponent.Factory> protocolDetailSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_ProtocolActivityInjector$app_android_dycxRelease.ProtocolListSubcomponent.Factory> protocolListSubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeSpecialFragment.QuickFragmentSubcomponent.Factory> quickFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_QuickLocationInjector$app_android_dycxRelease.QuickLocationSubcomponent.Factory> quickLocationSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_QuickOrderInjector$app_android_dycxRelease.QuickOrderSubcomponent.Factory> quickOrderSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_QuickOrderVerify.QuickOrderVerifySubcomponent.Factory> quickOrderVerifySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_QuickSpotInjector$app_android_dycxRelease.QuickSaleSubcomponent.Factory> quickSaleSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_QuickShiftActivity.QuickShiftActivitySubcomponent.Factory> quickShiftActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SpotCityInjector$app_android_dycxRelease.SaleCitySubcomponent.Factory> saleCitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SpotLocationInjector$app_android_dycxRelease.SaleLocationSubcomponent.Factory> saleLocationSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SpotPayQrInjector$app_android_dycxRelease.SalePayQrSubcomponent.Factory> salePayQrSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SpotPayResultInjector$app_android_dycxRelease.SalePayResultSubcomponent.Factory> salePayResultSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SpotSearchInjector$app_android_dycxRelease.SaleSearchSubcomponent.Factory> saleSearchSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SetActivityInjector$app_android_dycxRelease.SetActivitySubcomponent.Factory> setActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SetPasswordInjector$app_android_dycxRelease.SetPasswordSubcomponent.Factory> setPasswordSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SplashActivityInjector$app_android_dycxRelease.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_StatisticalActivityInjector$app_android_dycxRelease.StatisticalActivitySubcomponent.Factory> statisticalActivitySubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeCharterCountFragment.StatsCharterFragmentSubcomponent.Factory> statsCharterFragmentSubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeStatsCharteredFragment.StatsCharteredFragmentSubcomponent.Factory> statsCharteredFragmentSubcomponentFactoryProvider;
  private Provider<SupportFragmentModule_ContributeQuickCountFragment.StatsQuickFragmentSubcomponent.Factory> statsQuickFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SpotStatsSaleActivity.StatsSaleActivitySubcomponent.Factory> statsSaleActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_SuggestActivityInjector$app_android_dycxRelease.SuggestActivitySubcomponent.Factory> suggestActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuildersModule_TrackMapActivity.TrackMapSubcomponent.Factory> trackMapSubcomponentFactoryProvider;

  // Private, so the only way in is builder() followed by seedInstance and build. The module
  // arguments come in the same order that build() passes them.
  private DaggerApplicationSub(MapModule mapModuleParam, MidModule midModuleParam,
      DrivingModule drivingModuleParam, InterModule interModuleParam,
      CommonModule commonModuleParam, NetModule netModuleParam, MyApplication applicationParam) {
    // The map getter reads the provider fields, so nothing may build the injector map before this
    // call returns.
    initialize(mapModuleParam, midModuleParam, drivingModuleParam, interModuleParam, commonModuleParam, netModuleParam, applicationParam);

  }

  // Callers must call seedInstance with the application before build(). See Builder for what
  // happens if they do not.
  public static ApplicationSub.Builder builder() {
    return new DaggerApplicationSub.Builder();
  }

  // The providers are put into the map as they are, not resolved, so a subcomponent factory is
  // created only when its class is actually injected.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The map holds 61 entries: 48 activities, 12 fragments and HeartbeatService. The 61 passed to
    // newMapBuilder is only a sizing hint, not a limit, but keep it equal to the entry count when
    // adding or removing a screen. Each key must be the exact class that asks for injection, since
    // lookup uses the instance's runtime class. A subclass of a listed screen has no entry of its
    // own. The raw (Provider) casts are needed because each field has its own subcomponent factory
    // type, while the map's value type is Provider<AndroidInjector.Factory<?>>; this is what the
    // unchecked and rawtypes suppression on the class covers.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(61).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(StatisticalActivity.class, (Provider) statisticalActivitySubcomponentFactoryProvider).put(CarActivity.class, (Provider) carActivitySubcomponentFactoryProvider).put(SetActivity.class, (Provider) setActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(ProtocolList.class, (Provider) protocolListSubcomponentFactoryProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider).put(ChangePassword.class, (Provider) changePasswordSubcomponentFactoryProvider).put(SetPassword.class, (Provider) setPasswordSubcomponentFactoryProvider).put(FindPassword.class, (Provider) findPasswordSubcomponentFactoryProvider).put(ChangePhone.class, (Provider) changePhoneSubcomponentFactoryProvider).put(SuggestActivity.class, (Provider) suggestActivitySubcomponentFactoryProvider).put(QuickOrder.class, (Provider) quickOrderSubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider).put(QuickLocation.class, (Provider) quickLocationSubcomponentFactoryProvider).put(ProtocolDetail.class, (Provider) protocolDetailSubcomponentFactoryProvider).put(OnLinePay.class, (Provider) onLinePaySubcomponentFactoryProvider).put(HailingFixedPay.class, (Provider) hailingFixedPaySubcomponentFactoryProvider).put(OnLineOrderDetail.class, (Provider) onLineOrderDetailSubcomponentFactoryProvider).put(OnLineOrderList.class, (Provider) onLineOrderListSubcomponentFactoryProvider).put(OnLineMapActivity.class, (Provider) onLineMapActivitySubcomponentFactoryProvider).put(QuickSale.class, (Provider) quickSaleSubcomponentFactoryProvider).put(SalePayQr.class, (Provider) salePayQrSubcomponentFactoryProvider).put(SalePayResult.class, (Provider) salePayResultSubcomponentFactoryProvider).put(CharterLocation.class, (Provider) charterLocationSubcomponentFactoryProvider).put(SaleLocation.class, (Provider) saleLocationSubcomponentFactoryProvider).put(SaleSearch.class, (Provider) saleSearchSubcomponentFactoryProvider).put(SaleCity.class, (Provider) saleCitySubcomponentFactoryProvider).put(StatsSaleActivity.class, (Provider) statsSaleActivitySubcomponentFactoryProvider).put(TrackMap.class, (Provider) trackMapSubcomponentFactoryProvider).put(OnLineCancelActivity.class, (Provider) onLineCancelActivitySubcomponentFactoryProvider).put(DriverCommentActivity.class, (Provider) driverCommentActivitySubcomponentFactoryProvider).put(CharteredLocation.class, (Provider) charteredLocationSubcomponentFactoryProvider).put(QuickShiftActivity.class, (Provider) quickShiftActivitySubcomponentFactoryProvider).put(QuickOrderVerify.class, (Provider) quickOrderVerifySubcomponentFactoryProvider).put(DrivingOrderCancelActivity.class, (Provider) drivingOrderCancelActivitySubcomponentFactoryProvider).put(DrivingOrderDetailActivity.class, (Provider) drivingOrderDetailActivitySubcomponentFactoryProvider).put(DrivingOrdersActivity.class, (Provider) drivingOrdersActivitySubcomponentFactoryProvider).put(DrivingMapActivity.class, (Provider) drivingMapActivitySubcomponentFactoryProvider).put(DrivingPreOrderActivity.class, (Provider) drivingPreOrderActivitySubcomponentFactoryProvider).put(DrivingPlaceOrderActivity.class, (Provider) drivingPlaceOrderActivitySubcomponentFactoryProvider).put(DrivingNewOrderActivity.class, (Provider) drivingNewOrderActivitySubcomponentFactoryProvider).put(DrivingOrderPayActivity.class, (Provider) drivingOrderPayActivitySubcomponentFactoryProvider).put(AddrSearchActivity.class, (Provider) addrSearchActivitySubcomponentFactoryProvider).put(OnLineSet.class, (Provider) onLineSetSubcomponentFactoryProvider).put(AddTicketInfo.class, (Provider) addTicketInfoSubcomponentFactoryProvider).put(AccountFragment.class, (Provider) accountFragmentSubcomponentFactoryProvider).put(CodeFragment.class, (Provider) codeFragmentSubcomponentFactoryProvider).put(CharteredFragment.class, (Provider) charteredFragmentSubcomponentFactoryProvider).put(StatsCharteredFragment.class, (Provider) statsCharteredFragmentSubcomponentFactoryProvider).put(CharterFragment.class, (Provider) charterFragmentSubcomponentFactoryProvider).put(QuickFragment.class, (Provider) quickFragmentSubcomponentFactoryProvider).put(StatsQuickFragment.class, (Provider) statsQuickFragmentSubcomponentFactoryProvider).put(StatsCharterFragment.class, (Provider) statsCharterFragmentSubcomponentFactoryProvider).put(OnLineFragment.class, (Provider) onLineFragmentSubcomponentFactoryProvider).put(OnlineOrderTabFragment.class, (Provider) onlineOrderTabFragmentSubcomponentFactoryProvider).put(DrivingMapFragment.class, (Provider) drivingMapFragmentSubcomponentFactoryProvider).put(HailingStatsFragment.class, (Provider) hailingStatsFragmentSubcomponentFactoryProvider).put(HeartbeatService.class, (Provider) heartbeatServiceSubcomponentFactoryProvider).build();
  }

  // Each call builds a fresh map and a fresh DispatchingAndroidInjector. Nothing in this class
  // caches either one.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The second map, for lookups by class name, is always empty here, so only the class-keyed map
    // above decides which factory is used. For a class with no entry, inject throws
    // IllegalArgumentException, so every screen that injects itself must appear in that map.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Exposed only through the ApplicationSub.Builder type returned by builder(). The seeded
  // instance stays in place after build(), so calling build() again reuses it.
  private static final class Builder extends ApplicationSub.Builder {
    private MyApplication seedInstance;

    @Override
    public void seedInstance(MyApplication instance) {
      // A null application fails at once with NullPointerException, not later in build(). A second
      // call replaces the earlier instance.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ApplicationSub build() {
      // Throws IllegalStateException naming MyApplication if seedInstance was never called, so a
      // missing application fails here instead of during injection.
      Preconditions.checkBuilderRequirement(seedInstance, MyApplication.class);
      // Every build() call creates new module instances, so two calls give two separate graphs
      // that share only the seeded application.
      return new DaggerApplicationSub(new MapModule(), new MidModule(), new DrivingModule(), new InterModule(),
          new CommonModule(), new NetModule(), seedInstance);
    }
  }

}
