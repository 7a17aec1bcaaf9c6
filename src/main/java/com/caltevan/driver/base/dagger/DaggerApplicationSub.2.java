package com.caltevan.driver.base.dagger;

import com.caltevan.driver.MyApplication;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.NetApi;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root component. It holds one Provider of a subcomponent factory for each activity, fragment and
 * service listed below, plus scoped providers for the network and map APIs. All of them are wired
 * in initialize.
 */
public final class DaggerApplicationSub implements ApplicationSub {
  /**
   * The declared type must name exactly the same nested Factory that initialize assigns. Renaming
   * the module or subcomponent on one side only stops the assignment from compiling.
   */
  private Provider<
          ActivityBuildersModule_AboutActivityInjector$app_android_dycxRelease.AboutActivitySubcomponent
              .Factory>
      aboutActivitySubcomponentFactoryProvider;

  private Provider<
          SupportFragmentModule_ContributeAccountFragment.AccountFragmentSubcomponent.Factory>
      accountFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_AddTicketInfo.AddTicketInfoSubcomponent.Factory>
      addTicketInfoSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_AddrSearchActivity.AddrSearchActivitySubcomponent.Factory>
      addrSearchActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBuildersModule_CalendarActivityInjector$app_android_dycxRelease
              .CalendarActivitySubcomponent.Factory>
      calendarActivitySubcomponentFactoryProvider;

  /**
   * The module here is CarInfoActivityInjector while the subcomponent is CarActivitySubcomponent.
   * Both names are kept in step with the provider built in initialize.
   */
  private Provider<
          ActivityBuildersModule_CarInfoActivityInjector$app_android_dycxRelease
              .CarActivitySubcomponent.Factory>
      carActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBuildersModule_ChangePasswordInjector$app_android_dycxRelease
              .ChangePasswordSubcomponent.Factory>
      changePasswordSubcomponentFactoryProvider;

  private Provider<
          ActivityBuildersModule_ChangePhoneInjector$app_android_dycxRelease
              .ChangePhoneSubcomponent.Factory>
      changePhoneSubcomponentFactoryProvider;

  private Provider<
          SupportFragmentModule_ContributeCharterFragment.CharterFragmentSubcomponent.Factory>
      charterFragmentSubcomponentFactoryProvider;

  private Provider<
          ActivityBuildersModule_CharterLocationInjector$app_android_dycxRelease
              .CharterLocationSubcomponent.Factory>
      charterLocationSubcomponentFactoryProvider;

  private Provider<
          SupportFragmentModule_ContributeCharteredFragment.CharteredFragmentSubcomponent.Factory>
      charteredFragmentSubcomponentFactoryProvider;

  private Provider<
          ActivityBuildersModule_CharteredLocationInjector.CharteredLocationSubcomponent.Factory>
      charteredLocationSubcomponentFactoryProvider;

  private Provider<SupportFragmentModule_ContributeCodeFragment.CodeFragmentSubcomponent.Factory>
      codeFragmentSubcomponentFactoryProvider;

  private Provider<
          ActivityBuildersModule_DriverCommentActivity.DriverCommentActivitySubcomponent.Factory>
      driverCommentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_DrivingMapActivity.DrivingMapActivitySubcomponent.Factory>
      drivingMapActivitySubcomponentFactoryProvider;

  /**
   * ContributeDrivingFragment supplies DrivingMapFragmentSubcomponent. This is not the same type
   * as the DrivingMapActivity factory declared above.
   */
  private Provider<
          SupportFragmentModule_ContributeDrivingFragment.DrivingMapFragmentSubcomponent.Factory>
      drivingMapFragmentSubcomponentFactoryProvider;

