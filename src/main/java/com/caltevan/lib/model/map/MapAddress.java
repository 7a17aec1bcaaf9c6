/*
 * Bottom panel with a list of addresses that the user can expand or collapse by tapping or swiping
 * on a bar. The expanded flag, the two heights and the recorded touch points are shared between
 * the touch and click listeners and updateLayout. The touch listener sees each gesture first and
 * may toggle the panel and set swiped; the click listener then skips that same gesture. setMax
 * supplies the heights and the starting state. showAddress fills the MapItem row and colors its
 * icon.
 */
package com.caltevan.lib.model.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.R;

public class MapAddress extends LinearLayout{

    public RecyclerView recyclerView;
    private RelativeLayout root;
    private FrameLayout bar;
    private MapItem mapItem;
    private Context context;
    private LocationIcon locationIcon;
    /**
     * True while the list uses expandedHeight. It is changed by a tap or a vertical swipe on the
     * bar, and by setMax.
     */
    private boolean expanded = false;
    private LinearLayout areaLayout;

    /**
     * List heights in pixels, used by updateLayout. Both stay 0 until setMax sets them.
     */
    int collapsedHeight;
    int expandedHeight;

    /**
     * Y of the last ACTION_DOWN and the last ACTION_UP on the bar. swiped records that a swipe
     * already toggled the panel, so the click that ends the same gesture is ignored.
     */
    float downY = 0;
    float upY = 0;
    boolean swiped = false;

    public MapAddress(Context context) {
        super(context);
        initView(context);
    }

    public MapAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.model_lib_nap_address,this,true);

        recyclerView = findViewById(R.id.map_address_recycler);
        root = findViewById(R.id.map_address_root);
        bar = findViewById(R.id.map_address_bar);
        locationIcon = findViewById(R.id.map_address_location);
        mapItem = findViewById(R.id.map_address_map_item);
        areaLayout = findViewById(R.id.map_address_area_layout);

        mapItem.setIconText(R.string.icon_location_1);

        initBarListeners();

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Sizes the list to the height for the current state. The expanded state also darkens the root
     * background and hides the location icon; the collapsed state clears the background and shows
     * the icon.
     */
    private void updateLayout() {
        LinearLayout.LayoutParams params;
        if (expanded) {
            params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, expandedHeight);
            root.setBackgroundResource(R.color.trans_40);
            locationIcon.setVisibility(GONE);
        } else {
            params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, collapsedHeight);
            root.setBackgroundResource(R.color.trans_0);
            locationIcon.setVisibility(VISIBLE);
        }
        recyclerView.setLayoutParams(params);
    }

    /**
     * Wires the bar so a swipe of at least 20 pixels, or a plain tap, toggles the panel.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initBarListeners(){
        bar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A swipe that toggled the panel is followed by this click for the same gesture.
                // Clearing the flag and returning keeps the tap from undoing the swipe.
                if (swiped) {
                    swiped = false;
                    return;
                }
                expanded = !expanded;
                updateLayout();
            }
        });
        bar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN sets both points to the same Y, so during ACTION_MOVE the difference
                // is 0 and only ACTION_UP can reach the thresholds below.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    downY = event.getY();
                    upY = event.getY();
                    swiped = false;
                }
                if(event.getAction() == MotionEvent.ACTION_UP){
                    upY = event.getY();
                }
                Log.e("Point","upPointY:"+upY+"--downPointY:"+downY);
                // Y grows downward, so a negative difference means an upward swipe. Example: down
                // at 300 and up at 270 gives -30, which is at most -20, so a collapsed panel
                // expands. A drag from 270 to 300 gives +30 and collapses an expanded panel. Moves
                // shorter than 20 pixels change nothing here and are left to the click listener.
                if(upY - downY <= -20 && !expanded){
                    expanded = true;
                    swiped = true;
                    updateLayout();
                }
                if(upY - downY >= 20 && expanded){
                    expanded = false;
                    swiped = true;
                    updateLayout();
                }
                // Returning false lets the bar handle the event as usual, and that handling is
                // what delivers the click listener above.
                return false;
            }
        });
    }

    public void hideAreaView(){
        areaLayout.setVisibility(GONE);
    }

    public void setChoiceLocationListener(OnClickListener onClickListener){
        mapItem.setOnClickListener(onClickListener);
    }

    public void setLocationClick(OnClickListener clickListener){
        locationIcon.setOnClickListener(clickListener);
    }

    /**
     * Sets both heights and the starting state, then applies them at once. It should run before
     * the user can toggle the bar, since both heights are 0 until then.
     */
    public void setMax(boolean isExpand, int collapsedHeight, int expandedHeight) {
        this.expanded = isExpand;
        this.collapsedHeight = collapsedHeight;
        this.expandedHeight = expandedHeight;
        updateLayout();
    }

    /**
     * isDelay picks the icon color: red_3 when true, light_grey otherwise.
     */
    public void showAddress(String name, String address, boolean isDelay) {
        mapItem.setName(name);
        mapItem.setAddress(address);
        if(isDelay){
            mapItem.setIconTextColor(ContextCompat.getColor(context,R.color.red_3));
        }else{
            mapItem.setIconTextColor(ContextCompat.getColor(context,R.color.light_grey));
        }
    }
}
