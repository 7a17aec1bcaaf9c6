// Stand-in for a navigation SDK internal (navi.sdk.core.util): files under the app's files folder.
package navi.sdk.core.util;

import android.content.Context;

import java.io.File;

public class FileUtil2 {
    public static File getFile(Context context, String relativePath) {
        return new File(context.getFilesDir(), relativePath);
    }

    public static boolean delete(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        return file.delete();
    }
}
