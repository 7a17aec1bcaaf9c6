/*
 * Registers AccountFragment for Android injection: the module adds AccountFragmentSubcomponent as
 * a child of the including component and binds its factory in the class-keyed injector map under
 * AccountFragment.class.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.frame.ui.fragment.AccountFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SupportFragmentModule_ContributeAccountFragment.AccountFragmentSubcomponent.class)
public abstract class SupportFragmentModule_ContributeAccountFragment {
    private SupportFragmentModule_ContributeAccountFragment() {
    }

    /**
     * The parameter type picks the factory Dagger implements; the abstract method is never called.
     */
    @Binds
    @IntoMap
    @ClassKey(AccountFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountFragment> {
        }
    }
}
