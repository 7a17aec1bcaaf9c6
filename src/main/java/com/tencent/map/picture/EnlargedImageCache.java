/*
 * Caches junction images on disk under names derived from their URLs, and tracks each URL's
 * download state in a synchronized in-memory map. saveImage turns a URL into a ".dat" file name,
 * passes data whose first byte matches the encryption marker through the decrypt call, and stores
 * it in the FileCache. getBitmap and getVectorData read that file back through readCachedFile;
 * getBitmap also decodes it into a Bitmap. The status map is separate from the files: clear
 * empties only the map and leaves stored files in place.
 */
package com.tencent.map.picture;

import navi.sdk.base.util.FileCache;
import navi.sdk.base.util.FileUtil2;
import navi.sdk.base.util.StorageUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.tencent.map.commonlib.CommonLibJni;
import com.tencent.navi.surport.logutil.TLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * 大图缓存，统一管理大图缓存
 */
public class EnlargedImageCache {

    /**
     * Size-bounded file store built with the maxCapacity passed to the constructor. Its entries
     * are keyed by what toCacheFileName returns, not by the raw URL.
     */
    private final FileCache fileCache;
    // 用于标志图片的下载状态：-1未知，0下载中，1已缓存，2待重新下载，3下载失败
    private final Map<String, Integer> statusMap;

    private static final String TAG = "ImageCache";

    //webp enc魔数，参见webp文件格式
    private static final byte WEBP_MAGIC_WEBP = 'R';
    private static final byte WEBP_MAGIC_ENC = 'A';


