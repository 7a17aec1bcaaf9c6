/*
 * Declares QuickOrderVerifySubcomponent as a child of the including component and binds its
 * factory into the injector map under QuickOrderVerify.class, so that type can request injection.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.quick.QuickOrderVerify;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_QuickOrderVerify.QuickOrderVerifySubcomponent.class)
public abstract class ActivityBuildersModule_QuickOrderVerify {
    /**
     * Private and empty because Dagger only reads the annotations and the abstract binding, so no
     * module instance is needed.
     */
    private ActivityBuildersModule_QuickOrderVerify() {
    }

    @Binds
    @IntoMap
    @ClassKey(QuickOrderVerify.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuickOrderVerifySubcomponent.Factory builder);

    @Subcomponent
    public interface QuickOrderVerifySubcomponent extends AndroidInjector<QuickOrderVerify> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuickOrderVerify> {
        }
    }
}
