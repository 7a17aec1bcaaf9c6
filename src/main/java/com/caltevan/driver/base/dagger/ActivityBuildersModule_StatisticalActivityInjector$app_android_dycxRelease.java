/*
 * Adds StatisticalActivity to class-keyed Android injection: the module declares
 * StatisticalActivitySubcomponent as a child of the including component and binds its factory into
 * the map under StatisticalActivity.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.personal.StatisticalActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_StatisticalActivityInjector$app_android_dycxRelease.StatisticalActivitySubcomponent.class)
public abstract class ActivityBuildersModule_StatisticalActivityInjector$app_android_dycxRelease {
    private ActivityBuildersModule_StatisticalActivityInjector$app_android_dycxRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(StatisticalActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatisticalActivitySubcomponent.Factory builder);

    /**
     * Declares no modules, so every dependency StatisticalActivity injects must be bound in the
     * parent component.
     */
    @Subcomponent
    public interface StatisticalActivitySubcomponent extends AndroidInjector<StatisticalActivity> {
        /**
         * Dagger implements this factory; create receives the StatisticalActivity instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StatisticalActivity> {
        }
    }
}
