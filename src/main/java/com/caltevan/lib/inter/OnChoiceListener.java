/*
 * Same shape as OnChoiceIntListener: one int code for each choice event.
 */
package com.caltevan.lib.inter;

public interface OnChoiceListener {

    void onChoice(int code);
}
