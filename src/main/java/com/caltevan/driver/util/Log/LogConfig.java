/*
 * Resolves the directories for crash and log files under the root path from
 * FileUtil.getFilePath(). getPublicDir picks the directory from the requested name and the user id
 * stored by setUserId. When that id is positive, crash and log folders are nested under it.
 */
package com.caltevan.driver.util.Log;

import android.os.Environment;
import android.text.TextUtils;

import com.caltevan.driver.util.FileUtil;

import java.io.File;

class LogConfig {
    private static final String TAG = "LogConfig";
    private static String DIR_PUBLIC_ROOT = FileUtil.getFilePath();
    public static String DIR_CRASH = DIR_PUBLIC_ROOT + File.separator + "Crash";
    public static String DIR_LOG = File.separator + "Log";
    /**
     * Zero or negative means no user is set, so getPublicDir nests nothing under an id.
     */
    private static int sUserId ;

    public static File getPublicDir(String subName) {
        if (DIR_PUBLIC_ROOT.equals(subName)) {
            return new File(DIR_PUBLIC_ROOT);
        }
        if (LogF.DEBUG && !DIR_LOG.equals(subName)) {
            LogF.d(TAG, "getPublicDir.sUserId = " + sUserId +
                    ", type = " + subName);
        }
        // With a user id set, crash and log directories are kept per user
        if (sUserId > 0) {
            if (DIR_CRASH.equals(subName) || DIR_LOG.equals(subName)) {
                return new File(DIR_PUBLIC_ROOT, sUserId + subName);
            }
            // Example: with user 7, the name "Maps" gives root/7/Maps, while a name holding the
            // %1$s placeholder, such as "app/%1$s", becomes app/7 under external storage instead.
            if (TextUtils.isEmpty(subName) || !subName.contains("%1$s"))
                return new File(DIR_PUBLIC_ROOT, sUserId + File.separator + subName);

            return new File(Environment.getExternalStorageDirectory(), String.format(subName, sUserId));
        } else {
            if (DIR_CRASH.equals(subName) || DIR_LOG.equals(subName)) {
                return new File(DIR_PUBLIC_ROOT, subName);
            } else {
                // Without a user id, any name other than the crash or log constants falls back to
                // root/Log.
                return new File(DIR_PUBLIC_ROOT, "Log");
            }
        }
    }
    public static int getUserId() {
        return sUserId;
    }
    public static void setUserId(int userId) {
        sUserId = userId;
    }
}
