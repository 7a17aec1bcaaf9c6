// Stand-in for a navigation SDK internal (navi.sdk.base.util): whether the cache storage can be used, from the
// external storage's state.
package navi.sdk.base.util;

import android.os.Environment;

public class StorageUtil {
    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
