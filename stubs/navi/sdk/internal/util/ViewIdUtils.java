// Stand-in for a navigation SDK internal (navi.sdk.internal.util): ids for views made in code.
package navi.sdk.internal.util;

import android.view.View;

public class ViewIdUtils {
    public static int generateViewId() {
        return View.generateViewId();
    }
}
