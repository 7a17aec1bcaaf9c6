/*
 * Lets StatsSaleActivity be injected by declaring StatsSaleActivitySubcomponent under the
 * including component and entering its factory in the class-keyed injector map.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.sale.StatsSaleActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_SpotStatsSaleActivity.StatsSaleActivitySubcomponent.class)
public abstract class ActivityBuildersModule_SpotStatsSaleActivity {
    private ActivityBuildersModule_SpotStatsSaleActivity() {
    }

    /**
     * The entry's key is StatsSaleActivity.class, and its value is the subcomponent factory named
     * by the parameter type.
     */
    @Binds
    @IntoMap
    @ClassKey(StatsSaleActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatsSaleActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface StatsSaleActivitySubcomponent extends AndroidInjector<StatsSaleActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StatsSaleActivity> {
        }
    }
}
