/*
 * Wires OnLinePay into dagger-android injection. Its subcomponent factory goes into the
 * class-keyed injector map, so injecting an OnLinePay instance creates the subcomponent that fills
 * its @Inject members.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.online.OnLinePay;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_OnLineReceivableInjector$app_android_dycxRelease.OnLinePaySubcomponent.class)
public abstract class ActivityBuildersModule_OnLineReceivableInjector$app_android_dycxRelease {
    private ActivityBuildersModule_OnLineReceivableInjector$app_android_dycxRelease() {
    }

    /**
     * The entry is keyed by OnLinePay, the class this module actually handles.
     */
    @Binds
    @IntoMap
    @ClassKey(OnLinePay.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnLinePaySubcomponent.Factory builder);

    @Subcomponent
    public interface OnLinePaySubcomponent extends AndroidInjector<OnLinePay> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnLinePay> {
        }
    }
}
