/*
 * Makes DriverCommentActivity injectable by binding DriverCommentActivitySubcomponent.Factory into
 * the class-keyed injector map. The dispatching injector finds the factory by the activity's
 * class, builds the subcomponent and injects the activity's members.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.DriverCommentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_DriverCommentActivity.DriverCommentActivitySubcomponent.class)
public abstract class ActivityBuildersModule_DriverCommentActivity {
    private ActivityBuildersModule_DriverCommentActivity() {
    }

    /**
     * Binds only links the subcomponent factory to the map entry's AndroidInjector.Factory type
     * and creates nothing itself.
     */
    @Binds
    @IntoMap
    @ClassKey(DriverCommentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DriverCommentActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface DriverCommentActivitySubcomponent extends AndroidInjector<DriverCommentActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DriverCommentActivity> {
        }
    }
}
