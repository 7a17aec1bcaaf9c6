/*
 * Registers QuickShiftActivity for Android injection: the module adds
 * QuickShiftActivitySubcomponent under the including component and stores its factory in the map
 * keyed by QuickShiftActivity.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.shift.QuickShiftActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_QuickShiftActivity.QuickShiftActivitySubcomponent.class)
public abstract class ActivityBuildersModule_QuickShiftActivity {
    private ActivityBuildersModule_QuickShiftActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(QuickShiftActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuickShiftActivitySubcomponent.Factory builder);

    /**
     * Has no modules of its own, so it sees only the bindings of its parent component.
     */
    @Subcomponent
    public interface QuickShiftActivitySubcomponent extends AndroidInjector<QuickShiftActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuickShiftActivity> {
        }
    }
}
