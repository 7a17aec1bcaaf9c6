// Stand-in for a navigation SDK internal (navi.sdk.common.util): day/night resources. In night mode a resource
// NAME is replaced by NAME_night when the app has one.
package navi.sdk.common.util;

import android.content.Context;
import android.content.res.Resources;

public class ThemeUtils {
    public static boolean nightMode;

    public static int getThemeColorRes(Context context, int resId) {
        return themed(context, resId, "color");
    }

    public static int getThemeDrawableRes(Context context, int resId) {
        return themed(context, resId, null);
    }

    public static int resolveColor(Context context, int resId) {
        return getThemeColorRes(context, resId);
    }

    public static int resolveDrawable(Context context, int resId) {
        return getThemeDrawableRes(context, resId);
    }

    private static int themed(Context context, int resId, String type) {
        if (!nightMode || resId == 0) return resId;
        try {
            Resources res = context.getResources();
            int night = res.getIdentifier(res.getResourceEntryName(resId) + "_night",
                    type != null ? type : res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            return night != 0 ? night : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }
}
