// Stand-in for a navigation SDK internal (navi.sdk.base.util): files under the app's files folder.
package navi.sdk.base.util;

import android.content.Context;

import java.io.File;

public class FileUtil2 {
    public static boolean hasFile(Context context, String relativePath) {
        return new File(context.getFilesDir(), relativePath).isFile();
    }
}
