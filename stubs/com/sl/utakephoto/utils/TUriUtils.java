// Stand-in for uTakePhoto (com.sl.utakephoto.utils.TUriUtils): where a processed photo is written.
package com.sl.utakephoto.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class TUriUtils {
    /**
     * Returns the given target, or when there is none a new file uri in the app's cache folder
     * with the given suffix; the folder of a file uri is created if missing.
     */
    public static Uri checkCropUri(Context context, Uri uri, String suffix) {
        if (uri == null) {
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            uri = Uri.fromFile(new File(new File(dir, "utakephoto"), System.currentTimeMillis() + suffix));
        }
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            File parent = new File(uri.getPath()).getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
        }
        return uri;
    }
}
