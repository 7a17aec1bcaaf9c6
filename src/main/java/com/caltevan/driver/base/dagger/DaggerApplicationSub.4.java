package com.caltevan.driver.base.dagger;
import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.base.net.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;
import com.caltevan.driver.expand.charter.CharterFragment;
import com.caltevan.driver.expand.charter.CharterModule;
import com.caltevan.driver.expand.charter.CharterModule_Factory;
import com.caltevan.driver.expand.charter.presenter.CharterPresenter;
import com.caltevan.driver.expand.charter.presenter.CharterPresenter_Factory;
import com.caltevan.driver.expand.chartered.CharteredFragment;
import com.caltevan.driver.expand.chartered.CharteredModule;
import com.caltevan.driver.expand.chartered.CharteredModule_Factory;
import com.caltevan.driver.expand.chartered.StatsCharteredFragment;
import com.caltevan.driver.expand.chartered.presenter.CharteredPresenter;
import com.caltevan.driver.expand.chartered.presenter.CharteredPresenter_Factory;
import com.caltevan.driver.expand.chartered.presenter.StatsCharteredPresenter;
import com.caltevan.driver.expand.chartered.presenter.StatsCharteredPresenter_Factory;
import com.caltevan.driver.expand.online.OnLineModule;
import com.caltevan.driver.expand.online.OnLineModule_Factory;
import com.caltevan.driver.expand.online.OnLineSet;
import com.caltevan.driver.expand.online.presenter.OnLineSetPresenter;
import com.caltevan.driver.expand.online.presenter.OnLineSetPresenter_Factory;
import com.caltevan.driver.expand.quick.QuickFragment;
import com.caltevan.driver.expand.sale.AddTicketInfo;
import com.caltevan.driver.expand.sale.SaleModule;
import com.caltevan.driver.expand.sale.SaleModule_Factory;
import com.caltevan.driver.expand.sale.presenter.QuickSalePresenter;
import com.caltevan.driver.expand.sale.presenter.QuickSalePresenter_Factory;
import com.caltevan.driver.frame.module.AccountModule;
import com.caltevan.driver.frame.module.AccountModule_Factory;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.module.OrderModule_Factory;
import com.caltevan.driver.frame.presenter.LoginPresenter;
import com.caltevan.driver.frame.presenter.LoginPresenter_Factory;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;
import com.caltevan.driver.frame.ui.fragment.AccountFragment;
import com.caltevan.driver.frame.ui.fragment.BaseFragment_MembersInjector;
import com.caltevan.driver.frame.ui.fragment.CodeFragment;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for the app's fragments and activities. Each nested factory/impl pair serves one
 * screen type, and every impl reads the six API provider fields at the bottom of this class. That
 * is why the impls are inner classes rather than static ones.
 */
public final class DaggerApplicationSub implements ApplicationSub {
  /**
   * Factory for the QuickFragment subcomponent. Like the other factories, it rejects a null
   * fragment before building anything.
   */
  private final class QuickFragmentSubcomponentFactory
      implements SupportFragmentModule_ContributeSpecialFragment.QuickFragmentSubcomponent.Factory {
    @Override
    public SupportFragmentModule_ContributeSpecialFragment.QuickFragmentSubcomponent create(
        QuickFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any presenter or module is
      // created.
      Preconditions.checkNotNull(fragment);
    return new com.caltevan.driver.base.dagger.DaggerApplicationSub.QuickFragmentSubcomponentImpl(fragment);
    }
  
  }

  /**
   * Factory for the CharterFragment subcomponent.
   */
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

  /**
   * Wires a CharterFragment: CharterModule, then CharterPresenter, then the fragment. Nothing is
   * cached, so each inject call builds a fresh presenter and module.
   */
  private final class CharterFragmentSubcomponentImpl
      implements com.caltevan.driver.base.dagger.SupportFragmentModule_ContributeCharterFragment.CharterFragmentSubcomponent {
  
    /**
     * The fragment argument is not kept. The subcomponent only needs it to be non-null, which the
     * factory checks.
     */
    private CharterFragmentSubcomponentImpl(CharterFragment fragment) {
    }

    /**
     * Returns a new, fully injected module on every call. Two calls never share a module.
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
     * The three NetApi setters all take the same type. If the provider fields were swapped, the
     * wrong NetApi would be injected silently, with no compile error. Keep each setter paired with
     * its own provider field, in this order, in every copy of this method.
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

    /**
     * The module is fully injected before it is handed over, so the presenter never holds a module
     * with unset APIs.
     */
    private CharterPresenter injectCharterPresenter(CharterPresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getCharterModule());
      return instance;
    }

