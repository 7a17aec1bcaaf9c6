/*
 * Registers TrackMap for Android injection by making TrackMapSubcomponent a child of the including
 * component and mapping its factory under TrackMap.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.online.TrackMap;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_TrackMapActivity.TrackMapSubcomponent.class)
public abstract class ActivityBuildersModule_TrackMapActivity {
    private ActivityBuildersModule_TrackMapActivity() {
    }

    /**
     * Lookups use the injected object's exact class, so only TrackMap itself matches this key.
     */
    @Binds
    @IntoMap
    @ClassKey(TrackMap.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackMapSubcomponent.Factory builder);

    @Subcomponent
    public interface TrackMapSubcomponent extends AndroidInjector<TrackMap> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrackMap> {
        }
    }
}
