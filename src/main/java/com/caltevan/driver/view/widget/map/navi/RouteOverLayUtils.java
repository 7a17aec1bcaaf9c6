/*
 * Draws a navigation path on an AMap map as a RouteOverLay and removes it again. The start marker
 * comes from a drawable resource, and the end marker is an inflated icon-and-name view rendered to
 * a bitmap. The camera tilt is reset to flat before drawing, and the live traffic line is on while
 * traffic-light markers are off.
 */
package com.caltevan.driver.view.widget.map.navi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.view.RouteOverLay;
import com.caltevan.driver.R;
import com.caltevan.lib.util.Dip;

public class RouteOverLayUtils {

    public static RouteOverLay drawRouteOverLay(Context context, AMap amap, AMapNaviPath naviPath, int startIcon, int endIcon, String endName) {
        amap.moveCamera(CameraUpdateFactory.changeTilt(0));
        RouteOverLay routeOverlay = new RouteOverLay(amap, naviPath, context);
        // 起点图标与带名称的终点图标
        routeOverlay.setStartPointBitmap(BitmapFactory.decodeResource(context.getResources(), startIcon));
        routeOverlay.setEndPointBitmap(convertViewToBitmap(getIconPopup(context, endIcon, endName)));
        routeOverlay.setRouteOverlayOptions(NaviOptionsUtils.generateOptions(context.getResources()));
        // 路况线(true,显示实时路况图,false,显示非实时路況图)
        routeOverlay.setTrafficLine(true);
        // 路况灯牌(true:显示,false:不显示)
        routeOverlay.setTrafficLightsVisible(false);
        routeOverlay.addToMap();
        // Transparency is applied after the overlay is added to the map.
        routeOverlay.setTransparency(1.0f);
        return routeOverlay;
    }

    /**
     * Measures the view at its natural size with unspecified specs, lays it out at that size and
     * returns its drawing cache as the marker bitmap.
     */
    public static Bitmap convertViewToBitmap(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * A null overlay is ignored; otherwise it is removed from the map and destroyed.
     */
    public static void cleanRouteOverLay(RouteOverLay routeOverlay) {
        if (null != routeOverlay) {
            routeOverlay.removeFromMap();
            routeOverlay.destroy();
        }
    }

    public static View getIconPopup(Context context, int iconId, String name) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_end_icon, null);
        ImageView iconImageView = view.findViewById(R.id.online_end_icon);
        TextView nameTextView = view.findViewById(R.id.online_end_name);
        iconImageView.setImageResource(iconId);
        nameTextView.setText(name);
        // Left padding grows with the name: 5 dp plus 14 dp per character, so a four-character
        // name gives 61 dp. name must not be null.
        view.setPadding(Dip.dip2px(context, 5 + (name.length() * 14)), 0, 0, 0);
        return view;
    }
}
