// Stand-in for a navigation SDK internal (navi.sdk.base.util): whether the cache storage (the app's own folder) can be used.
package navi.sdk.base.util;

public class StorageUtil {
    public static boolean isAvailable() {
        return true;
    }
}
