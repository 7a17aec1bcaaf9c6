/*
 * Provides MapApi by calling initMapModule on the MapModule instance passed to create or the
 * constructor, with a null check on the result.
 */
package com.caltevan.driver.base.dagger;

import com.caltevan.driver.base.net.MapApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_InitMapModuleFactory implements Factory<MapApi> {
  private final MapModule module;

  public MapModule_InitMapModuleFactory(MapModule module) {
    this.module = module;
  }

  /**
   * Not cached here: every call invokes the module method again, so repeated calls may return
   * distinct objects.
   */
  @Override
  public MapApi get() {
    return initMapModule(module);
  }

  public static MapModule_InitMapModuleFactory create(MapModule module) {
    return new MapModule_InitMapModuleFactory(module);
  }

  public static MapApi initMapModule(MapModule instance) {
    return Preconditions.checkNotNull(instance.initMapModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
