/*
 * Downloads, stores and composes junction enlargement images for a route. Each route segment index
 * maps to a list of EnlargedImage entries, and only the first entry is used. preloadFrom and
 * preloadNearby pick entries and pass their pattern and arrow URLs to loadImage, which uses the
 * cache's status map to decide whether to start a download. The manager is its own
 * DownloadListener, so its callbacks store results in the cache and update the status.
 * getMergedBitmap later reads the cached pattern and arrow, optionally stacks them on a
 * type-dependent background, and returns one bitmap.
 */
package com.tencent.map.picture;

import navi.sdk.base.util.GeoUtils;
import navi.sdk.base.util.ProviderUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.car.EnlargedImage;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import navi.sdk.base.download.DownloadListener;
import navi.sdk.base.download.DownloadManager;

/**
 * 大图管理：统一管理大图下载、使用、特殊样式处理等<br>
 */
public class EnlargedImageManager implements DownloadListener {

    private Context context;
    //大图缓存，统一管理
    private EnlargedImageCache cache;

    public EnlargedImageManager(String fileDir, Context context) {
        //状态表初始容量4，文件缓存上限50MB
        cache = new EnlargedImageCache(fileDir + "/intersection", 4, 52428800L);
        this.context = context;
    }

    /**
     * 释放资源接口
     */
    public void release() {
        // Cancels through the download manager with a null URL and this listener, then empties the
        // status map. Files already on disk remain, so a later unknown (-1) status can find them
        // again.
        DownloadManager.getInstance().cancel(null, this);
        cache.clear();
    }

    /**
     * 获取大图的原始数据
     */
    public byte[] getImageData(Route route, int segIndex) {
        if (segIndex < 0)
            return null;

        EnlargedImage enlargedImage = getFirstImage(route, segIndex);
        if (enlargedImage == null)
            return null;

        // Returns the raw bytes stored for the pattern URL without decoding, or null if nothing is
        // cached.
        return cache.getVectorData(enlargedImage.pattern);
    }

    /**
     * 获取合并了背景、底图和箭头的大图
     */
    public Bitmap getMergedBitmap(Route route, int segIndex, boolean isNight) {
        if (segIndex < 0)
            return null;

        EnlargedImage enlargedImage = getFirstImage(route, segIndex);
        if (enlargedImage == null)
            return null;

        // Type 20000 entries never get a merged bitmap. isSpecialType applies the same test.
        if (enlargedImage.type == 20000) //信息点
            return null;

        //底图和箭头
        Bitmap carLinesBitmap = cache.getBitmap(enlargedImage.pattern);
        Bitmap arrowBitmap = cache.getBitmap(enlargedImage.arrow);
        if (carLinesBitmap == null || arrowBitmap == null) {
            return null;
        }

        //没有背景时，直接合并底图和箭头
        int width = carLinesBitmap.getWidth();
        int height = carLinesBitmap.getHeight();
        Bitmap background = createBackground(enlargedImage.type, isNight, width, height);
        if (background == null) {
            return mergeBitmaps(carLinesBitmap, arrowBitmap, width, height);
        }
        // Layers go background, then pattern, then arrow. mergeBitmaps recycles its inputs, so the
        // intermediate result and all three sources are recycled once this returns.
        return mergeBitmaps(mergeBitmaps(background, carLinesBitmap, width, height), arrowBitmap, width, height);
    }

    /**
     * 判断该段路对应的大图是否为特殊类型图（type=20000）
     */
    public boolean isSpecialType(Route route, int segIndex) {
        if (segIndex < 0)
            return false;

        EnlargedImage enlargedImage = getFirstImage(route, segIndex);
        if (enlargedImage == null)
            return false;

        return enlargedImage.type == 20000;
    }

