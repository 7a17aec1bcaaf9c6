package com.caltevan.driver.base.dagger;

import com.caltevan.driver.MyApplication;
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
import com.caltevan.driver.frame.adapter.MainFactory;
import com.caltevan.driver.frame.adapter.StatisticalFactory;
import com.caltevan.driver.frame.module.MainModule;
import com.caltevan.driver.frame.module.MainModule_Factory;
import com.caltevan.driver.frame.module.OrderModule;
import com.caltevan.driver.frame.module.OrderModule_Factory;
import com.caltevan.driver.frame.module.PersonalModule;
import com.caltevan.driver.frame.module.PersonalModule_Factory;
import com.caltevan.driver.frame.presenter.CarPresenter;
import com.caltevan.driver.frame.presenter.CarPresenter_Factory;
import com.caltevan.driver.frame.presenter.MainPresenter;
import com.caltevan.driver.frame.presenter.MainPresenter_Factory;
import com.caltevan.driver.frame.presenter.SetPresenter;
import com.caltevan.driver.frame.presenter.SetPresenter_Factory;
import com.caltevan.driver.frame.ui.BaseActivity_MembersInjector;
import com.caltevan.driver.frame.ui.MainActivity;
import com.caltevan.driver.frame.ui.MainActivity_MembersInjector;
import com.caltevan.driver.frame.ui.SplashActivity;
import com.caltevan.driver.frame.ui.account.LoginActivity;
import com.caltevan.driver.frame.ui.personal.CarActivity;
import com.caltevan.driver.frame.ui.personal.SetActivity;
import com.caltevan.driver.frame.ui.personal.StatisticalActivity;
import com.caltevan.driver.frame.ui.personal.StatisticalActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root graph for the app. The six providers are shared by every activity subcomponent below, so
 * each injected module draws its APIs from this one object.
 */
public final class DaggerApplicationSub implements ApplicationSub {
    private Provider<MapApi> initMapModuleProvider;
    private Provider<NetApi> initNetModuleProvider;
    /**
     * The second and third NetApi providers have the same type as the first. Which provider feeds
     * which field depends only on the order of the injector calls, so the compiler will not catch
     * a swap.
     */
    private Provider<NetApi> initNetModuleProvider2;
    private Provider<NetApi> initNetModuleProvider3;
    private Provider<MidApi> initNetModuleProvider4;
    private Provider<DrivingApi> initNetModuleProvider5;

    /**
     * Collects the application before build(). seedInstance must be called first, or build()
     * refuses to create the graph.
     */
    private static final class Builder extends ApplicationSub.Builder {
        private MyApplication seedInstance;

        @Override
        public void seedInstance(MyApplication instance) {
            // A null application fails here with a NullPointerException, instead of later when
            // something depends on it.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ApplicationSub build() {
            // Throws IllegalStateException if seedInstance was never called. Every build() creates
            // new module objects, so two builds never share module state.
            Preconditions.checkBuilderRequirement(seedInstance, MyApplication.class);
            return new DaggerApplicationSub(new MapModule(), new MidModule(), new DrivingModule(), new InterModule(),
                    new CommonModule(), new NetModule(), seedInstance);
        }
    }

    /**
     * This is a non-static inner class so it can read the outer providers. It keeps no
     * per-activity state, because the constructor discards the activity.
     */
    private final class SetActivitySubcomponentImpl implements ActivityBuildersModule_SetActivityInjector$app_android_dycxRelease.SetActivitySubcomponent {
        private SetActivitySubcomponentImpl(SetActivity instance) {

        }

        /**
         * Every call creates and fills a new MainModule. Nothing is cached, so each SetPresenter
         * gets its own module.
         */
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

        /**
         * The six setters are independent of each other. Each one pulls from its provider at the
         * moment of the call, so a module gets whatever instance that provider returns when the
         * activity is injected.
         */
        private MainModule injectMainModule(MainModule instance) {
            BaseMVPModule_MembersInjector.injectNetApi(instance, initNetModuleProvider.get());
            // Uses the second NetApi provider, not the first. It goes to commonApi even though it
            // has the same type as netApi.
            BaseMVPModule_MembersInjector.injectCommonApi(instance, initNetModuleProvider2.get());
            // Uses the third NetApi provider for interApi. Keep this mapping the same in every
            // injectXxxModule method below.
            BaseMVPModule_MembersInjector.injectInterApi(instance, initNetModuleProvider3.get());
            BaseMVPModule_MembersInjector.injectMidApi(instance, initNetModuleProvider4.get());
            BaseMVPModule_MembersInjector.injectDrivingApi(instance, initNetModuleProvider5.get());
            BaseMVPModule_MembersInjector.injectMapApi(instance, initMapModuleProvider.get());
            return instance;
        }

        private SetPresenter injectSetPresenter(SetPresenter instance) {
            // The presenter's module is a new MainModule, separate from the OrderModule the
            // activity gets in injectSetActivity.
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

        /**
         * Sets the presenter and then the order module on the same activity. Each call builds a
         * new graph, so injecting the same activity twice replaces both fields with new objects.
         */
        private SetActivity injectSetActivity(SetActivity instance) {
            BaseActivity_MembersInjector.injectMPresenter(instance, getSetPresenter());
            BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
            return instance;
        }
    }

