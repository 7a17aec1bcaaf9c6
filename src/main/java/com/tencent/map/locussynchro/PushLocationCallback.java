/*
 * Handles the reply to one location upload. It keeps the exact batch of locations and orders that
 * was sent, so onPushLocationResult can keep that batch for retry if the request fails.
 */
package com.tencent.map.locussynchro;

import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;

import java.util.ArrayList;

class PushLocationCallback implements NetManager.OnNetCallback {

    final TencentLocusSynchro synchro;
    final ArrayList locations;
    final ArrayList orders;

    PushLocationCallback(TencentLocusSynchro synchro, ArrayList locations, ArrayList orders) {
        this.synchro = synchro;
        this.locations = locations;
        this.orders = orders;
    }

    @Override
    public void onNetResult(int commandId, NetResult result) {
        synchro.onPushLocationResult(result, locations, orders);
    }
}
