/*
 * Logs the result of the route upload request and, only on success, passes the body to
 * onPushRouteResult. That method checks the reply status and posts a success or failure message
 * for the listener, so a failed request reaches no listener.
 */
package com.tencent.map.locussynchro;

import android.util.Log;

import com.tencent.navi.surport.logutil.TLog;
import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;

class PushRouteCallback implements NetManager.OnNetCallback {

    final TencentLocusSynchro synchro;

    PushRouteCallback(TencentLocusSynchro synchro) {
        this.synchro = synchro;
    }

    @Override
    public void onNetResult(int commandId, NetResult result) {
        TLog.d("TencentLocusSynchro", 1, "doPushRouteTask result : " + result.success());
        if (result.success()) {
            synchro.onPushRouteResult(result.getData());
            Log.d("locationsys", "上传路线成功,result ： " + result.getData());
        }
    }
}
