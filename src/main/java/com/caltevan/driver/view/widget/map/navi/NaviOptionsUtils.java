/*
 * Static helpers for the navigation map. configureOptions edits an AMapNaviViewOptions in place
 * and returns it, and BaseNaviView.initNaviView calls it to set up its map view. generateOptions
 * builds a RouteOverlayOptions with traffic textures, changeBitmapSize scales the car icon used by
 * configureOptions, and getTurnType turns an icon type code into a Chinese instruction phrase.
 */
package com.caltevan.driver.view.widget.map.navi;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.caltevan.driver.R;
import com.caltevan.lib.util.Dip;

public class NaviOptionsUtils {
    public NaviOptionsUtils() {
    }

    /**
     * The same options object is returned after being changed, so the caller must still set it
     * back on the view for the changes to apply.
     */
    public static AMapNaviViewOptions configureOptions(Context context, @NonNull AMapNaviViewOptions viewOptions) {
        viewOptions.setReCalculateRouteForTrafficJam(false);
        //关闭自动画路功能
        viewOptions.setAutoDrawRoute(false);
        //不展示层
        viewOptions.setLayoutVisible(false);
        viewOptions.setModeCrossDisplayShow(false);
        viewOptions.setScreenAlwaysBright(true);
        viewOptions.setTrafficBarEnabled(false);

        //设置车位图
        Bitmap carBitMap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.driver_location);

        // The car icon is resized to 22 by 44 dp, converted to pixels by Dip.dip2px, before it is
        // set on the options.
        Bitmap newCarBitmap = changeBitmapSize(carBitMap, Dip.dip2px(context, 22),
                    Dip.dip2px(context, 44));
        viewOptions.setCarBitmap(newCarBitmap);
        viewOptions.setFourCornersBitmap(BitmapFactory.decodeResource(context.getResources(),
            R.mipmap.transparent));

        viewOptions.setLeaderLineEnabled(-1);
        //设置自动锁车
        viewOptions.setAutoLockCar(true);
        RouteOverlayOptions routeOverlayOptions = new RouteOverlayOptions();
        // The rectangle takes left, top, right and bottom values 100, 400, 100 and 400 as given.
        Rect rect = new Rect(
            100,
            400,
            100,
            400
        );
        routeOverlayOptions.setRect(rect);
        viewOptions.setRouteOverlayOptions(routeOverlayOptions);
        viewOptions.setPointToCenter(0.5, 0.7);
        viewOptions.setAfterRouteAutoGray(true);

        return viewOptions;
    }

    public static RouteOverlayOptions generateOptions(Resources resources) {
        BitmapDescriptor ic_no = BitmapDescriptorFactory.fromResource(R.drawable.custtexture_no);
        BitmapDescriptor ic_arrow = BitmapDescriptorFactory.fromResource(R.drawable.custtexture_aolr);
        BitmapDescriptor ic_green = BitmapDescriptorFactory.fromResource(R.drawable.custtexture_green);
        BitmapDescriptor ic_slow = BitmapDescriptorFactory.fromResource(R.drawable.custtexture_slow);
        BitmapDescriptor ic_bad = BitmapDescriptorFactory.fromResource(R.drawable.custtexture_bad);
        BitmapDescriptor ic_errimage = BitmapDescriptorFactory.fromResource(R.drawable.custtexture_grayred);
        RouteOverlayOptions options = new RouteOverlayOptions();
        // The line width scales with screen density; for example, a density of 3 gives 20 × 3 = 60
        // px.
        float density = resources.getDisplayMetrics().density;
        options.setLineWidth(density * 20.0F);
        // The same custtexture_no bitmap serves both normal and unknown-traffic segments.
        options.setNormalRoute(ic_no.getBitmap());
        options.setArrowOnTrafficRoute(ic_arrow.getBitmap());
        options.setSmoothTraffic(ic_green.getBitmap());
        options.setUnknownTraffic(ic_no.getBitmap());
        options.setSlowTraffic(ic_slow.getBitmap());
        options.setJamTraffic(ic_bad.getBitmap());
        options.setVeryJamTraffic(ic_errimage.getBitmap());
        options.setArrowColor(resources.getColor(R.color.white));
        return options;
    }

    // Scales the bitmap only when both scale factors are positive; otherwise the original is returned.
    static Bitmap changeBitmapSize(Bitmap bitmap, int newwidth, int newheight) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // An int divided by a float gives float division; for example, a 44 by 88 bitmap with
        // targets 22 and 44 gives scales 0.5 and 0.5, and so a 22 by 44 result.
        float scaleWidth = newwidth / width;
        float scaleHeight = newheight / height;
        if (scaleWidth > 0.0F && scaleHeight > 0.0F) {
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // Passing true as the last argument asks for filtered, smoother scaling.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        }

        return bitmap;
    }

    /**
     * Only codes 2 to 8, 11 to 16, 51 and 52 have phrases; any other code, such as 9 or 10, falls
     * through every branch to an empty string, so the result is never null.
     */
    public static String  getTurnType(int type) {
        if (type == 2) {
            return "左转";
        } else {
            if (type == 3) {
                return "右转";
            }
        }

        if (type == 15) {
            return "到达目的地";
        } else if (type == 13) {
            return "到达服务区";
        } else if (type == 14) {
            return "到达收费站";
        } else if (type == 16) {
            return "到达隧道";
        } else {
            if (type == 11) {
                return "进入环岛";
            } else if (type == 6) {
                return "向左后方行驶";
            } else if (type == 4) {
                return "向左前方行驶";
            } else if (type == 8) {
                return "左转掉头";
            } else if (type == 51) {
                return "靠左行驶";
            } else if (type == 52) {
                return "靠右行驶";
            }
            if (type == 12) {
                return "驶出环岛";
            } else if (type == 7) {
                return "向右后方行驶";
            } else if (type == 5) {
                return "向右前方行驶";
            } else {
                return "";
            }
        }
    }
}
