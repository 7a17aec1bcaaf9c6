/*
 * Supplies MyApplication with its dispatching Android injector. create wraps a provider in a new
 * instance, and injectMembers takes one injector from that provider and passes it to the
 * DaggerApplication injector helper, which stores it on the application.
 */
package com.caltevan.driver;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public MyApplication_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<MyApplication> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new MyApplication_MembersInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(MyApplication instance) {
        // The provider's get runs on every call, so whether repeated injections share one injector
        // depends on what that provider returns.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
    }
}
