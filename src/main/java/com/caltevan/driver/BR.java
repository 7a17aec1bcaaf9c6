/*
 * Integer ids for data-binding fields: _all is 0, which means every property, and model is 1.
 */
package com.caltevan.driver;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
