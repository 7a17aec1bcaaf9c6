/*
 * Injects a ServiceModule into an existing HeartbeatService by calling its setter with a value
 * fetched from the stored provider.
 */
package com.caltevan.driver.base.heart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeartbeatService_MembersInjector implements MembersInjector<HeartbeatService> {
  private final Provider<ServiceModule> mServiceModuleProvider;

  public HeartbeatService_MembersInjector(Provider<ServiceModule> mServiceModuleProvider) {
    this.mServiceModuleProvider = mServiceModuleProvider;
  }

  public static MembersInjector<HeartbeatService> create(Provider<ServiceModule> mServiceModuleProvider) {
    return new HeartbeatService_MembersInjector(mServiceModuleProvider);
  }

  @Override
  public void injectMembers(HeartbeatService instance) {
    // Each injection makes a fresh get() call, so whether instances are shared depends on how the
    // provider is scoped.
    injectMServiceModule(instance, mServiceModuleProvider.get());
  }

  public static void injectMServiceModule(HeartbeatService instance, ServiceModule mServiceModule) {
    instance.setMServiceModule(mServiceModule);
  }
}
