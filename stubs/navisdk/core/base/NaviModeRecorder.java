// Stand-in for a navigation SDK internal (navisdk.core.base): remembers the navigation map mode last chosen.
package navisdk.core.base;

import com.tencent.map.navi.car.NaviMode;

public class NaviModeRecorder {
    private static NaviMode naviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;

    public static void setNaviMode(NaviMode mode) {
        if (mode != null) naviMode = mode;
    }

    public static NaviMode getNaviMode() {
        return naviMode;
    }
}