    /**
     * Builds from the bottom up (module, presenter, fragment), so the fragment only ever receives
     * a completely wired presenter.
     */
    private CharterFragment injectCharterFragment(CharterFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCharterPresenter());
      return instance;
    }
  }

  /**
   * Factory for the StatsCharteredFragment subcomponent.
   */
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

  /**
   * Wires a StatsCharteredFragment. It uses the same CharteredModule as CharteredFragment but a
   * different presenter, StatsCharteredPresenter.
   */
  private final class StatsCharteredFragmentSubcomponentImpl
      implements com.caltevan.driver.base.dagger.SupportFragmentModule_ContributeStatsCharteredFragment.StatsCharteredFragmentSubcomponent {
    private StatsCharteredFragmentSubcomponentImpl(StatsCharteredFragment fragment) {
    }

    /**
     * Builds a new CharteredModule for this subcomponent only. It is not shared with
     * CharteredFragmentSubcomponentImpl.
     */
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

    /**
     * Same API wiring as every other module here. Keep the setter-to-provider pairing identical
     * across all copies.
     */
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
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getCharteredModule());
      return instance;
    }

    private StatsCharteredFragment injectStatsCharteredFragment(
        StatsCharteredFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getStatsCharteredPresenter());
      return instance;
    }
  }

  /**
   * Factory for the CharteredFragment subcomponent.
   */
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

  /**
   * Wires a CharteredFragment through CharteredPresenter and a fresh CharteredModule.
   */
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
  
    /**
     * Same API wiring as the other modules. A change to one provider pairing must be repeated in
     * each copy.
     */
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
      BaseFragment_MembersInjector.injectMPresenter(instance, getCharteredPresenter());
      return instance;
    }
  }

  /**
   * Factory for the CodeFragment subcomponent.
   */
  private final class CodeFragmentSubcomponentFactory
      implements SupportFragmentModule_ContributeCodeFragment.CodeFragmentSubcomponent.Factory {

    @Override
    public SupportFragmentModule_ContributeCodeFragment.CodeFragmentSubcomponent create(
        CodeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new com.caltevan.driver.base.dagger.DaggerApplicationSub.CodeFragmentSubcomponentImpl(fragment);
    }
  
  }

  /**
   * Wires a CodeFragment. It gets a LoginPresenter backed by AccountModule, the same pairing
   * AccountFragment uses, but with its own instances.
   */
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
  
    /**
     * Same API wiring as the other modules. Keep the order and pairing consistent with the other
     * copies.
     */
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

    private CodeFragment injectCodeFragment(CodeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  /**
   * Factory for the AccountFragment subcomponent.
   */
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

  /**
   * Wires an AccountFragment with LoginPresenter over a new AccountModule. It shares no instances
   * with CodeFragmentSubcomponentImpl.
   */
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

  /**
   * Factory for the AddTicketInfo subcomponent.
   */
  private final class AddTicketInfoSubcomponentFactory
      implements ActivityBuildersModule_AddTicketInfo.AddTicketInfoSubcomponent.Factory {

    @Override
    public ActivityBuildersModule_AddTicketInfo.AddTicketInfoSubcomponent create(
        AddTicketInfo info) {
      // A null activity fails here with a NullPointerException, before any module is built.
      Preconditions.checkNotNull(info);
      return new AddTicketInfoSubcomponentImpl(info);
    }

  }

  /**
   * Wires an AddTicketInfo activity. The activity gets two separate modules: a SaleModule inside
   * its QuickSalePresenter, and its own OrderModule.
   */
  private final class AddTicketInfoSubcomponentImpl
      implements com.caltevan.driver.base.dagger.ActivityBuildersModule_AddTicketInfo.AddTicketInfoSubcomponent {
    private AddTicketInfoSubcomponentImpl(AddTicketInfo info) {
    }

    private SaleModule getSaleModule() {
      return injectSaleModule(
          SaleModule_Factory.newInstance());
    }

    private QuickSalePresenter getQuickSalePresenter() {
      return injectQuickSalePresenter(
          QuickSalePresenter_Factory.newInstance());
    }

    /**
     * This OrderModule is separate from the presenter's SaleModule. Each gets its own round of
     * provider lookups.
     */
    private OrderModule getOrderModule() {
      return injectOrderModule(
          OrderModule_Factory.newInstance());
    }

    @Override
    public void inject(AddTicketInfo addTicketInfo) {
      injectAddTicketInfo(addTicketInfo);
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

    private QuickSalePresenter injectQuickSalePresenter(QuickSalePresenter instance) {
      BaseMVPPresenter_MembersInjector.injectMModule(instance, getSaleModule());
      return instance;
    }

    /**
     * Same API wiring as the other modules. Keep the order and pairing consistent.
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
     * The presenter is injected before the OrderModule. Both must be set before inject returns,
     * since the activity receives no other wiring from here.
     */
    private AddTicketInfo injectAddTicketInfo(AddTicketInfo instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getQuickSalePresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  /**
   * Factory for the OnLineSet subcomponent.
   */
  private final class OnLineSetSubcomponentFactory
      implements ActivityBuildersModule_AddOnLineSet.OnLineSetSubcomponent.Factory {

    @Override
    public ActivityBuildersModule_AddOnLineSet.OnLineSetSubcomponent create(OnLineSet set) {
      Preconditions.checkNotNull(set);
      return new OnLineSetSubcomponentImpl(set);
    }
  
  }

  /**
   * Wires an OnLineSet activity. It mirrors AddTicketInfoSubcomponentImpl, but with OnLineModule
   * and OnLineSetPresenter in place of the sale pair.
   */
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

    /**
     * This OrderModule is built independently of the one in AddTicketInfoSubcomponentImpl. No
     * module instance crosses subcomponents.
     */
    private OrderModule getOrderModule() {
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
     * Same API wiring as the other modules. Keep the order and pairing consistent.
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
     * The activity receives a presenter and an OrderModule that each hold separately injected
     * modules.
     */
    private OnLineSet injectOnLineSet(OnLineSet instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getOnLineSetPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }
  /**
   * Providers consumed by every module injection above. The first three share the NetApi type, so
   * only the field name tells them apart. They feed, in order, the NetApi, CommonApi and InterApi
   * setters.
   */
  private Provider<NetApi> initNetModuleProvider;
  private Provider<NetApi> initNetModuleProvider2;
  private Provider<NetApi> initNetModuleProvider3;
  /**
   * Feeds the MidApi setter in every module.
   */
  private Provider<MidApi> initNetModuleProvider4;
  /**
   * Feeds the DrivingApi setter in every module.
   */
  private Provider<DrivingApi> initNetModuleProvider5;
  /**
   * Feeds the MapApi setter in every module.
   */
  private Provider<MapApi> initMapModuleProvider;
}
