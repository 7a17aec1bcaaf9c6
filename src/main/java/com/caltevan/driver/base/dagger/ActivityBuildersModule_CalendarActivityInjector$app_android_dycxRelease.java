/*
 * Registers CalendarActivity with the Android injector map. The binding below stores
 * CalendarActivitySubcomponent.Factory under the CalendarActivity class key, and the dispatching
 * injector later uses that factory to create a subcomponent that injects one activity instance.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.CalendarActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 日历
 */
@dagger.Module(subcomponents = ActivityBuildersModule_CalendarActivityInjector$app_android_dycxRelease.CalendarActivitySubcomponent.class)
public abstract class ActivityBuildersModule_CalendarActivityInjector$app_android_dycxRelease {
    /**
     * The constructor is private because the module holds only an abstract binding and needs no
     * instance.
     */
    private ActivityBuildersModule_CalendarActivityInjector$app_android_dycxRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(CalendarActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CalendarActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface CalendarActivitySubcomponent extends AndroidInjector<CalendarActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CalendarActivity> {
        }
    }
}
