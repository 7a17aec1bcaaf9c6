/*
 * Lets OnlineOrderTabFragment be injected: OnlineOrderTabFragmentSubcomponent is installed as a
 * child of the including component, and its factory is bound into the class-keyed injector map.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.expand.online.OnlineOrderTabFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SupportFragmentModule_ContributeOnlineOrderTabFragment.OnlineOrderTabFragmentSubcomponent.class)
public abstract class SupportFragmentModule_ContributeOnlineOrderTabFragment {
    private SupportFragmentModule_ContributeOnlineOrderTabFragment() {
    }

    /**
     * The key is OnlineOrderTabFragment.class; if the injecting component lacks this module,
     * injecting that fragment fails for lack of a factory.
     */
    @Binds
    @IntoMap
    @ClassKey(OnlineOrderTabFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnlineOrderTabFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface OnlineOrderTabFragmentSubcomponent extends AndroidInjector<OnlineOrderTabFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnlineOrderTabFragment> {
        }
    }
}
