/*
 * Callback that reports a single on or off state to its listener.
 */
package com.caltevan.lib.inter;

public interface OnCheckListener {
    void onCheck(boolean check);
}
