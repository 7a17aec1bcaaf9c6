/*
 * Vertical drag control for map zoom, built from an inflated layout with a zoom button and a guide
 * line. onInterceptTouchEvent claims every touch so that the gesture is handled in onTouchEvent. A
 * press is accepted only near the vertical centre. Each move turns the finger's distance from the
 * centre into a zoom value, reports the change since the previous move to OnZoomChangeListener,
 * and moves the button under the finger. Releasing resets the running value and hides the line.
 */
package com.tencent.map.navi.ui.car;

import navi.sdk.common.util.ThemeUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.map.navisdk.R;

public class SeekZoomController extends RelativeLayout {
	private View lineView;
	
	private int oldY;
	private int fristY;
	private ImageView zoomButton ;
	 
	/**
	 * Height divided by 200 in integer math, recomputed on every touch event; it is 0 for views
	 * shorter than 200px.
	 */
	private int zoomDivider;
	private static  String TAG = "SeekZoomController";
	private OnZoomChangeListener onZoomChangeListener;
	/**
	 * Zoom value reported as of the previous move, so each callback delivers only the increment
	 * and the increments of one drag add up to the current offset.
	 */
	private float lastZoom = 0f;;
	private Context mContext;
	public SeekZoomController(Context context) {
		super(context);
		this.mContext=context;
		init();
	}
	private void init(){
		RelativeLayout.inflate(mContext, R.layout.zoom_layout, this);
		lineView = findViewById(R.id.zoom_controllor_line);
		zoomButton  = (ImageView) findViewById(R.id.zoom_button);
	}
	
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Log.d(TAG, "-------------ACTION_DOWN Y : " + ev.getY());
			break;
		case MotionEvent.ACTION_UP:
			Log.d(TAG, "++++++++++++++++ACTION_UP Y : " + ev.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			Log.d(TAG, ">>>>>>>>>>>>> ACTION_MOVE Y : " + ev.getY());
			break;
		case MotionEvent.ACTION_CANCEL:
		default:
			break;
		}
		// Returning true on every action sends all touches to this view's onTouchEvent instead of
		// to its children; the switch above only logs.
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getY();
		int height = getHeight();
		zoomDivider = height/200;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:			
			// The accepted band is the button width, centred on the middle of the view; a press
			// outside it returns false and the rest of that gesture is not delivered here.
			if(y < ((height/2)-zoomButton.getWidth()/2) || y> ((height/2)+zoomButton.getWidth()/2)){
				return false;
			}
			fristY = y;
			lineView.setVisibility(VISIBLE);
			break;
		case MotionEvent.ACTION_UP:
			// The running value returns to 0, so the next drag is measured from the centre again.
			lastZoom = 0;
			lineView.setVisibility(GONE);
			break;
		case MotionEvent.ACTION_MOVE:
			float currentZoom = 0;
			// Example: height 800 gives a divider of 4; a finger at y = 200 gives (400 - 200) / 4
			// / 20 = 2.5. Dragging above the centre gives positive values, below it negative ones,
			// and a divider of 0 keeps the value at 0.
			float zoomDivider2 = (height/2-y);
			if( zoomDivider != 0 ){
				currentZoom = zoomDivider2 /zoomDivider/20;
			}
			if(onZoomChangeListener != null){
				// Zero deltas are not reported.
				if(currentZoom != lastZoom){
					onZoomChangeListener.onZoomBy(currentZoom - lastZoom);
				}
			}
			
			Log.d(TAG, "zoom : " + currentZoom + " zoomBy : " + (currentZoom- lastZoom));
			lastZoom = currentZoom;
			// Places the button directly with layout so its top sits half a button width above the
			// finger, without requesting a new layout pass.
			zoomButton.layout(0, y - zoomButton.getWidth()/2, zoomButton.getWidth(), y - zoomButton.getWidth()/2 + zoomButton.getHeight());
			oldY = y;
			break;
		case MotionEvent.ACTION_CANCEL:
		default:
			break;
		}

		return true;
	}
	
	/**
	 * Reloads the button image and the line color through ThemeUtils, so it must be called again
	 * after a theme change.
	 */
	public void refreshUI(){
		zoomButton.setImageResource(ThemeUtils.resolveDrawable(mContext, R.drawable.car_navi_zoom));
		lineView.setBackgroundColor(getResources().getColor(ThemeUtils.resolveColor(mContext, R.color.tencent_car_navi_text)));
	}
	
	
	public void setOnZoomChangeListener(OnZoomChangeListener onZoomChangeListener){
		this.onZoomChangeListener = onZoomChangeListener;
	}
	public interface OnZoomChangeListener{
		public void onZoomBy(float delta);
	}
	public SeekZoomController(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext=context;
		init();
	}
	public SeekZoomController(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext=context;
		init();
	}
}
