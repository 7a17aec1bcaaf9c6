// Stand-in for the native part of the Tencent map SDK's MapView under Robolectric: the served MapView loads
// libtxmapengine in its static initializer and draws through it, which cannot run here. This shadow skips the
// library and the engine and gives the view a FakeTencentMap; everything else of the SDK is the served code.
// Enabled for all tests by src/test/resources/robolectric.properties (shadows + instrumentedPackages).
package shadow.tencentmap;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(value = MapView.class, isInAndroidSdk = false)
public class ShadowMapView extends ShadowViewGroup {
    private final FakeTencentMap fake = new FakeTencentMap();
    private int[] padding = new int[4];

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void __constructor__(Context context, TencentMapOptions options) {
    }

    @Implementation
    protected void __constructor__(Context context, AttributeSet attrs) {
    }

    @Implementation
    protected void __constructor__(Context context, AttributeSet attrs, TencentMapOptions options) {
    }

    @Implementation
    protected void __constructor__(Context context, AttributeSet attrs, int defStyle) {
    }

    @Implementation
    protected void __constructor__(Context context, AttributeSet attrs, int defStyle, TencentMapOptions options) {
    }

    /** The map of this view, with what was put on it. */
    public FakeTencentMap getFakeMap() {
        return fake;
    }

    @Implementation
    protected TencentMap getMap() {
        return fake.getMap();
    }

    @Implementation
    protected TencentMap getMap(TencentMapOptions options) {
        return fake.getMap();
    }

    @Implementation protected void onStart() { }
    @Implementation protected void onResume() { }
    @Implementation protected void onPause() { }
    @Implementation protected void onRestart() { }
    @Implementation protected void onStop() { }
    @Implementation protected void onDestroy() { }
    @Implementation protected void setOnTop(boolean onTop) { }
    @Implementation protected void onSurfaceChanged(Object surface, int width, int height) { }

    @Implementation
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        fake.width = w;
        fake.height = h;
    }

    @Implementation
    protected void setMapPadding(int left, int top, int right, int bottom) {
        padding = new int[]{left, top, right, bottom};
    }

    @Implementation
    protected int[] getMapPadding() {
        return padding;
    }
}
