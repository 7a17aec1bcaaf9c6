/*
 * Supplies DrivingApi: the provider is built with a DrivingModule instance, and each get returns
 * whatever that module's initNetModule produces, provided it is not null.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.base.api.DrivingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrivingModule_InitNetModuleFactory implements Factory<DrivingApi> {
  private final DrivingModule module;

  public DrivingModule_InitNetModuleFactory(DrivingModule module) {
    this.module = module;
  }

  @Override
  public DrivingApi get() {
    return initNetModule(module);
  }

  public static DrivingModule_InitNetModuleFactory create(DrivingModule module) {
    return new DrivingModule_InitNetModuleFactory(module);
  }

  /**
   * Callable without a provider instance; a null return from the module raises
   * NullPointerException with the message below.
   */
  public static DrivingApi initNetModule(DrivingModule instance) {
    return Preconditions.checkNotNull(instance.initNetModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
