// Stand-in for the Tencent navigation support library (com.tencent.navi.surport.utils): the app's own storage folder.
package com.tencent.navi.surport.utils;

import android.content.Context;

import java.io.File;

public class StorageUtil {
    public static String getStoragePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
