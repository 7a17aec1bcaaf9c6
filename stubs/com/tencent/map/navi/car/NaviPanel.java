// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.car): the panels laid over the navigation map.
// Panel 0 is the guidance panel (the app draws its own, see TNaviMap), panel 2 the enlarged intersection, shown
// here as a picture over the top of the map; a tap on it goes to the intersection click listeners.
package com.tencent.map.navi.car;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.map.navi.ui.car.EnlargedIntersectionView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps panel state in fields and draws only the enlarged intersection: showEnlargedIntersection
 * adds one FIT_XY ImageView to the parent the first time it gets a non-vector bitmap, sized to the
 * parent width minus the side margins with height from the aspect ratio, and
 * hideEnlargedIntersection removes it, so new margins or ratio take effect only on the next show.
 * Lane, turn, road and exit setters only store values that no method here draws.
 */
public class NaviPanel {
    private final Context context;
    private final CarNaviView parent;
    private final CopyOnWriteArrayList<EnlargedIntersectionView.OnIntersectionClickListener> listeners = new CopyOnWriteArrayList<>();
    private ImageView enlargedView;
    private int showing = -1;
    private boolean visible = true;
    private boolean nightMode;
    private Boolean gpsStatus = Boolean.TRUE;
    private Bitmap guidedLane;
    private boolean guidedLaneVisible = true;
    private Bitmap turnIcon;
    private Bitmap nextTurnIcon;
    private int nextRoadDistance;
    private String nextRoadName;
    private String exitInfo;
    private float enlargedAspectRatio = CarNaviView.ENLARGED_INTERSECTION_ASPECT_RATIO;
    private boolean enlargedProgressVisible = true;
    private int enlargedMarginRight, enlargedMarginBottom, enlargedMarginLeft;

    public NaviPanel(Context context, CarNaviView parent) {
        this.context = context;
        this.parent = parent;
    }

    public void setNightMode(boolean night) { nightMode = night; }
    public void setGpsStatus(Boolean good) { gpsStatus = good; }
    public void setGuidedLane(Bitmap bitmap) { guidedLane = bitmap; }
    public void setGuidedLaneVisible(boolean visible) { guidedLaneVisible = visible; }
    public void setTurnIcon(Bitmap icon) { turnIcon = icon; }
    public void setNextTurnIcon(Bitmap icon) { nextTurnIcon = icon; }
    public void setEnlargedAspectRatio(float ratio) { enlargedAspectRatio = ratio; }
    public void setEnlargedProgressVisible(boolean visible) { enlargedProgressVisible = visible; }
    public void showExitInfo(String text) { exitInfo = text; }
    public void hideExitInfo() { exitInfo = null; }

    public void setNextRoad(int distance, String name) {
        nextRoadDistance = distance;
        nextRoadName = name;
    }

    public void setEnlargedMargin(int right, int bottom, int left) {
        enlargedMarginRight = right;
        enlargedMarginBottom = bottom;
        enlargedMarginLeft = left;
    }

    /**
     * A negative value keeps the old margin; top is ignored, and panels other than 2 are left
     * unchanged.
     */
    public void updateLayoutMargin(int right, int bottom, int left, int top, int panel) {
        if (panel == 2) setEnlargedMargin(right < 0 ? enlargedMarginRight : right, bottom < 0 ? enlargedMarginBottom : bottom,
                left < 0 ? enlargedMarginLeft : left);
    }

    public void showPanel(int panel, boolean animated) {
        showing = panel;
    }

    public boolean isPanelShowing(int panel) {
        return visible && showing == panel;
    }

    public void setPanelVisible(boolean visible) {
        this.visible = visible;
        if (enlargedView != null) enlargedView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** vector: the picture is drawn by the map (an intersection overlay), so no bitmap is laid over it. */
    public void showEnlargedIntersection(Bitmap bitmap, boolean vector) {
        showing = 2;
        if (vector || bitmap == null) return;
        if (enlargedView == null) {
            enlargedView = new ImageView(context);
            enlargedView.setScaleType(ImageView.ScaleType.FIT_XY);
            enlargedView.setOnClickListener(v -> {
                for (EnlargedIntersectionView.OnIntersectionClickListener l : listeners) l.onIntersectionClick();
            });
            int width = parent.getWidth() > 0 ? parent.getWidth() - enlargedMarginLeft - enlargedMarginRight
                    : FrameLayout.LayoutParams.MATCH_PARENT;
            int height = width > 0 ? (int) (width / enlargedAspectRatio) : FrameLayout.LayoutParams.WRAP_CONTENT;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.leftMargin = enlargedMarginLeft;
            parent.addView(enlargedView, params);
        }
        enlargedView.setImageBitmap(bitmap);
        enlargedView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void hideEnlargedIntersection() {
        if (enlargedView != null) {
            parent.removeView(enlargedView);
            enlargedView = null;
        }
        showing = 0;
    }

    public void addIntersectionClickListener(EnlargedIntersectionView.OnIntersectionClickListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeIntersectionClickListener(EnlargedIntersectionView.OnIntersectionClickListener listener) {
        listeners.remove(listener);
    }

    public void release() {
        hideEnlargedIntersection();
        listeners.clear();
    }
}
