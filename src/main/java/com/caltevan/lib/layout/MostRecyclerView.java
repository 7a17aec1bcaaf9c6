/*
 * RecyclerView that always measures itself to the height of all its items.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MostRecyclerView extends RecyclerView {

    public MostRecyclerView(Context context) {
        super(context);
    }

    public MostRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MostRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        // AT_MOST with a very large size lets the layout grow to its full content height. Shifting
        // right by 2 keeps the value within MeasureSpec's 30 size bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

}
