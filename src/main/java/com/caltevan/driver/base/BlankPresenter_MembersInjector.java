/*
 * Sets the module on a BlankPresenter that already exists. It takes one BaseMVPModule from the
 * provider on each call and hands the field write to the base presenter's injector, so no
 * presenter is constructed here.
 */
package com.caltevan.driver.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlankPresenter_MembersInjector implements MembersInjector<BlankPresenter> {
    private final Provider<BaseMVPModule> mModuleProvider;

    public BlankPresenter_MembersInjector(Provider<BaseMVPModule> mModuleProvider) {
        this.mModuleProvider = mModuleProvider;
    }

    public static MembersInjector<BlankPresenter> create(Provider<BaseMVPModule> mModuleProvider) {
        return new BlankPresenter_MembersInjector(mModuleProvider);
    }

    @Override
    public void injectMembers(BlankPresenter instance) {
        BaseMVPPresenter_MembersInjector.injectMModule(instance, mModuleProvider.get());
    }
}