    private final class SetActivitySubcomponentFactory implements ActivityBuildersModule_SetActivityInjector$app_android_dycxRelease.SetActivitySubcomponent.Factory {
        @Override
        public ActivityBuildersModule_SetActivityInjector$app_android_dycxRelease.SetActivitySubcomponent create(SetActivity activity) {
            // A null activity throws NullPointerException here, before any subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new SetActivitySubcomponentImpl(activity);
        }
    }

    private final class CarActivitySubcomponentImpl implements ActivityBuildersModule_CarInfoActivityInjector$app_android_dycxRelease.CarActivitySubcomponent {
        private CarActivitySubcomponentImpl(CarActivity instance) {

        }

        /**
         * This activity's presenter is backed by a PersonalModule rather than a MainModule. Its
         * six API fields are still filled in the same way.
         */
        private PersonalModule getPersonalModule() {
            return injectPersonalModule(PersonalModule_Factory.newInstance());
        }

        private CarPresenter getCarPresenter() {
            return injectCarPresenter(CarPresenter_Factory.newInstance());
        }

        /**
         * This OrderModule is built separately for each CarActivity injection and is never shared
         * with other activities.
         */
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

    private final class CarActivitySubcomponentFactory implements ActivityBuildersModule_CarInfoActivityInjector$app_android_dycxRelease.CarActivitySubcomponent.Factory {
        @Override
        public ActivityBuildersModule_CarInfoActivityInjector$app_android_dycxRelease.CarActivitySubcomponent create(CarActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CarActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Statistical screens reuse MainPresenter and MainModule. Only the fragment factory type sets
     * them apart from MainActivity.
     */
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
            // A new StatisticalFactory is created on every injection, with no dependencies passed
            // in.
            StatisticalActivity_MembersInjector.injectMFragmentFactory(instance, new StatisticalFactory());
            return instance;
        }
    }

    private final class StatisticalActivitySubcomponentFactory implements ActivityBuildersModule_StatisticalActivityInjector$app_android_dycxRelease.StatisticalActivitySubcomponent.Factory {
        @Override
        public ActivityBuildersModule_StatisticalActivityInjector$app_android_dycxRelease.StatisticalActivitySubcomponent create(StatisticalActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StatisticalActivitySubcomponentImpl(activity);
        }
    }

    /**
     * MainActivity gets MainPresenter, its own OrderModule, and a new MainFactory. Together these
     * make three separate object graphs for each inject call.
     */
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
            // The fragment factory is created directly here, not through a provider, so it gets no
            // injected APIs.
            MainActivity_MembersInjector.injectMFragmentFactory(instance, new MainFactory());
            return instance;
        }
    }

    private final class MainActivitySubcomponentFactory implements ActivityBuildersModule_MainActivityInjector$app_android_dycxRelease.MainActivitySubcomponent.Factory {
        @Override
        public ActivityBuildersModule_MainActivityInjector$app_android_dycxRelease.MainActivitySubcomponent create(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponentImpl(activity);
        }
    }

    /**
     * SplashActivity is registered with the activity injector but receives no members.
     */
    private final class SplashActivitySubcomponentImpl implements ActivityBuildersModule_SplashActivityInjector$app_android_dycxRelease.SplashActivitySubcomponent {
        private SplashActivitySubcomponentImpl(SplashActivity instance) {

        }

        /**
         * Does nothing on purpose, so calling inject on a SplashActivity leaves all of its fields
         * untouched.
         */
        @Override
        public void inject(SplashActivity activity) {

        }
    }

    private final class SplashActivitySubcomponentFactory implements ActivityBuildersModule_SplashActivityInjector$app_android_dycxRelease.SplashActivitySubcomponent.Factory {
        @Override
        public ActivityBuildersModule_SplashActivityInjector$app_android_dycxRelease.SplashActivitySubcomponent create(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Login uses the plain BaseMVPModule with BlankPresenter. It still gets all six APIs and its
     * own OrderModule, like the other screens.
     */
    private final class LoginActivitySubcomponentImpl implements ActivityBuildersModule_LoginActivityInjector$app_android_dycxRelease.LoginActivitySubcomponent {
        private LoginActivitySubcomponentImpl(LoginActivity instance) {

        }

        /**
         * The module is created as the base type, not a screen-specific subclass. Anything that
         * needs a subclass method must not expect it here.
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
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        /**
         * This follows the same six-provider mapping as the subclass modules, because the injector
         * works on the BaseMVPModule base type.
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

        private LoginActivity injectLoginActivity(LoginActivity instance) {
            // The BlankPresenter is set up before the order module. The two calls do not depend on
            // each other, so their order is not significant.
            BaseActivity_MembersInjector.injectMPresenter(instance, getBlankPresenter());
            BaseActivity_MembersInjector.injectOrderModule(instance, getOrderModule());
            return instance;
        }
    }

    private final class LoginActivitySubcomponentFactory implements ActivityBuildersModule_LoginActivityInjector$app_android_dycxRelease.LoginActivitySubcomponent.Factory {
        @Override
        public ActivityBuildersModule_LoginActivityInjector$app_android_dycxRelease.LoginActivitySubcomponent create(LoginActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LoginActivitySubcomponentImpl(activity);
        }
    }
}
