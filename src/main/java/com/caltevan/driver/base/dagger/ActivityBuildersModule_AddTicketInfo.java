/*
 * Contributes the injector for AddTicketInfo. The Binds IntoMap method exposes
 * AddTicketInfoSubcomponent.Factory as an AndroidInjector.Factory in the class-keyed map. The
 * subcomponent it declares injects one AddTicketInfo instance for each create call.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.sale.AddTicketInfo;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 添加车票
 */
@dagger.Module(subcomponents = ActivityBuildersModule_AddTicketInfo.AddTicketInfoSubcomponent.class)
public abstract class ActivityBuildersModule_AddTicketInfo {
    private ActivityBuildersModule_AddTicketInfo() {
    }

    @Binds
    @IntoMap
    @ClassKey(AddTicketInfo.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddTicketInfoSubcomponent.Factory builder);

    @Subcomponent
    public interface AddTicketInfoSubcomponent extends AndroidInjector<AddTicketInfo> {
        /**
         * Inherits create from AndroidInjector.Factory, so the only argument passed in is the
         * instance to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddTicketInfo> {
        }
    }
}
