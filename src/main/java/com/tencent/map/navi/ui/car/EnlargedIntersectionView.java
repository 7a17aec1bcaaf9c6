/*
 * Builds a navigation panel with two parts: a dark strip holding a distance progress bar, the
 * remaining distance, a turn icon and the next road name, and below it an optional enlarged
 * junction bitmap scaled to the panel size. updateProgress feeds the strip. It restarts the total
 * distance whenever the road name changes and passes remaining/total to ProgressBarView.
 * showEnlargedBitmap creates or removes the image view and hands bitmaps to setEnlargedBitmap,
 * which scales, rounds and recycles them. panelWidth and panelHeight are shared by the layout and
 * the scaling, and setPanelRegionMargin recomputes them from the screen width and aspectRatio.
 */
package com.tencent.map.navi.ui.car;

import navi.sdk.common.util.RouteTimeUtils;
import navi.sdk.internal.util.ViewIdUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class EnlargedIntersectionView extends RelativeLayout {
    private ProgressBarView progressBar;
    private RelativeLayout containerLayout;
    private TextView distanceText;
    private ImageView iconView;
    private TextView roadText;
    private ImageView enlargedImage;
    private String roadName;
    /**
     * Distance at the first update for the current road name. It is the denominator of the
     * progress ratio.
     */
    private int totalDistance;
    private int remainingDistance;
    /**
     * Last scaled and rounded bitmap shown in enlargedImage. showEnlargedBitmap recycles it when
     * it receives a null bitmap.
     */
    private Bitmap enlargedBitmap = null;
    /**
     * Copy-on-write, so listeners may add or remove themselves while a click is being dispatched.
     */
    private CopyOnWriteArrayList<OnIntersectionClickListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Width divided by height of the enlarged image, so panelHeight = panelWidth / aspectRatio.
     */
    private float aspectRatio;
    private int panelWidth;
    private int panelHeight;
    private final int intersectionHeight;
    private final int enlargedTop;
    private boolean nightMode;
    private int containerId;
    /**
     * Strip height used for the container and progress bar layout params at creation. setExpanded
     * switches it between intersectionHeight and 0.
     */
    private int visibleIntersectionHeight;
    private boolean expanded = true;

    public EnlargedIntersectionView(Context context, float aspectRatio) {
        super(context);
        // The panel spans the screen minus 10dp on each side. For example, a 1080px screen at
        // density 3 gives 1080 - 60 = 1020 px, and aspectRatio 1.5 then gives a 680 px tall image.
        this.panelWidth = RouteTimeUtils.getScreenWidth(context)
                - ((int) RouteTimeUtils.dp2px(context, 20.0f));
        this.aspectRatio = aspectRatio;
        this.panelHeight = (int) (this.panelWidth / this.aspectRatio);
        this.intersectionHeight = (int) RouteTimeUtils.dp2px(context, 48.0f);
        this.enlargedTop = (int) RouteTimeUtils.dp2px(context, 5);
        this.visibleIntersectionHeight = this.intersectionHeight;
        // initViews depends on the sizes computed above, because it lays out the strip and calls
        // setPanelRegionMargin.
        initViews(context);
    }

    private void removeEnlargedImage() {
        if (enlargedImage != null) {
            removeView(enlargedImage);
            enlargedImage = null;
        }
    }

    /**
     * Splits the formatted distance into a number and a unit: the number gets 27sp and the unit
     * 17sp, both white and bold. For example, "350米" ends with 米, giving firstLength 3 and
     * secondLength 4, while "1.2公里" gives 3 and 5. Text that does not end in 米 is expected to
     * contain 公里.
     */
    private void updateDistanceText() {
        String distanceStr = RouteTimeUtils.formatDistance(remainingDistance, false);
        distanceStr = String.format(Locale.getDefault(), "%s", distanceStr);

        //设置不同的字体大小和样式
        int firstLength = 0;
        int secondLength = 0;
        if (distanceStr.endsWith("米")) {
            firstLength = distanceStr.indexOf("米");
            secondLength = firstLength + 1;
        } else {
            firstLength = distanceStr.indexOf("公里");
            secondLength = firstLength + 2;
        }

        SpannableString spannableAll = new SpannableString(distanceStr);
        spannableAll.setSpan(new AbsoluteSizeSpan(27, true), 0, firstLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableAll.setSpan(new ForegroundColorSpan(Color.WHITE), 0, firstLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableAll.setSpan(new StyleSpan(Typeface.BOLD), 0, firstLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableAll.setSpan(new AbsoluteSizeSpan(17, true), firstLength, secondLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableAll.setSpan(new ForegroundColorSpan(Color.WHITE), firstLength, secondLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableAll.setSpan(new StyleSpan(Typeface.BOLD), firstLength, secondLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //修改左边文字
        distanceText.setText(spannableAll);
    }

    /**
     * Prefixes the road name with "进入 ". The first 2 characters get translucent white; the rest
     * (the space and the road name) get white bold, all at 17sp.
     */
    private void updateRoadText() {
        String descriptionStr = "进入 ";
        String roadNameStr = String.format(Locale.getDefault(), "%s", roadName);
        descriptionStr += roadNameStr;

        //设置不同的字体大小和样式
        int descriptionLength = 2;
        int roadNameLength = descriptionStr.length();
        SpannableString spannableAll = new SpannableString(descriptionStr);

        spannableAll.setSpan(new AbsoluteSizeSpan(17, true), 0, descriptionLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableAll.setSpan(new ForegroundColorSpan(Color.parseColor("#66FFFFFF")), 0, descriptionLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableAll.setSpan(new StyleSpan(Typeface.BOLD), 0, descriptionLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableAll.setSpan(new AbsoluteSizeSpan(17, true), descriptionLength, roadNameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableAll.setSpan(new ForegroundColorSpan(Color.WHITE), descriptionLength, roadNameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableAll.setSpan(new StyleSpan(Typeface.BOLD), descriptionLength, roadNameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        roadText.setText(spannableAll);
    }

    public void onEnlargedBitmapChanged(Bitmap newBitmap) {
    }

    /**
     * Scales the source to panelWidth x panelHeight and rounds it with an 8dp radius into
     * enlargedBitmap. The finally block recycles the source and the intermediate bitmap, doing so
     * only while the view is visible, and through recycleBitmap it clears the image view first. On
     * OutOfMemoryError the method returns after that cleanup, leaving the view empty. On other
     * exceptions enlargedBitmap becomes null and the view is cleared.
     */
    private void setEnlargedBitmap(Bitmap originBitmap) {
        Bitmap bitmap = null;
        try {
            bitmap = RouteTimeUtils.scaleBitmap(originBitmap, panelWidth, panelHeight);
            float radius = RouteTimeUtils.dp2px(getContext(), 8);
            enlargedBitmap = RouteTimeUtils.roundCorners(bitmap, new float[]{0, 0, 0, 0, radius, radius, radius, radius});
        } catch (OutOfMemoryError oom) {
            return;
        } catch (Exception e) {
            e.printStackTrace();
            enlargedBitmap = null;
        } finally {
            recycleBitmap(originBitmap);
            recycleBitmap(bitmap);
        }

        if (enlargedBitmap != null && !enlargedBitmap.isRecycled()) {
            // FIT_XY, because the bitmap already has the panel size; the view was created with
            // CENTER_CROP.
            enlargedImage.setScaleType(ImageView.ScaleType.FIT_XY);
            enlargedImage.setImageBitmap(enlargedBitmap);
        } else {
            enlargedImage.setImageBitmap(null);
        }
    }

    public void removeListener(OnIntersectionClickListener listener) {
        if (listener == null) {
            return;
        }

        listeners.remove(listener);
    }

    public void setIconBitmap(Bitmap bitmap) {
        iconView.setImageBitmap(bitmap);
    }

    public void onRoadNameChanged(String roadName) {
    }

    public int getEnlargedTop() {
        return enlargedTop;
    }

    public int getIntersectionProgressHeight() {
        return intersectionHeight;
    }

    /**
     * Image height plus strip height plus the 5dp top gap, or 0 while not VISIBLE. For example, at
     * density 3: 680 + 144 + 15 = 839 px.
     */
    public int getPanelHeightWithTop() {
        if (getVisibility() != VISIBLE) {
            return 0;
        }
        return this.panelHeight + this.intersectionHeight + (int) RouteTimeUtils.dp2px(getContext(), 5);
    }

    public void setDayNightMode(boolean nightMode) {
        // Rebuilds the background only on a change. initViews builds the day background because
        // nightMode starts false.
        if (this.nightMode != nightMode) {
            this.nightMode = nightMode;
            containerLayout.setBackgroundDrawable(createBackground(nightMode));
        }
    }

    /**
     * Only stores the ratio. panelWidth, panelHeight and the image size change on the next
     * setPanelRegionMargin call.
     */
    public void setEnlargedIntersectionAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * @param params left, top and right margin; -1 keeps the default
     */
    public void setPanelRegionMargin(int... params) {
        // Exactly three values are required; any other count is ignored.
        if (params == null || params.length != 3) {
            return;
        }

        int left = params[0];
        int top = params[1];
        int right = params[2];
        // The cast expects FrameLayout.LayoutParams. When no params are set yet, MATCH_PARENT by
        // WRAP_CONTENT ones are created.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int horizontal = (int) RouteTimeUtils.dp2px(getContext(), 10.0f);
        int width = RouteTimeUtils.getScreenWidth(getContext());
        // A given margin is applied and subtracted from the screen width. A -1 leaves that margin
        // untouched but still reserves 10dp for that side. For example, left 30 and right -1 on a
        // 1080px screen at density 3 give 1080 - 30 - 30 = 1020.
        if (left != -1) {
            layoutParams.leftMargin = left;
            width -= layoutParams.leftMargin;
        } else {
            width -= horizontal;
        }

        if (right != -1) {
            layoutParams.rightMargin = right;
            width -= layoutParams.rightMargin;
        } else {
            width -= horizontal;
        }

        panelWidth = width;
        panelHeight = (int) (panelWidth / aspectRatio);
        // Has no effect until the image view exists, as is the case during construction.
        resizeEnlargedImage(panelWidth, panelHeight);
        if (top != -1) {
            layoutParams.topMargin = top;
        }
        setLayoutParams(layoutParams);
    }

    /**
     * Replaces the click listener on each call. The listener notifies every registered listener in
     * insertion order.
     */
    private void bindEnlargedClick() {
        if (enlargedImage != null) {
            enlargedImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (OnIntersectionClickListener listener : listeners) {
                        listener.onIntersectionClick();
                    }
                }
            });
        }
    }

    public void onPanelHidden() {
    }

    public void addListener(OnIntersectionClickListener listener) {
        // Null and duplicate listeners (judged by equals) are ignored.
        if (listener != null && listeners.indexOf(listener) == -1) {
            listeners.add(listener);
        }
    }

    public void setGPSSignal(Boolean isGPSStrong) {

    }

    /**
     * Only toggles the strip's visibility; the heights in the layout params set by initViews stay
     * as they are.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        this.visibleIntersectionHeight = expanded ? intersectionHeight : 0;

        // 使用可见的背景layout
        if (expanded && containerLayout != null) {
            containerLayout.setVisibility(VISIBLE);
        } else if (containerLayout != null) {
            containerLayout.setVisibility(GONE);
        }
    }

    /**
     * 添加大路口放大图
     *
     * @param enlarged         大路口放大图
     * @param hasEnlargedImage 是否含有大路口放大图
     */
    public void showEnlargedBitmap(final Bitmap enlarged, final boolean hasEnlargedImage) {
        // A null bitmap recycles the current one, which also clears the view. Then, if
        // hasEnlargedImage is true, an empty image slot is kept; otherwise the view is removed.
        if (enlarged == null) {
            recycleBitmap(enlargedBitmap);
            if (hasEnlargedImage) {
                ensureEnlargedImage();
                bindEnlargedClick();
            } else {
                removeEnlargedImage();
            }
            return;
        }

        // A recycled bitmap cannot be drawn, so it is ignored and the current image stays.
        if (enlarged.isRecycled()) {
            return;
        }

        // The view must exist before setEnlargedBitmap is called, because that method writes into
        // it without a null check.
        ensureEnlargedImage();
        bindEnlargedClick();
        setEnlargedBitmap(enlarged);
    }

    public void updateProgress(int remainingDistance, String roadName) {
        this.remainingDistance = remainingDistance;
        // The first call, or a new road name, restarts the total so that progress runs from 1 down
        // toward 0 for each road.
        if (this.roadName == null || !this.roadName.equals(roadName)) {
            totalDistance = this.remainingDistance;
        }
        this.roadName = roadName;

        updateDistanceText();
        updateRoadText();

        if (progressBar != null) {
            progressBar.setVisibility(VISIBLE);
            // Fraction of distance left; ProgressBarView draws 1 minus it. For example, a total of
            // 500 with 200 remaining gives 0.4, so the bar fills 60% of the width.
            float progress = (this.remainingDistance * 1.0f) / (totalDistance * 1.0f);
            progressBar.setProgress(progress);
        }
    }

    private void initViews(Context context) {
        this.containerLayout = new RelativeLayout(context);
        // The id lets ensureEnlargedImage place the image BELOW the strip.
        this.containerId = ViewIdUtils.generateViewId();
        containerLayout.setId(containerId);
        containerLayout.setBackgroundDrawable(createBackground(nightMode));
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, visibleIntersectionHeight);
        addView(containerLayout, containerParams);
        int margin = (int) RouteTimeUtils.dp2px(context, 10.0f);
        // Applies 10dp side margins and the 5dp top gap, and derives the panel size. The image
        // view does not exist yet, so nothing is resized.
        setPanelRegionMargin(margin, enlargedTop, margin);

        progressBar = new ProgressBarView(getContext());
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, visibleIntersectionHeight);
        // Stays hidden until the first updateProgress call.
        progressBar.setVisibility(INVISIBLE);

        containerLayout.addView(progressBar, progressParams);

        distanceText = new TextView(context);
        distanceText.setMaxLines(1);
        distanceText.setEllipsize(TextUtils.TruncateAt.END);
        distanceText.setIncludeFontPadding(false);

        int distanceTextId = ViewIdUtils.generateViewId();
        distanceText.setId(distanceTextId);
        RelativeLayout.LayoutParams distanceParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        distanceParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The row runs left to right: distance text, the 24dp icon to its right, then the road
        // text aligned to the icon's bottom.
        distanceParams.leftMargin = (int) RouteTimeUtils.dp2px(context, 41);
        containerLayout.addView(distanceText, distanceParams);

        iconView = new ImageView(context);
        int iconViewId = ViewIdUtils.generateViewId();
        iconView.setId(iconViewId);
        int iconWidth = (int) RouteTimeUtils.dp2px(context, 24);
        int iconHeight = (int) RouteTimeUtils.dp2px(context, 24);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
        iconParams.addRule(RelativeLayout.RIGHT_OF, distanceTextId);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconParams.leftMargin = (int) RouteTimeUtils.dp2px(context, 4);
        iconParams.rightMargin = iconParams.leftMargin;
        containerLayout.addView(iconView, iconParams);

        roadText = new TextView(context);
        roadText.setMaxLines(1);
        roadText.setEllipsize(TextUtils.TruncateAt.END);
        roadText.setIncludeFontPadding(false);

        int roadTextId = ViewIdUtils.generateViewId();
        roadText.setId(roadTextId);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.RIGHT_OF, iconViewId);
        textParams.addRule(RelativeLayout.ALIGN_BOTTOM, iconViewId);
        textParams.rightMargin = margin;
        containerLayout.addView(roadText, textParams);
        if (!expanded) {
            containerLayout.setVisibility(GONE);
        }
    }

    private void ensureEnlargedImage() {
        if (enlargedImage == null) {
            enlargedImage = new ImageView(getContext());
            enlargedImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, panelHeight);
            imageParams.addRule(RelativeLayout.BELOW, containerId);
            imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            addView(enlargedImage, imageParams);
        }
    }

    private void resizeEnlargedImage(int w, int h) {
        if (enlargedImage != null) {
            LayoutParams params = (LayoutParams) enlargedImage.getLayoutParams();
            params.height = h;
            params.width = w;
            enlargedImage.setLayoutParams(params);
        }
    }

    private GradientDrawable createBackground(boolean nightMode) {
        int intersectionColor = nightMode ? Color.parseColor("#000000") : Color.parseColor("#3C3F46");
        float radius = RouteTimeUtils.dp2px(getContext(), 8);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the top corners
        // are rounded, by 8dp.
        bg.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        bg.setColor(intersectionColor);
        return bg;
    }

    /**
     * Clears the image view first so it never draws a recycled bitmap, then recycles only while
     * this view is VISIBLE. Exceptions are printed and swallowed.
     */
    private void recycleBitmap(Bitmap bitmap) {
        try {
            if (enlargedImage != null) {
                enlargedImage.setImageBitmap(null);
            }

            // 界面隐藏时不回收位图，等待系统自动回收
            if (bitmap != null && !bitmap.isRecycled()) {
                if (getVisibility() == View.VISIBLE) {
                    bitmap.recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnIntersectionClickListener {
        void onIntersectionClick();
    }
}
