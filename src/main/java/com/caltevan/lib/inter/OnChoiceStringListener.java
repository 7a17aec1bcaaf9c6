/*
 * Callback that passes the chosen value to its listener as a String.
 */
package com.caltevan.lib.inter;

public interface OnChoiceStringListener {

    void onChoice(String string);

}
