/*
 * Registers CodeFragment for injection, declaring CodeFragmentSubcomponent under the including
 * component and binding its factory in the injector map under CodeFragment.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.fragment.CodeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SupportFragmentModule_ContributeCodeFragment.CodeFragmentSubcomponent.class)
public abstract class SupportFragmentModule_ContributeCodeFragment {
    private SupportFragmentModule_ContributeCodeFragment() {
    }

    /**
     * A second binding for CodeFragment.class in the same component is reported as a duplicate map
     * key at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(CodeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CodeFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CodeFragmentSubcomponent extends AndroidInjector<CodeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CodeFragment> {
        }
    }
}
