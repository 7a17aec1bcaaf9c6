// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.helper): the bubble view for a traffic notice on the map (text and distance).
package com.tencent.map.navi.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class TrafficBubbleViewHelper {
    public static View createView(Context context, String text, String distance) {
        TextView view = new TextView(context);
        view.setBackgroundColor(Color.WHITE);
        view.setTextColor(Color.BLACK);
        view.setPadding(16, 8, 16, 8);
        updateView(view, text, distance);
        return view;
    }

    public static void updateView(View view, String text, String distance) {
        if (view instanceof TextView) {
            ((TextView) view).setText(distance == null || distance.isEmpty() ? text : text + "  " + distance);
        }
    }
}
