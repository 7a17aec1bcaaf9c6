/*
 * Shows or hides the on-screen keyboard for a given view through InputMethodManager.
 */
package com.caltevan.lib.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInput {

    public static void showSoftInput(Context context, View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard attaches to the focused view, so focus is requested before asking to show
        // it.
        v.requestFocus();
        inputMethodManager.showSoftInput(v, 0);
    }

    public static void hideSoftInput(Context context, View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
