/*
 * Provides NetApi from InterModule: get forwards to the static initNetModule, which invokes the
 * module's own initNetModule and fails with NullPointerException if it returns null.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.base.net.NetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterModule_InitNetModuleFactory implements Factory<NetApi> {
  /**
   * Set once in the constructor and read on every get call.
   */
  private final InterModule module;

  public InterModule_InitNetModuleFactory(InterModule module) {
    this.module = module;
  }

  @Override
  public NetApi get() {
    return initNetModule(module);
  }

  public static InterModule_InitNetModuleFactory create(InterModule module) {
    return new InterModule_InitNetModuleFactory(module);
  }

  public static NetApi initNetModule(InterModule instance) {
    return Preconditions.checkNotNull(instance.initNetModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