    /**
     * 下载大图<br>
     */
    public void preloadFrom(Route route, int segIndex) {
        if(route == null || route.segments == null)
            return;

        int size  = route.segments.size();
        // Only the first segment at or after segIndex that has an image is preloaded. A negative
        // segIndex does no harm, because getFirstImage returns null until i reaches 0.
        for (int i = segIndex; i < size; ++i) {
            EnlargedImage enlargedImage = getFirstImage(route, i);
            if (enlargedImage != null) {
                preloadImage(enlargedImage);
                return;
            }
        }
    }

    /**
     * 下载大图<br>
     */
    public void preloadNearby(Route route, NavAttachedPoint navAttachedPoint) {
        // Requires as many image lists as segments, so the attached point's segment index can also
        // index enlargedImages.
        if (!hasMatchingImages(route) || navAttachedPoint == null) {
            return;
        }

        int count = 0;
        int totalSize = route.enlargedImages.size();
        for (int i = navAttachedPoint.segmentIndex; i < totalSize; i++) {
            EnlargedImage image = getFirstImage(route, i);
            // 大图点距离超过1km且已加载至少2个点后停止
            if (image != null) {
                preloadImage(image);
                ++count;
                // Stops only once at least two images are queued and the current one is over 1000
                // away. Example: images at 300, 800 and 1500 are all preloaded, stopping after the
                // third; a first image at 1200 alone does not stop the scan. If no image meets the
                // rule, the loop runs to the last segment.
                if (this.distanceToPoint(navAttachedPoint, image.point) > 1000 && count >= 2) {
                    return;
                }
            }
        }
    }

    private boolean hasMatchingImages(Route route) {
        if (route == null) {
            return false;
        }

        ArrayList<RouteSegment> routeSegList = route.segments;
        if (routeSegList == null) {
            return false;
        }

        if (route.enlargedImages == null) {
            return false;
        }

        return routeSegList.size() == route.enlargedImages.size();
    }

    private EnlargedImage getFirstImage(Route route, int segIndex) {
        if(route == null || route.segments == null)
            return null;

        List<ArrayList<EnlargedImage>> imagesList = route.enlargedImages;
        // Both the segments list and enlargedImages must be non-null before indexing.
        if (imagesList == null || segIndex < 0 || segIndex >= imagesList.size())
            return null;

        List<EnlargedImage> imageList = imagesList.get(segIndex);
        if (imageList == null || imageList.isEmpty())
            return null;

        // Only the first image of a segment's list is ever used by this class.
        return imageList.get(0);
    }

    private double distanceToPoint(NavAttachedPoint navAttachedPoint, GeoPoint geoPoint) {
        double lat;
        double lng;
        // Uses the position snapped to the route when the attach is valid, otherwise the raw
        // location.
        if (navAttachedPoint.isValidAttach) {
            lat = navAttachedPoint.attached.latitude;
            lng = navAttachedPoint.attached.longitude;
        } else {
            lat = navAttachedPoint.location.latitude;
            lng = navAttachedPoint.location.longitude;
        }

        LatLng end = geoPoint.toLatLng();
        return GeoUtils.distanceBetween(lat, lng, end.latitude, end.longitude);
    }

    @Override
    public void onCanceled(String url) {
        // A cancelled download is marked 2, so the next loadImage call for that URL starts it
        // again.
        cache.setStatus(url, 2);
    }

    @Override
    public void onFinished(String url, byte[] buffer) {
        if (buffer == null) {
            cache.setStatus(url, 2);
            return;
        }
        // 去掉?type=hwebp参数后作为缓存key
        String key = url;
        // Example: "…/x.png?type=hwebp&v=1" becomes "…/x.png", so a URL with and without the
        // parameter shares one cache file.
        if (url.contains("?type=hwebp")) {
            key = url.substring(0, url.indexOf("?type=hwebp"));
        }
        // On success the status is written under the stripped key. A failed save is recorded under
        // the full URL as passed in.
        if (cache.saveImage(key, buffer)) {
            cache.setStatus(key, 1);
        } else {
            cache.setStatus(url, 2);
        }
    }

