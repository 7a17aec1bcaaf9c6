/*
 * Provides NetApi from NetModule: get hands the stored module to the static initNetModule, which
 * calls the module method and enforces a non-null result.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.base.net.NetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_InitNetModuleFactory implements Factory<NetApi> {
  /**
   * Null only if null was passed in, in which case get throws NullPointerException when it calls
   * the module method.
   */
  private final NetModule module;

  public NetModule_InitNetModuleFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public NetApi get() {
    return initNetModule(module);
  }

  public static NetModule_InitNetModuleFactory create(NetModule module) {
    return new NetModule_InitNetModuleFactory(module);
  }

  public static NetApi initNetModule(NetModule instance) {
    return Preconditions.checkNotNull(instance.initNetModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
