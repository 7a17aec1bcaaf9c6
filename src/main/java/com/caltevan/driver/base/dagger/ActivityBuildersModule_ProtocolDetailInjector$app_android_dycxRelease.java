/*
 * Makes ProtocolDetail injectable through dagger-android. Binding the subcomponent factory into
 * the class-keyed injector map lets an injection request build a child subcomponent for the
 * instance and fill its @Inject members.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.personal.ProtocolDetail;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_ProtocolDetailInjector$app_android_dycxRelease.ProtocolDetailSubcomponent.class)
public abstract class ActivityBuildersModule_ProtocolDetailInjector$app_android_dycxRelease {
    private ActivityBuildersModule_ProtocolDetailInjector$app_android_dycxRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(ProtocolDetail.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProtocolDetailSubcomponent.Factory builder);

    /**
     * No scope is declared, so every injection builds a separate subcomponent.
     */
    @Subcomponent
    public interface ProtocolDetailSubcomponent extends AndroidInjector<ProtocolDetail> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProtocolDetail> {
        }
    }
}
