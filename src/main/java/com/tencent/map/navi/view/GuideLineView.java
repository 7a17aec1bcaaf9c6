/*
 * Holds one horizontally centred ImageView, 48 dp tall, as a guide line and places it vertically
 * by setting its top margin. In mode 0 the top is a stored margin, 120 dp by default. In mode 1,
 * layoutGuideLine computes the top from the screen width, an aspect ratio and several bar sizes.
 * setGuideImage rounds the image corners by 4 dp.
 */
package com.tencent.map.navi.view;

import navi.sdk.common.util.RouteTimeUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class GuideLineView extends RelativeLayout {

    private ImageView guideLine;
    private int marginTop;
    private int guideHeight;
    private float aspectRatio;

    public GuideLineView(Context context,int margintopdp,float aspectRatio) {
        super(context);
        // -1 selects 120 dp; any other value is stored as given with no dp conversion and is later
        // used directly as a pixel top margin.
        if(margintopdp==-1){
            this.marginTop =  (int)RouteTimeUtils.dpToPx(getContext(),120);
        }else{
            this.marginTop = margintopdp;
        }
        guideHeight = (int)RouteTimeUtils.dpToPx(context,48);
        this.aspectRatio = aspectRatio;
        // Creates the line and places it at marginTop through mode 0.
        initGuideLine();
    }

    /**
     * 重新定位线的位置，参数为 -1 时使用默认值
     *
     * @param layoutmode 0 使用 marginTop，1 按传入的尺寸计算
     */
    public void layoutGuideLine(int layoutmode,int barVisibleBottomDp, int barVisibleTopDp, int barVisibleHeightDp, int GuideHeightDp) {
        if(guideLine == null){
            return;
        }
        if(layoutmode==0){
            setGuideLineTop(marginTop);
        }else if(layoutmode==1){
            // Each -1 argument falls back to this 10 dp pixel value, except the bar top, which
            // falls back to half of it.
            int defalutDp = (int) RouteTimeUtils.dpToPx(getContext(), 10);
            int mBottomMarginHeightDp = barVisibleBottomDp==-1?defalutDp:barVisibleBottomDp;
            int mBarVisibleHeightDp = barVisibleTopDp==-1?defalutDp/2:barVisibleTopDp;
            int mBarMinHeight = barVisibleHeightDp==-1?defalutDp:barVisibleHeightDp;
            int mGuideHeightDp = GuideHeightDp==-1?guideHeight:GuideHeightDp;
            // Example: screen width 1080, bottom 30, bar height 30, ratio 1.5 gives (1080 - 60) /
            // 1.5 = 680. A guide height equal to the default cancels out, so the top is 680 plus
            // the bar top value.
            float screenHeight = (RouteTimeUtils.getScreenWidth(getContext()) - (mBottomMarginHeightDp +  mBarMinHeight))/aspectRatio;
            int guideLineTop = (int) screenHeight + mBarVisibleHeightDp + mGuideHeightDp - guideHeight;
            setGuideLineTop(guideLineTop);
        }
    }

    //设置放大时的比例
    public void setEnlargedAspectRatio(float ratio){
        // Only affects the next mode 1 call to layoutGuideLine; the line is not moved here.
        this.aspectRatio = ratio;
    }

    public void setGuideLineTop(int top) {
        if (guideLine != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) guideLine.getLayoutParams();
            // A negative top is clamped to 0.
            lp.topMargin = Math.max(top, 0);
            guideLine.setLayoutParams(lp);
        }
    }

    public void setMarginTop(int marginTop){
        // Takes effect only at the next layoutGuideLine call in mode 0.
        this.marginTop = marginTop;
    }

    /**
     * A null bitmap clears the image.
     */
    public void setGuideImage(Bitmap bmp) {
        if (bmp != null) {
            float radius = RouteTimeUtils.dpToPx(getContext(), 4);
            Bitmap roundedCornerBitmap = RouteTimeUtils.getRoundedCornerBitmap(bmp, radius);
            guideLine.setImageBitmap(roundedCornerBitmap);
        } else {
            guideLine.setImageBitmap(null);
        }
    }

    //创建线,默认顶对齐
    private void initGuideLine() {
        if (guideLine == null) {
            guideLine = new ImageView(getContext());
            guideLine.setScaleType(ImageView.ScaleType.FIT_XY);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, guideHeight);
            lp.addRule(CENTER_HORIZONTAL, TRUE);
            addView(guideLine, lp);
            // Mode 0 ignores the other arguments.
            layoutGuideLine(0,-1,-1,-1,guideHeight);
        }
    }


}
