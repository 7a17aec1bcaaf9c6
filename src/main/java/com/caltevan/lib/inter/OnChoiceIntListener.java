/*
 * Callback that passes one int code to its listener on a choice.
 */
package com.caltevan.lib.inter;

public interface OnChoiceIntListener {

    void onChoice(int code);

}
