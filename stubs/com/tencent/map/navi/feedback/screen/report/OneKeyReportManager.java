// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.feedback): the one-key problem report; there is no report service, so the driver is told so.
package com.tencent.map.navi.feedback.screen.report;

import android.app.Activity;
import android.widget.Toast;

public class OneKeyReportManager {
    private static final OneKeyReportManager INSTANCE = new OneKeyReportManager();

    public static OneKeyReportManager getInstance() {
        return INSTANCE;
    }

    public void showOneKeyReportDialog(Activity activity) {
        Toast.makeText(activity, "上报服务不可用", Toast.LENGTH_SHORT).show();
    }
}
