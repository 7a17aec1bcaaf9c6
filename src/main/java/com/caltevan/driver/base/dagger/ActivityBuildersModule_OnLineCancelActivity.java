/*
 * Makes OnLineCancelActivity injectable by dagger-android. Binding the nested subcomponent's
 * factory under the class key lets injection find it, create a child subcomponent and populate the
 * instance's @Inject members.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.online.OnLineCancelActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_OnLineCancelActivity.OnLineCancelActivitySubcomponent.class)
public abstract class ActivityBuildersModule_OnLineCancelActivity {
    private ActivityBuildersModule_OnLineCancelActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(OnLineCancelActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnLineCancelActivitySubcomponent.Factory builder);

    /**
     * As a child subcomponent it can use every binding of the component that installs this module.
     */
    @Subcomponent
    public interface OnLineCancelActivitySubcomponent extends AndroidInjector<OnLineCancelActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnLineCancelActivity> {
        }
    }
}
