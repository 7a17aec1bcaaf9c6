// Stand-in for a navigation SDK internal (navi.sdk.core.util): the folder drive records are kept in.
package navi.sdk.core.util;

import android.content.Context;

import java.io.File;

public class StoragePaths {
    /** The SDK's data folder, ending with a separator. */
    public static String getDataDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator;
    }

    public static String getDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "reflux";
    }
}
