package com.caltevan.driver.base.dagger;
import com.caltevan.driver.base.BaseMVPModule_MembersInjector;
import com.caltevan.driver.base.BaseMVPPresenter_MembersInjector;
import com.caltevan.driver.base.net.DrivingApi;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;
import com.caltevan.driver.frame.module.AccountModule;
import com.caltevan.driver.frame.module.AccountModule_Factory;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.module.OrderModule_Factory;
import com.caltevan.driver.frame.module.PersonalModule;
import com.caltevan.driver.frame.module.PersonalModule_Factory;
import com.caltevan.driver.frame.presenter.AboutPresenter;
import com.caltevan.driver.frame.presenter.AboutPresenter_Factory;
import com.caltevan.driver.frame.presenter.ChangePwdPresenter;
import com.caltevan.driver.frame.presenter.ChangePwdPresenter_Factory;
import com.caltevan.driver.frame.presenter.ProfilePresenter;
import com.caltevan.driver.frame.presenter.ProfilePresenter_Factory;
import com.caltevan.driver.frame.presenter.ProtocolPresenter;
import com.caltevan.driver.frame.presenter.ProtocolPresenter_Factory;
import com.caltevan.driver.frame.presenter.SetPwdPresenter;
import com.caltevan.driver.frame.presenter.SetPwdPresenter_Factory;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;
import com.caltevan.driver.frame.ui.account.ChangePassword;
import com.caltevan.driver.frame.ui.account.ProfileActivity;
import com.caltevan.driver.frame.ui.account.SetPassword;
import com.caltevan.driver.frame.ui.personal.AboutActivity;
import com.caltevan.driver.frame.ui.personal.ProtocolList;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the shared API providers. Each nested Impl reaches them through the outer instance, so it
 * must only be built through its Factory, which is an inner class of this component.
 */
public final class DaggerApplicationSub implements ApplicationSub {
  private Provider<NetApi> initNetModuleProvider;

  /**
   * This provider and the next one also yield NetApi, like the one above. Only the order of the
   * inject calls tells the three apart (net, common, inter). Swapping providers or calls still
   * compiles but puts the wrong instance into the wrong field.
   */
  private Provider<NetApi> initNetModuleProvider2;

  private Provider<NetApi> initNetModuleProvider3;

  private Provider<MidApi> initNetModuleProvider4;

  private Provider<DrivingApi> initNetModuleProvider5;

  private Provider<MapApi> initMapModuleProvider;

  /**
   * Builds the object graph for one SetPassword. The activity gets a SetPwdPresenter backed by a
   * new AccountModule, plus a separate new OrderModule. Both modules take their APIs from the
   * outer component's providers.
   */
  private final class SetPasswordSubcomponentImpl
      implements ActivityBuildersModule_SetPasswordInjector$app_android_dycxRelease
          .SetPasswordSubcomponent {
    /**
     * The argument is not stored. This subcomponent keeps no reference to the activity, and every
     * object it builds is created fresh in the get methods.
     */
    private SetPasswordSubcomponentImpl(SetPassword password) {
    }

    private AccountModule getAccountModule() {
      // A new AccountModule on every call. Nothing is cached, so the presenter's module and any
      // later one are separate objects.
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
      // The six calls fill the six API fields of the module, one provider each. Each call to this
      // method makes six get() calls. One SetPassword injection builds two modules, so twelve
      // get() calls in all.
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
      // The presenter's AccountModule and the OrderModule below are separate objects. State kept
      // in one is not seen through the other. Each activity instance also gets its own presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, getSetPwdPresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  private final class SetPasswordSubcomponentFactory
      implements ActivityBuildersModule_SetPasswordInjector$app_android_dycxRelease
          .SetPasswordSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_SetPasswordInjector$app_android_dycxRelease
        .SetPasswordSubcomponent
        create(SetPassword password) {
      // Throws NullPointerException for a null activity. The constructor drops its argument, so
      // this check is the argument's only use.
      Preconditions.checkNotNull(password);
      return new SetPasswordSubcomponentImpl(password);
    }
  }

  /**
   * Same layout as the SetPassword graph: a ChangePwdPresenter over a new AccountModule, plus its
   * own OrderModule.
   */
  private final class ChangePasswordSubcomponentImpl
      implements ActivityBuildersModule_ChangePasswordInjector$app_android_dycxRelease
          .ChangePasswordSubcomponent {
    /**
     * The argument is not stored. Everything this subcomponent injects is created per call.
     */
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

  private final class ChangePasswordSubcomponentFactory
      implements ActivityBuildersModule_ChangePasswordInjector$app_android_dycxRelease
          .ChangePasswordSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ChangePasswordInjector$app_android_dycxRelease
        .ChangePasswordSubcomponent
        create(ChangePassword password) {
      // Throws NullPointerException for a null activity. This check is the only use of the
      // argument.
      Preconditions.checkNotNull(password);
      return new ChangePasswordSubcomponentImpl(password);
    }
  }

  /**
   * AboutActivity's presenter is backed by PersonalModule, not AccountModule. Only the OrderModule
   * is shared in kind with the account screens, and it is still a new instance.
   */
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

    /**
     * The same six API fields as the account and order modules, filled in the same order. The
     * three NetApi providers again differ only by position.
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

  private final class AboutActivitySubcomponentFactory
      implements ActivityBuildersModule_AboutActivityInjector$app_android_dycxRelease
          .AboutActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_AboutActivityInjector$app_android_dycxRelease
        .AboutActivitySubcomponent
        create(AboutActivity activity) {
      // Throws NullPointerException for a null activity. The constructor keeps nothing.
      Preconditions.checkNotNull(activity);
      return new AboutActivitySubcomponentImpl(activity);
    }
  }

  /**
   * ProtocolList is wired like AboutActivity: a ProtocolPresenter over a new PersonalModule, plus
   * its own OrderModule.
   */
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

  private final class ProtocolListSubcomponentFactory
      implements ActivityBuildersModule_ProtocolActivityInjector$app_android_dycxRelease
          .ProtocolListSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ProtocolActivityInjector$app_android_dycxRelease
        .ProtocolListSubcomponent
        create(ProtocolList list) {
      // Throws NullPointerException for a null list. The constructor keeps nothing.
      Preconditions.checkNotNull(list);
      return new ProtocolListSubcomponentImpl(list);
    }
  }

  /**
   * ProfileActivity gets a ProfilePresenter over a new AccountModule and its own OrderModule. It
   * implements the DriverActivityInjector subcomponent interface.
   */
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

    /**
     * Presenter first, then OrderModule. Neither step reads the other's result, and each pulls its
     * own set of provider values.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getProfilePresenter());
      BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
      return instance;
    }
  }

  private final class ProfileActivitySubcomponentFactory
      implements ActivityBuildersModule_DriverActivityInjector$app_android_dycxRelease
          .ProfileActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_DriverActivityInjector$app_android_dycxRelease
        .ProfileActivitySubcomponent
        create(ProfileActivity activity) {
      // Throws NullPointerException for a null activity. The constructor keeps nothing.
      Preconditions.checkNotNull(activity);
      return new ProfileActivitySubcomponentImpl(activity);
    }
  }
}