    @Override
    public void onFailed(String url, int responseCode) {
        TLog.e("Enlarger", 1, "download fail: " + url + ", " + responseCode);
        // A failure that still carries code 200 is marked 2 and retried on the next preload. Any
        // other code is marked 3, which loadImage never retries.
        if (responseCode == 200)
            cache.setStatus(url, 2);
        else
            cache.setStatus(url, 3);
    }

    private synchronized void preloadImage(EnlargedImage image) {
        // Special-type entries download only their pattern URL, without the emptiness check used
        // for other types.
        if (image.type == 20000) {
            loadImage(image.pattern, this);
            return;
        }
        String[] urls = new String[]{image.pattern, image.arrow};
        for (String url : urls) {
            if (!ProviderUtils.isEmpty(url))
                loadImage(url, this);
        }
    }

    // 状态：-1未知，0下载中，1已缓存，2待重新下载，3下载失败
    private void loadImage(String url, DownloadListener listener) {
        // Status 0 is set before a download starts, so repeated preloads while a request is in
        // flight skip the URL instead of queuing it again. A status outside -1..3 falls through
        // and does nothing.
        int status = cache.getStatus(url);
        if (1 == status || 0 == status
                || 3 == status) {
            return;
        }

        if (2 == status) {
            cache.setStatus(url, 0);
            DownloadManager.getInstance().download(url, listener);
            return;
        }

        if (-1 == status) {
            // For an unknown status, a file already on disk counts as cached and no download is
            // made.
            if (cache.deleteCachedFile(context, url)) {
                cache.setStatus(url, 1);
            } else {
                cache.setStatus(url, 0);
                DownloadManager.getInstance().download(url, listener);
            }
            return;
        }


    }

    //根据大图类型创建背景
    private Bitmap createBackground(int subType, boolean isNight, int width, int height) {
        Bitmap border;
        // Types 11–13 and 14–20 load day or night asset images at their own size, while
        // 130101–130201 fill a solid color at width × height. Any other type returns null, which
        // getMergedBitmap treats as having no background.
        if (subType >= 11 && subType <= 13) {
            //实景
            border = isNight ? GeoUtils.loadBitmap(context, "evo_realistic_night.png", true)
                    : GeoUtils.loadBitmap(context, "evo_realistic_day.png", true);
        } else if (subType >= 14 && subType <= 20) {
            //底图
            border = isNight ? GeoUtils.loadBitmap(context, "evo_pattern_night.png", true)
                    : GeoUtils.loadBitmap(context, "evo_pattern_day.png", true);
        } else if (subType >= 130101 && subType <= 130201) {
            //隧道
            border = isNight ? createColorBitmap("#666e81", width, height)
                    : createColorBitmap("#dddddd", width, height);
        } else {
            TLog.e("Enlarger", 1, "underground type : " + subType);
            return null;
        }
        if (border == null)
            return null;

        return border;
    }

    private Bitmap createColorBitmap(String color, int width, int height) {
        Bitmap colorBitmap = null;
        colorBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        colorBitmap.eraseColor(Color.parseColor(color));
        return colorBitmap;
    }

    //合并bitmap：在新建的bitmap上先画bitmap1再画bitmap2，合并后回收传入的两个bitmap
    private static Bitmap mergeBitmaps(Bitmap bitmap1, Bitmap bitmap2, int width, int height) {
        if(bitmap1 == null || bitmap2 == null)
            return null;
        Bitmap result = null;
        try {
            // Both inputs are drawn at (0,0) on a new ARGB_4444 canvas of the given size and then
            // recycled, so callers must not use them afterwards. An OutOfMemoryError yields null.
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            width = result.getWidth();
            height = result.getHeight();
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(bitmap1, 0.0f, 0.0f, null);
            canvas.drawBitmap(bitmap2, 0.0f, 0.0f, null);
            canvas.save();
            canvas.restore();
            recycleBitmap(bitmap1);
            recycleBitmap(bitmap2);
        } catch (OutOfMemoryError e) {
            result = null;
            TLog.e("navisdk", 2, "mergePics Exception", e);
        }
        return result;
    }

    //回收bitmap
    private static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
