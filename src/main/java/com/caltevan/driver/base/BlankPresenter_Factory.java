/*
 * Creates a BlankPresenter and gives it a BaseMVPModule. get constructs the presenter, then sets
 * its mModule through BaseMVPPresenter_MembersInjector, since that method accepts any
 * BaseMVPPresenter.
 */
package com.caltevan.driver.base;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlankPresenter_Factory implements Factory<BlankPresenter> {
    private final Provider<BaseMVPModule> mModuleProvider;

    public BlankPresenter_Factory(Provider<BaseMVPModule> mModuleProvider) {
        this.mModuleProvider = mModuleProvider;
    }

    @Override
    public BlankPresenter get() {
        // newInstance leaves mModule unset until the next line runs.
        BlankPresenter instance = newInstance();
        BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
        return instance;
    }

    public static BlankPresenter_Factory create(Provider<BaseMVPModule> mModuleProvider) {
        return new BlankPresenter_Factory(mModuleProvider);
    }

    public static BlankPresenter newInstance() {
        return new BlankPresenter();
    }
}
