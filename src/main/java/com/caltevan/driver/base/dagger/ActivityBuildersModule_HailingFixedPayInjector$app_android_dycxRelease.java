/*
 * Wires HailingFixedPay into dagger-android. Its subcomponent factory is bound into the
 * class-keyed injector map, so injecting an instance looks up this factory and builds a child
 * subcomponent that fills the @Inject members.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.online.HailingFixedPay;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_HailingFixedPayInjector$app_android_dycxRelease.HailingFixedPaySubcomponent.class)
public abstract class ActivityBuildersModule_HailingFixedPayInjector$app_android_dycxRelease {
    private ActivityBuildersModule_HailingFixedPayInjector$app_android_dycxRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(HailingFixedPay.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HailingFixedPaySubcomponent.Factory builder);

    @Subcomponent
    public interface HailingFixedPaySubcomponent extends AndroidInjector<HailingFixedPay> {
        /**
         * create receives the HailingFixedPay instance and returns the injector that fills it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HailingFixedPay> {
        }
    }
}
