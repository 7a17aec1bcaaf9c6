/*
 * Puts a subcomponent factory into the Dagger-Android injector map under the HeartbeatService key,
 * so a HeartbeatService instance can be injected when it is created. The subcomponent it names
 * does the injection.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.base.heart.HeartbeatService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SupportServiceModule_ContributeHeartbeatService.HeartbeatServiceSubcomponent.class)
public abstract class SupportServiceModule_ContributeHeartbeatService {
    /**
     * The module is used only through its annotations and its abstract binding, and is never
     * instantiated.
     */
    private SupportServiceModule_ContributeHeartbeatService() {
    }

    @Binds
    @IntoMap
    @ClassKey(HeartbeatService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HeartbeatServiceSubcomponent.Factory builder);

    @Subcomponent
    public interface HeartbeatServiceSubcomponent extends AndroidInjector<HeartbeatService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HeartbeatService> {
        }
    }
}
