/*
 * Wires AddrSearchActivity into Android injection by placing its subcomponent factory into the
 * injector-factory map under the AddrSearchActivity class key. The subcomponent declared below is
 * what injects each AddrSearchActivity instance.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.driving.AddrSearchActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 搜索界面
 */
@dagger.Module(subcomponents = ActivityBuildersModule_AddrSearchActivity.AddrSearchActivitySubcomponent.class)
public abstract class ActivityBuildersModule_AddrSearchActivity {
    private ActivityBuildersModule_AddrSearchActivity() {
    }

    /**
     * Binds creates no object of its own; it tells the graph to use the subcomponent factory
     * wherever the map asks for an AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(AddrSearchActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddrSearchActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AddrSearchActivitySubcomponent extends AndroidInjector<AddrSearchActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddrSearchActivity> {
        }
    }
}
