/*
 * Handles the config request's reply: it logs whether the request succeeded and, only on success,
 * passes the body to parseConfig, which may update the upload intervals and the server time
 * offset.
 */
package com.tencent.map.locussynchro;

import com.tencent.navi.surport.logutil.TLog;
import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;

class ConfigResultCallback implements NetManager.OnNetCallback {

    final TencentLocusSynchro synchro;

    ConfigResultCallback(TencentLocusSynchro synchro) {
        this.synchro = synchro;
    }

    @Override
    public void onNetResult(int commandId, NetResult result) {
        TLog.d("TencentLocusSynchro", 1, "doGetConfigTask result : " + result.success());
        if (result.success()) {
            synchro.parseConfig(result.getData());
        }
    }
}
