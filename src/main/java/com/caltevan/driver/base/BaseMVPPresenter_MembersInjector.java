/*
 * Injects the module into a generic BaseMVPPresenter. It keeps one provider of the module type M,
 * and injectMembers fetches a single M and assigns it to the presenter's mModule field through the
 * static injectMModule. That method is generic and public, so presenter factories such as
 * BlankPresenter_Factory can call it directly.
 */
package com.caltevan.driver.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMVPPresenter_MembersInjector<V extends BaseMVPView, M extends BaseMVPModule> implements MembersInjector<BaseMVPPresenter<V, M>> {
    private final Provider<M> mModuleProvider;

    public BaseMVPPresenter_MembersInjector(Provider<M> mModuleProvider) {
        this.mModuleProvider = mModuleProvider;
    }

    public static <V extends BaseMVPView, M extends BaseMVPModule> MembersInjector<BaseMVPPresenter<V, M>> create(
            Provider<M> mModuleProvider) {
        return new BaseMVPPresenter_MembersInjector<>(mModuleProvider);
    }

    @Override
    public void injectMembers(BaseMVPPresenter<V, M> instance) {
        injectMModule(instance, mModuleProvider.get());
    }

    public static <V extends BaseMVPView, M extends BaseMVPModule> void injectMModule(
            BaseMVPPresenter<V, M> instance, M mModule) {
        instance.mModule = mModule;
    }
}
