/*
 * Single-method callback that takes one boxed Boolean flag, so it can be passed null.
 */
package com.caltevan.driver.base.net.netState;

public interface OnNetChangeListener {
    void onNetChange(Boolean isEnable);
}
