/*
 * Handles the pull request's reply. On success it passes the body to handlePullResponse, which
 * stores the pulled route, order and recent points and may notify the listener, and then logs the
 * body. On failure it only logs.
 */
package com.tencent.map.locussynchro;

import android.util.Log;

import com.tencent.navi.surport.logutil.TLog;
import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;

class PullLocationCallback implements NetManager.OnNetCallback {

    final TencentLocusSynchro synchro;

    PullLocationCallback(TencentLocusSynchro synchro) {
        this.synchro = synchro;
    }

    @Override
    public void onNetResult(int commandId, NetResult result) {
        TLog.d("TencentLocusSynchro", 1, "doPullLocationTask result : " + result.success());
        if (result.success()) {
            synchro.handlePullResponse(result.getData());
            Log.d("locationsys", "pull定位点成功,result ： " + result.getData());
        } else {
            Log.d("locationsys", "网络断开 doPullLocationTask 错误");
        }
    }
}