    public EnlargedImageCache(String fileDir, int capacity, long maxCapacity) {

        // capacity only sets the HashMap's initial size. It places no limit on the number of
        // tracked URLs.
        statusMap = new HashMap<>(capacity);
        fileCache = new FileCache(fileDir, maxCapacity);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EnlargedImageType {

    }

    /**
     * @param key    图片的url
     * @param status 图片对应的下载状态
     */
    public synchronized void setStatus(String key, @EnlargedImageType int status) {
        if (key == null)
            return;
        statusMap.put(key, status);
    }

    /**
     * 获取bitmap对应的下载状态
     */
    @EnlargedImageType
    public synchronized int getStatus(String key) {
        // Absent and null keys both report -1, the unknown state, so callers go on to check the
        // disk.
        if (key == null || !statusMap.containsKey(key))
            return -1;

        try {
            return statusMap.get(key);
        } catch (Exception ignored) {
        }
        return -1;
    }

    /**
     * 清空缓存
     */
    public synchronized void clear() {
        statusMap.clear();
    }

    /**
     * 检查url（图片url）对应的缓存文件
     */
    public synchronized boolean deleteCachedFile(Context context, String key) {
        String fileName = toCacheFileName(key);
        if (fileName == null)
            return false;
        // Nothing is removed here. The result is whether FileUtil2.hasFile reports the file under
        // the "intersection" subfolder.
        return FileUtil2.hasFile(context, "intersection" + File.separator + fileName);
    }

    private String toCacheFileName(String url) {
        if (url == null || url.isEmpty())
            return null;
        try {
            // Example: a URL ending in "/cross/abc.webp" gives "abc.webp", then "abc", then
            // "abc.dat". For "y.tar.gz" the first dot wins, giving "y.dat". A URL ending in '/'
            // gives just ".dat".
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            int dotIndex = fileName.indexOf(".");
            String _pureFileName = dotIndex >= 0 ? fileName.substring(0, dotIndex) : fileName;
            return _pureFileName + ".dat";//这里都转换为dat后缀
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * 根据url，获取缓存的bitmap
     */
    public Bitmap getBitmap(String url) {
        if (!StorageUtil.isAvailable())
            return null;

        try {
            byte[] buffer = readCachedFile(url);
            // The empty-length check also keeps isWebpHeader from reading buffer[0] of an empty
            // array.
            if (buffer == null || buffer.length == 0)
                return null;
            //webp数据先decode为像素数据再转换为bitmap
            if (isWebpHeader(buffer) && Build.VERSION.SDK_INT < 17)// 4.2之前无法识别webp格式图片的header
                return decodeWebp(buffer);

            // On API 17 and later, or when the first byte matches neither marker, BitmapFactory
            // decodes the bytes directly. Any exception is logged and yields null.
            return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        } catch (Exception ex) {
            TLog.e(TAG, 1, "getBitmapFromFile:" + ex.getMessage());
        }
        return null;
    }

    //读取缓存文件的原始数据
    public synchronized byte[] getVectorData(String url){
        try {
            byte[] rawData = readCachedFile(url);
            return rawData;
        } catch (Exception ex) {
            TLog.e(TAG, 1, "getVectorData:" + ex.getMessage());
        }
        return null;
    }

    /**
     * 保存图片到缓存中
     * @param url 图片的原始url
     * @param buffer 图片内容
     * @return 保存结果。保存失败会返回false，保存成功会返回true
     */
    public synchronized boolean saveImage(String url, byte[] buffer) {
        if (!StorageUtil.isAvailable()) {
            return false;
        }
        if (url == null || buffer == null || buffer.length == 0) {
            return false;
        }
        String fileName = toCacheFileName(url);
        if (fileName == null)
            return false;

        try {
            //加密的图片需要解密
            if (isEncrypted(buffer))
                CommonLibJni.decryptEnlargeImageData(buffer, buffer);
            // The decrypt call gets the same array as input and output. Whatever that array holds
            // afterwards is what reaches the file store, and the caller's own buffer is the array
            // involved.
            fileCache.put(fileName, buffer);
            return true;
        } catch (Exception ignored) {
            TLog.e(TAG, 1, "saveEnlargedImage:" + ignored.getMessage());
        }
        return false;
    }

    //读取缓存文件，得到文件内容。读取失败则返回null.
    private byte[] readCachedFile(String url) {
        String key = toCacheFileName(url);
        if (key == null)
            return null;

        // A miss in the file store returns null before any stream exists, so the finally block
        // only ever closes a real stream.
        InputStream inputStream = fileCache.get(key);
        if (inputStream == null) {
            return null;
        }

        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1 KB chunks until read returns -1. The input stream is closed in finally
            // whether or not copying succeeds.
            while ((len = inputStream.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return os.toByteArray();
        } catch (Exception e) {
            TLog.e(TAG, 1, e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
                TLog.e(TAG, 1, ignored);
            }
        }
        return null;
    }

    /**
     * @param bytes webp格式的文件内容
     * @return 解码后的图片，可能返回null
     */
    private Bitmap decodeWebp(byte[] bytes) {
        int[] widthHolder = new int[]{0};
        int[] heightHolder = new int[]{0};
        byte[] buffer = com.google.webp.a_2.a(bytes, bytes.length, widthHolder, heightHolder);
        if (buffer == null || buffer.length == 0)
            return null;

        // The returned bytes are regrouped four per int in big-endian order (the ByteBuffer
        // default), so 400 bytes give 100 pixels. The bitmap takes its width and height from the
        // holder arrays.
        int[] pixels = new int[buffer.length / 4];
        ByteBuffer.wrap(buffer).asIntBuffer().get(pixels);
        return Bitmap.createBitmap(pixels, widthHolder[0], heightHolder[0], Bitmap.Config.ARGB_4444);
    }

    /**
     * @param buffer 待识别的数据
     * @return 首字节为加密标志时返回true
     */
    private boolean isEncrypted(byte[] buffer) {
        // Masking with 0xFF compares the byte as an unsigned value. Callers must pass a non-empty
        // array.
        return (buffer[0] & 0XFF) == WEBP_MAGIC_ENC;
    }

    private boolean isWebpHeader(byte[] buffer) {
        // True for either marker, so data flagged as encrypted also counts as having this header.
        return (buffer[0] & 0xff) == WEBP_MAGIC_ENC || (buffer[0] & 0xff) == WEBP_MAGIC_WEBP;
    }
}