  private Provider<
          ActivityBuildersModule_DrivingNewOrderActivity.DrivingNewOrderActivitySubcomponent.Factory>
      drivingNewOrderActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBuildersModule_DrivingOrderCancelActivity
              .DrivingOrderCancelActivitySubcomponent.Factory>
      drivingOrderCancelActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBuildersModule_DrivingOrderDetailActivity
              .DrivingOrderDetailActivitySubcomponent.Factory>
      drivingOrderDetailActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBuildersModule_DrivingOrderPayActivity.DrivingOrderPayActivitySubcomponent.Factory>
      drivingOrderPayActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBuildersModule_DrivingOrdersActivity.DrivingOrdersActivitySubcomponent.Factory>
      drivingOrdersActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBuildersModule_DrivingPlaceOrderActivity
              .DrivingPlaceOrderActivitySubcomponent.Factory>
      drivingPlaceOrderActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBuildersModule_DrivingPreOrderActivity.DrivingPreOrderActivitySubcomponent.Factory>
      drivingPreOrderActivitySubcomponentFactoryProvider;

  /**
   * Assigned in initialize from an anonymous provider that builds a new FindPassword factory on
   * each get().
   */
  private Provider<ActivityBuildersModule_FindPasswordInjector$app_android_dycxRelease
      .FindPasswordSubcomponent.Factory> findPasswordSubcomponentFactoryProvider;

  private Provider<
          ActivityBuildersModule_HailingFixedPayInjector$app_android_dycxRelease
              .HailingFixedPaySubcomponent.Factory>
      hailingFixedPaySubcomponentFactoryProvider;

  /**
   * Filled in initialize. Reading it earlier returns null, since the field has no initializer.
   */
  private Provider<
          SupportFragmentModule_ContributeHailingStatsFragment
              .HailingStatsFragmentSubcomponent.Factory>
      hailingStatsFragmentSubcomponentFactoryProvider;

  /**
   * Assigned once in initialize through DoubleCheck, so every consumer of this component sees the
   * same MapApi object.
   */
  private Provider<MapApi> initMapModuleProvider;

  /**
   * Scoped to this component through DoubleCheck in initialize. It is null until initialize has
   * run.
   */
  private Provider<NetApi> initNetModuleProvider;

