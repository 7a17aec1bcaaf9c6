/*
 * Makes SuggestActivity injectable through the class-keyed injector map, with
 * SuggestActivitySubcomponent declared as a child of the including component and its factory bound
 * under SuggestActivity.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.personal.SuggestActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_SuggestActivityInjector$app_android_dycxRelease.SuggestActivitySubcomponent.class)
public abstract class ActivityBuildersModule_SuggestActivityInjector$app_android_dycxRelease {
    private ActivityBuildersModule_SuggestActivityInjector$app_android_dycxRelease() {
    }

    /**
     * Without this entry, injecting a SuggestActivity through the map finds no factory and fails
     * at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(SuggestActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SuggestActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SuggestActivitySubcomponent extends AndroidInjector<SuggestActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SuggestActivity> {
        }
    }
}
