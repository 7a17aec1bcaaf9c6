// Test shadow: Robolectric's legacy canvas copies a bitmap's pixel rows without clipping, so a bitmap drawn
// past the canvas's edge, which Android clips, throws there. This one leaves out what would not fit.
package shadow.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

@Implements(Canvas.class)
public class ShadowClippedCanvas extends ShadowLegacyCanvas {
    @Implementation
    @Override
    protected void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
        if (left + bitmap.getWidth() <= getWidth()) super.drawBitmap(bitmap, left, top, paint);
    }
}
