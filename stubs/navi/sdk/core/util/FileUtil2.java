// Stand-in for a navigation SDK internal (navi.sdk.core.util): files under the app's files folder.
package navi.sdk.core.util;

import android.content.Context;

import java.io.File;

public class FileUtil2 {
    public static File getFile(Context context, String relativePath) {
        return new File(context.getFilesDir(), relativePath);
    }

    public static boolean mkdirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Copies an asset to a file; false when the asset is missing or cannot be written. */
    public static boolean copyAsset(Context context, String assetPath, String targetPath) {
        try (java.io.InputStream in = context.getAssets().open(assetPath);
             java.io.OutputStream out = new java.io.FileOutputStream(targetPath)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    public static boolean delete(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        return file.delete();
    }
}
