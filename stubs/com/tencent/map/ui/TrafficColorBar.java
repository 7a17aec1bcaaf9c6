// Stand-in for the Tencent navigation SDK UI (com.tencent.map.ui): the vertical route bar of the guidance panel.
// Bottom is the start, top the destination; the travelled part is drawn grey, the rest in the colour of its traffic
// state (0 clear green, 1 slow yellow, 2 jammed red, 3 heavy dark red), with the car icon's box at the boundary.
package com.tencent.map.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class TrafficColorBar extends View {
    private static final int[] COLORS = {0xFF00B85C, 0xFFFFC000, 0xFFF5222D, 0xFF9E1B1B};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<TrafficItem> items = new ArrayList<>();
    private int pointCount;
    private int totalDistance;
    private int leftDistance;
    private int carWidth;
    private int carHeight;

    public TrafficColorBar(Context context) {
        this(context, null);
    }

    public TrafficColorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCarIcon(int width, int height) {
        carWidth = width;
        carHeight = height;
        invalidate();
    }

    public void onUpdateNavigationData(NavigationData data) {
        if (data == null) return;
        leftDistance = data.getLeftDistance();
        if (leftDistance > totalDistance) totalDistance = leftDistance;
        invalidate();
    }

    public void onUpdateTraffic(RouteTrafficStatus status) {
        invalidate();
    }

    public void onUpdateTraffic(String routeId, int startIndex, int endIndex, ArrayList<LatLng> points,
                                ArrayList<TrafficItem> traffic, boolean refresh) {
        items = traffic == null ? new ArrayList<>() : traffic;
        pointCount = points == null ? 0 : points.size();
        if (refresh) totalDistance = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        if (h <= 0) return;
        paint.setColor(COLORS[0]);
        canvas.drawRect(0, 0, w, h, paint);
        int last = Math.max(pointCount - 1, 1);
        for (TrafficItem item : items) {
            int state = Math.max(0, Math.min(item.getTraffic(), COLORS.length - 1));
            paint.setColor(COLORS[state]);
            canvas.drawRect(0, h - h * item.getToIndex() / last, w, h - h * item.getFromIndex() / last, paint);
        }
        float passed = totalDistance <= 0 ? 0 : h * (totalDistance - leftDistance) / totalDistance;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, h - passed, w, h, paint);
        if (carHeight > 0) {
            paint.setColor(Color.WHITE);
            float cx = w / 2, cy = h - passed;
            canvas.drawRect(cx - carWidth / 2f, cy - carHeight / 2f, cx + carWidth / 2f, cy + carHeight / 2f, paint);
        }
    }
}
