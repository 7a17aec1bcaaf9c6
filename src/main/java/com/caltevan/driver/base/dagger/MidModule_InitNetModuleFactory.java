/*
 * Supplies MidApi to the graph; each get call runs MidModule.initNetModule on the stored module
 * and throws NullPointerException rather than return null.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.base.net.MidApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MidModule_InitNetModuleFactory implements Factory<MidApi> {
  private final MidModule module;

  public MidModule_InitNetModuleFactory(MidModule module) {
    this.module = module;
  }

  @Override
  public MidApi get() {
    return initNetModule(module);
  }

  /**
   * Static factory equivalent to calling the constructor with the same module.
   */
  public static MidModule_InitNetModuleFactory create(MidModule module) {
    return new MidModule_InitNetModuleFactory(module);
  }

  public static MidApi initNetModule(MidModule instance) {
    return Preconditions.checkNotNull(instance.initNetModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
