/*
 * Lets dagger-android inject OnLineOrderDetail. The subcomponent declared here is created for each
 * instance through its factory, which the @Binds method places in the injector-factory map keyed
 * by the OnLineOrderDetail class; it then fills the @Inject members.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.online.OnLineOrderDetail;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_OnLineOrderDetailInjector$app_android_dycxRelease.OnLineOrderDetailSubcomponent.class)
public abstract class ActivityBuildersModule_OnLineOrderDetailInjector$app_android_dycxRelease {
    private ActivityBuildersModule_OnLineOrderDetailInjector$app_android_dycxRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(OnLineOrderDetail.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnLineOrderDetailSubcomponent.Factory builder);

    @Subcomponent
    public interface OnLineOrderDetailSubcomponent extends AndroidInjector<OnLineOrderDetail> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnLineOrderDetail> {
        }
    }
}
