/*
 * Registers AboutActivity for member injection. The abstract binding adds the nested
 * subcomponent's factory to the map of injector factories under the AboutActivity class key, so a
 * dispatching injector can find that entry and build a subcomponent that injects the activity.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.personal.AboutActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 关于
 */
@dagger.Module(subcomponents = ActivityBuildersModule_AboutActivityInjector$app_android_dycxRelease.AboutActivitySubcomponent.class)
public abstract class ActivityBuildersModule_AboutActivityInjector$app_android_dycxRelease {
    /**
     * The private constructor blocks instantiation, and the only method in the module is abstract.
     */
    private ActivityBuildersModule_AboutActivityInjector$app_android_dycxRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(AboutActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutActivity> {
        }
    }
}
