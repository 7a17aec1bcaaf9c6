/*
 * Provides NetApi to the graph: get delegates to the static helper, which calls initNetModule on
 * the held CommonModule and rejects a null result.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.base.net.NetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_InitNetModuleFactory implements Factory<NetApi> {
  private final CommonModule module;

  public CommonModule_InitNetModuleFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public NetApi get() {
    return initNetModule(module);
  }

  public static CommonModule_InitNetModuleFactory create(CommonModule module) {
    return new CommonModule_InitNetModuleFactory(module);
  }

  public static NetApi initNetModule(CommonModule instance) {
    // Throws NullPointerException with this message on null; nothing is cached here, so each get
    // calls the module method again.
    return Preconditions.checkNotNull(instance.initNetModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