  /**
   * Every provider field must be assigned here before anything calls get() on this component;
   * until then the fields are null. The assignments can run in any order among themselves, because
   * none of them calls get() while initialize runs. The anonymous providers and the DoubleCheck
   * wrappers only capture what they need and defer all work. That is also why the assignment order
   * differs from the field declaration order without harm. The module parameters are captured by
   * the factories created at the end, so the module instances passed in are the ones used for the
   * whole life of the component.
   */
  private void initialize(final MapModule mapModuleParam, final MidModule midModuleParam, final DrivingModule drivingModuleParam, final InterModule interModuleParam, final CommonModule commonModuleParam, final NetModule netModuleParam, final MyApplication applicationParam) {
    // Subcomponent factory providers are anonymous classes, not DoubleCheck wrappers. Each get()
    // returns a newly constructed factory and nothing is cached, unlike the module providers at
    // the end of this method. Handing out a Provider instead of a factory instance means no
    // factory object exists until an injection actually asks for one.
    this.loginActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_LoginActivityInjector$app_android_dycxRelease.
            LoginActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_LoginActivityInjector$app_android_dycxRelease.LoginActivitySubcomponent.Factory get() {
            // A new factory per call; code that holds on to a factory keeps its own object, and a
            // second get() will not return it.
            return new LoginActivitySubcomponentFactory();
          }
        };
    this.splashActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SplashActivityInjector$app_android_dycxRelease.
            SplashActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SplashActivityInjector$app_android_dycxRelease.SplashActivitySubcomponent.Factory get() {
            return new SplashActivitySubcomponentFactory();
          }
        };
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_MainActivityInjector$app_android_dycxRelease.
            MainActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_MainActivityInjector$app_android_dycxRelease.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    this.statisticalActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_StatisticalActivityInjector$app_android_dycxRelease.
            StatisticalActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_StatisticalActivityInjector$app_android_dycxRelease.StatisticalActivitySubcomponent.Factory get() {
            return new StatisticalActivitySubcomponentFactory();
          }
        };
    this.carActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_CarInfoActivityInjector$app_android_dycxRelease.
            CarActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_CarInfoActivityInjector$app_android_dycxRelease.CarActivitySubcomponent.Factory get() {
            return new CarActivitySubcomponentFactory();
          }
        };
    this.setActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SetActivityInjector$app_android_dycxRelease.
            SetActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SetActivityInjector$app_android_dycxRelease.SetActivitySubcomponent.Factory get() {
            return new SetActivitySubcomponentFactory();
          }
        };
    // Module and subcomponent names differ here: DriverActivityInjector supplies
    // ProfileActivitySubcomponent. Match the field and the Factory type by these exact names, not
    // by the screen name.
    this.profileActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_DriverActivityInjector$app_android_dycxRelease.
            ProfileActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_DriverActivityInjector$app_android_dycxRelease.ProfileActivitySubcomponent.Factory get() {
            return new ProfileActivitySubcomponentFactory();
          }
        };
    // ProtocolActivityInjector pairs with ProtocolListSubcomponent. The detail screen has its own
    // provider further down, so the two must not be swapped.
    this.protocolListSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_ProtocolActivityInjector$app_android_dycxRelease.
            ProtocolListSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ProtocolActivityInjector$app_android_dycxRelease.ProtocolListSubcomponent.Factory get() {
            return new ProtocolListSubcomponentFactory();
          }
        };
    this.aboutActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_AboutActivityInjector$app_android_dycxRelease.
            AboutActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_AboutActivityInjector$app_android_dycxRelease.AboutActivitySubcomponent.Factory get() {
            return new AboutActivitySubcomponentFactory();
          }
        };
    this.changePasswordSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_ChangePasswordInjector$app_android_dycxRelease.
            ChangePasswordSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ChangePasswordInjector$app_android_dycxRelease.ChangePasswordSubcomponent.Factory get() {
            return new ChangePasswordSubcomponentFactory();
          }
        };
    this.setPasswordSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SetPasswordInjector$app_android_dycxRelease.
            SetPasswordSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SetPasswordInjector$app_android_dycxRelease.SetPasswordSubcomponent.Factory get() {
            return new SetPasswordSubcomponentFactory();
          }
        };
    this.findPasswordSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_FindPasswordInjector$app_android_dycxRelease.
            FindPasswordSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_FindPasswordInjector$app_android_dycxRelease.FindPasswordSubcomponent.Factory get() {
            return new FindPasswordSubcomponentFactory();
          }
        };
    this.changePhoneSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_ChangePhoneInjector$app_android_dycxRelease.
            ChangePhoneSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ChangePhoneInjector$app_android_dycxRelease.ChangePhoneSubcomponent.Factory get() {
            return new ChangePhoneSubcomponentFactory();
          }
        };
    this.suggestActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SuggestActivityInjector$app_android_dycxRelease.
            SuggestActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SuggestActivityInjector$app_android_dycxRelease.SuggestActivitySubcomponent.Factory get() {
            return new SuggestActivitySubcomponentFactory();
          }
        };
    this.quickOrderSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_QuickOrderInjector$app_android_dycxRelease.
            QuickOrderSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_QuickOrderInjector$app_android_dycxRelease.QuickOrderSubcomponent.Factory get() {
            return new QuickOrderSubcomponentFactory();
          }
        };
    this.calendarActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_CalendarActivityInjector$app_android_dycxRelease.
            CalendarActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_CalendarActivityInjector$app_android_dycxRelease.CalendarActivitySubcomponent.Factory get() {
            return new CalendarActivitySubcomponentFactory();
          }
        };
    this.quickLocationSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_QuickLocationInjector$app_android_dycxRelease.
            QuickLocationSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_QuickLocationInjector$app_android_dycxRelease.QuickLocationSubcomponent.Factory get() {
            return new QuickLocationSubcomponentFactory();
          }
        };
    this.protocolDetailSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_ProtocolDetailInjector$app_android_dycxRelease.
            ProtocolDetailSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ProtocolDetailInjector$app_android_dycxRelease.ProtocolDetailSubcomponent.Factory get() {
            return new ProtocolDetailSubcomponentFactory();
          }
        };
    // OnLineReceivableInjector pairs with OnLinePaySubcomponent. The names differ, so look up this
    // provider by the module name.
    this.onLinePaySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_OnLineReceivableInjector$app_android_dycxRelease.
            OnLinePaySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_OnLineReceivableInjector$app_android_dycxRelease.OnLinePaySubcomponent.Factory get() {
            return new OnLinePaySubcomponentFactory();
          }
        };
    this.hailingFixedPaySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_HailingFixedPayInjector$app_android_dycxRelease.
            HailingFixedPaySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_HailingFixedPayInjector$app_android_dycxRelease.HailingFixedPaySubcomponent.Factory get() {
            return new HailingFixedPaySubcomponentFactory();
          }
        };
    this.onLineOrderDetailSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_OnLineOrderDetailInjector$app_android_dycxRelease.
            OnLineOrderDetailSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_OnLineOrderDetailInjector$app_android_dycxRelease.OnLineOrderDetailSubcomponent.Factory get() {
            return new OnLineOrderDetailSubcomponentFactory();
          }
        };
    this.onLineOrderListSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_OnLineOrderListInjector$app_android_dycxRelease.
            OnLineOrderListSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_OnLineOrderListInjector$app_android_dycxRelease.OnLineOrderListSubcomponent.Factory get() {
            return new OnLineOrderListSubcomponentFactory();
          }
        };
    this.onLineMapActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_OnLineMapInjector$app_android_dycxRelease.
            OnLineMapActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_OnLineMapInjector$app_android_dycxRelease.OnLineMapActivitySubcomponent.Factory get() {
            return new OnLineMapActivitySubcomponentFactory();
          }
        };
    // The Spot* modules supply Sale* subcomponents: QuickSpotInjector to QuickSaleSubcomponent
    // here, and the same split holds for the pay, location, search and city providers that follow.
    this.quickSaleSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_QuickSpotInjector$app_android_dycxRelease.
            QuickSaleSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_QuickSpotInjector$app_android_dycxRelease.QuickSaleSubcomponent.Factory get() {
            return new QuickSaleSubcomponentFactory();
          }
        };
    this.salePayQrSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SpotPayQrInjector$app_android_dycxRelease.
            SalePayQrSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SpotPayQrInjector$app_android_dycxRelease.SalePayQrSubcomponent.Factory get() {
            return new SalePayQrSubcomponentFactory();
          }
        };
    this.salePayResultSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SpotPayResultInjector$app_android_dycxRelease.
            SalePayResultSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SpotPayResultInjector$app_android_dycxRelease.SalePayResultSubcomponent.Factory get() {
            return new SalePayResultSubcomponentFactory();
          }
        };
    this.charterLocationSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_CharterLocationInjector$app_android_dycxRelease.
            CharterLocationSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_CharterLocationInjector$app_android_dycxRelease.CharterLocationSubcomponent.Factory get() {
            return new CharterLocationSubcomponentFactory();
          }
        };
    this.saleLocationSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SpotLocationInjector$app_android_dycxRelease.
            SaleLocationSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SpotLocationInjector$app_android_dycxRelease.SaleLocationSubcomponent.Factory get() {
            return new SaleLocationSubcomponentFactory();
          }
        };
    this.saleSearchSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SpotSearchInjector$app_android_dycxRelease.
            SaleSearchSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SpotSearchInjector$app_android_dycxRelease.SaleSearchSubcomponent.Factory get() {
            return new SaleSearchSubcomponentFactory();
          }
        };
    this.saleCitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SpotCityInjector$app_android_dycxRelease.
            SaleCitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SpotCityInjector$app_android_dycxRelease.SaleCitySubcomponent.Factory get() {
            return new SaleCitySubcomponentFactory();
          }
        };
    // The Factory type here is nested under SpotStatsSaleActivity, which has no injector suffix on
    // the module name. Copying the suffixed pattern from the providers above would name a type
    // that does not match this field.
    this.statsSaleActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_SpotStatsSaleActivity.
            StatsSaleActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_SpotStatsSaleActivity.StatsSaleActivitySubcomponent.Factory get() {
            return new StatsSaleActivitySubcomponentFactory();
          }
        };
    this.trackMapSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_TrackMapActivity.
            TrackMapSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_TrackMapActivity.TrackMapSubcomponent.Factory get() {
            return new TrackMapSubcomponentFactory();
          }
        };
    this.onLineCancelActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_OnLineCancelActivity.
            OnLineCancelActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_OnLineCancelActivity.OnLineCancelActivitySubcomponent.Factory get() {
            return new OnLineCancelActivitySubcomponentFactory();
          }
        };
    this.driverCommentActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_DriverCommentActivity.
                    DriverCommentActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_DriverCommentActivity.DriverCommentActivitySubcomponent.Factory get() {
            return new DriverCommentActivitySubcomponentFactory();
          }
        };
    // Chartered and Charter are two separate sets of providers, for locations and fragments alike.
    // Each name must stay with its own subcomponent.
    this.charteredLocationSubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_CharteredLocationInjector.
                    CharteredLocationSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_CharteredLocationInjector.CharteredLocationSubcomponent.Factory get() {
            return new CharteredLocationSubcomponentFactory();
          }
        };
    this.quickShiftActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_QuickShiftActivity.
                    QuickShiftActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_QuickShiftActivity.QuickShiftActivitySubcomponent.Factory get() {
            return new QuickShiftActivitySubcomponentFactory();
          }
        };
    this.quickOrderVerifySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_QuickOrderVerify.
                    QuickOrderVerifySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_QuickOrderVerify.QuickOrderVerifySubcomponent.Factory get() {
            return new QuickOrderVerifySubcomponentFactory();
          }
        };
    this.drivingOrderCancelActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBuildersModule_DrivingOrderCancelActivity.
                    DrivingOrderCancelActivitySubcomponent.Factory>() {
          // The return type must be the nested Factory of the same module class named in the
          // Provider type argument. Otherwise the override does not match Provider.get().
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
    // Every get() constructs a new AddrSearch factory, and the factory is not kept between calls.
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
    // AddOnLineSet supplies OnLineSetSubcomponent. The module carries an Add prefix that the
    // subcomponent name lacks.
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
    // Fragment subcomponent factories are provided by this same component, beside the activity
    // ones, and follow the same uncached pattern: one new factory per get().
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
    // ContributeSpecialFragment supplies QuickFragmentSubcomponent. The module and subcomponent
    // names do not match, so keep this pairing as written.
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
    // ContributeQuickCountFragment supplies StatsQuickFragmentSubcomponent, and the next provider
    // pairs CharterCount with StatsCharter the same way.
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
    // The casing differs from the OnLine* providers around it: OnlineOrderTab is spelled with a
    // lowercase l in both the module and the subcomponent. The field and the types must use that
    // exact spelling.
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
    // The service subcomponent factory lives here too and is built on demand like the activity and
    // fragment ones. It has no scoping, so each get() gives a new factory.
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
    // Wrapping the module factory in DoubleCheck scopes the NetApi to this component. The first
    // get() calls the NetModule factory and stores the result. Every later get() returns that same
    // object. Without the wrap, each injection point would build a separate NetApi. DoubleCheck
    // also synchronizes that first creation, so two threads injecting at the same moment still see
    // a single instance. The module method does not run here, only on the first get(), so a
    // failure while building the client shows up at the first injection and not when the component
    // is created.
    this.initNetModuleProvider = DoubleCheck.provider(NetModule_InitNetModuleFactory.create(netModuleParam));
    // Each module's provider gets its own DoubleCheck, so each one memoizes on its own.
    // CommonModule's result is cached separately from NetModule's, InterModule's, MidModule's and
    // DrivingModule's. Nothing in this method makes them share an instance. Folding two of these
    // into one wrapper would change which object each injection point receives.
    this.initNetModuleProvider2 = DoubleCheck.provider(CommonModule_InitNetModuleFactory.create(commonModuleParam));
    this.initNetModuleProvider3 = DoubleCheck.provider(InterModule_InitNetModuleFactory.create(interModuleParam));
    this.initNetModuleProvider4 = DoubleCheck.provider(MidModule_InitNetModuleFactory.create(midModuleParam));
    this.initNetModuleProvider5 = DoubleCheck.provider(DrivingModule_InitNetModuleFactory.create(drivingModuleParam));
    // Same scoping as the network providers: one MapApi per component, built lazily from MapModule
    // on the first get() and reused afterwards.
    this.initMapModuleProvider = DoubleCheck.provider(MapModule_InitMapModuleFactory.create(mapModuleParam));
  }

}
