/*
 * Hooks ProtocolList into dagger-android. The nested subcomponent's factory is bound under the
 * ProtocolList class key, so injecting an instance looks up that factory and creates a
 * subcomponent that sets its @Inject members.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.personal.ProtocolList;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_ProtocolActivityInjector$app_android_dycxRelease.ProtocolListSubcomponent.class)
public abstract class ActivityBuildersModule_ProtocolActivityInjector$app_android_dycxRelease {
    private ActivityBuildersModule_ProtocolActivityInjector$app_android_dycxRelease() {
    }

    /**
     * The key is ProtocolList, the class this module actually wires, and it must be unique within
     * the component.
     */
    @Binds
    @IntoMap
    @ClassKey(ProtocolList.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProtocolListSubcomponent.Factory builder);

    @Subcomponent
    public interface ProtocolListSubcomponent extends AndroidInjector<ProtocolList> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProtocolList> {
        }
    }
}
