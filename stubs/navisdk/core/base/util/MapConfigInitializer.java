// Stand-in for a navigation SDK internal (navisdk.core.base.util): prepares the map configuration once; the
// configuration files are copied from the assets by the caller, so there is nothing else to set up.
package navisdk.core.base.util;

import android.content.Context;

public class MapConfigInitializer {
    private static boolean initialized;

    public static synchronized void init(Context context) {
        initialized = true;
    }
}
