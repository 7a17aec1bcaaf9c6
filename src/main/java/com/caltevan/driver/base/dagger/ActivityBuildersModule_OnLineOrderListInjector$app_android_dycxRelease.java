/*
 * Registers OnLineOrderList with dagger-android. The class key points to the nested subcomponent's
 * factory, and injecting an instance creates that subcomponent, which populates the instance's
 * @Inject members from the enclosing graph.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.online.OnLineOrderList;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_OnLineOrderListInjector$app_android_dycxRelease.OnLineOrderListSubcomponent.class)
public abstract class ActivityBuildersModule_OnLineOrderListInjector$app_android_dycxRelease {
    private ActivityBuildersModule_OnLineOrderListInjector$app_android_dycxRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(OnLineOrderList.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnLineOrderListSubcomponent.Factory builder);

    @Subcomponent
    public interface OnLineOrderListSubcomponent extends AndroidInjector<OnLineOrderList> {
        /**
         * The factory takes the OnLineOrderList instance and yields its injector; nothing else is
         * configured.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnLineOrderList> {
        }
    }
}
