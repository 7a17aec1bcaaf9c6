// Stand-in for a navigation SDK internal (navi.sdk.base.util): a byte cache in a folder, one file per key (named by the key's MD5); past maxSize
// bytes the least recently written files go first.
package navi.sdk.base.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

public class FileCache {
    private final File dir;
    private final long maxSize;

    public FileCache(String dir, long maxSize) {
        this.dir = new File(dir);
        this.maxSize = maxSize;
    }

    public synchronized void put(String key, byte[] data) {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(data);
        } catch (Exception e) {
            return;
        }
        trim();
    }

    public synchronized InputStream get(String key) {
        File f = file(key);
        try {
            return f.isFile() ? new FileInputStream(f) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) return;
        long total = 0;
        for (File f : files) total += f.length();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; total > maxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private File file(String key) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
            return new File(dir, hex.toString());
        } catch (Exception e) {
            return new File(dir, Integer.toHexString(key.hashCode()));
        }
    }
}
