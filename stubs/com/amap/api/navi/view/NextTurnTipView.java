// Stand-in for the AMap navigation SDK (com.amap.api.navi.view.NextTurnTipView): the next-turn sign. The SDK's
// turn pictures are not available; the view keeps the turn type as its image level.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NextTurnTipView extends ImageView {
    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconType(int iconType) {
        setImageLevel(iconType);
    }
}
