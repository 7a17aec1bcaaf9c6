/*
 * Runs on the looper it is given and turns TencentLocusSynchro's message codes into work. Request
 * codes call dispatchRequest, the pull and push timer codes repost themselves to form periodic
 * loops, and result codes are forwarded to the listener. It reads and writes the synchro's
 * package-visible fields directly rather than keeping its own state.
 */
package com.tencent.map.locussynchro;

import static com.tencent.map.locussynchro.TencentLocusSynchro.TENCENT_LOCUS_DISPATCH_PULL_DATA;
import static com.tencent.map.locussynchro.TencentLocusSynchro.TENCENT_LOCUS_FETCH_CONFIG;
import static com.tencent.map.locussynchro.TencentLocusSynchro.TENCENT_LOCUS_SYNCHRO_PULL;
import static com.tencent.map.locussynchro.TencentLocusSynchro.TENCENT_LOCUS_SYNCHRO_PUSH_LOCATION;
import static com.tencent.map.locussynchro.TencentLocusSynchro.TENCENT_LOCUS_SYNCHRO_PUSH_ROUTE;
import static com.tencent.map.locussynchro.TencentLocusSynchro.TENCENT_LOCUS_SYNCHRO_START_PUSH;
import static com.tencent.map.locussynchro.TencentLocusSynchro.TENCENT_LOCUS_UPLOAD_LOCATION_FAILED;
import static com.tencent.map.locussynchro.TencentLocusSynchro.TENCENT_LOCUS_UPLOAD_LOCATION_SUC;
import static com.tencent.map.locussynchro.TencentLocusSynchro.TENCENT_LOCUS_UPLOAD_ROUTE_FAILED;
import static com.tencent.map.locussynchro.TencentLocusSynchro.TENCENT_LOCUS_UPLOAD_ROUTE_SUC;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.map.locussynchro.model.SyncData;

class SyncHandler extends Handler {

    final TencentLocusSynchro synchro;

    SyncHandler(TencentLocusSynchro synchro, Looper looper) {
        super(looper);
        this.synchro = synchro;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Dispatching first and then removing queued copies means several FETCH_CONFIG posts
            // in a row produce one request.
            case TENCENT_LOCUS_FETCH_CONFIG:
                synchro.dispatchRequest(synchro.getUrl(TENCENT_LOCUS_FETCH_CONFIG), TENCENT_LOCUS_FETCH_CONFIG);
                synchro.handler.removeMessages(TENCENT_LOCUS_FETCH_CONFIG);
                break;

            case TENCENT_LOCUS_SYNCHRO_PULL:
                // Pull loop: dispatch, drop queued duplicates, then repost after syncInterval,
                // e.g. a pull about every 5 s at 5000 ms. The loop runs until stop or
                // setSyncEnabled(false) removes the pending message.
                synchro.dispatchRequest(synchro.getUrl(TENCENT_LOCUS_SYNCHRO_PULL), TENCENT_LOCUS_SYNCHRO_PULL);
                synchro.handler.removeMessages(TENCENT_LOCUS_SYNCHRO_PULL);
                synchro.handler.sendEmptyMessageDelayed(TENCENT_LOCUS_SYNCHRO_PULL, synchro.syncInterval);
                break;
            case TENCENT_LOCUS_SYNCHRO_PUSH_LOCATION:
                // Push timer: the upload itself runs as a separate START_PUSH, with any queued one
                // removed so only one is pending. The timer then reposts after the interval
                // syncType selects, where 1 uses normalUploadInterval.
                synchro.handler.removeMessages(TENCENT_LOCUS_SYNCHRO_START_PUSH);
                synchro.handler.sendEmptyMessage(TENCENT_LOCUS_SYNCHRO_START_PUSH);
                synchro.handler.sendEmptyMessageDelayed(TENCENT_LOCUS_SYNCHRO_PUSH_LOCATION,
                    synchro.syncType == 1 ? synchro.normalUploadInterval : synchro.passengerUploadInterval);
                break;
            case TENCENT_LOCUS_SYNCHRO_START_PUSH:
                // The actual location upload, also posted directly by uploadImmediately and stop.
                synchro.dispatchRequest(synchro.getUrl(TENCENT_LOCUS_SYNCHRO_PUSH_LOCATION), TENCENT_LOCUS_SYNCHRO_PUSH_LOCATION);
                break;
            case TENCENT_LOCUS_SYNCHRO_PUSH_ROUTE:
                synchro.dispatchRequest(synchro.getUrl(TENCENT_LOCUS_SYNCHRO_PUSH_ROUTE), TENCENT_LOCUS_SYNCHRO_PUSH_ROUTE);
                synchro.handler.removeMessages(TENCENT_LOCUS_SYNCHRO_PUSH_ROUTE);
                break;
            case TENCENT_LOCUS_DISPATCH_PULL_DATA:
                // Each delivery gets a new SyncData holding the route, recent points and order
                // that the last pull reply stored; nothing happens without a listener.
                if (synchro.listener != null) {
                    SyncData data = new SyncData();
                    data.setRoute(synchro.route);
                    data.setLocations(synchro.recentLocations);
                    data.setOrder(synchro.order);
                    synchro.listener.onSyncDataUpdated(data);
                }
                break;
            case TENCENT_LOCUS_UPLOAD_ROUTE_FAILED:
                if (synchro.listener != null) {
                    synchro.listener.onRouteUploadFailed(synchro.routeUploadError);
                }
                break;
            case TENCENT_LOCUS_UPLOAD_ROUTE_SUC:
                if (synchro.listener != null) {
                    synchro.listener.onRouteUploadComplete();
                }
                break;
            case TENCENT_LOCUS_UPLOAD_LOCATION_FAILED:
                // Reports whatever code and message the synchro last wrote into routeUploadError,
                // the same object that route results use.
                if (synchro.listener != null) {
                    synchro.listener.onLocationUploadFailed(synchro.routeUploadError);
                }
                break;
            case TENCENT_LOCUS_UPLOAD_LOCATION_SUC:
                if (synchro.listener != null) {
                    synchro.listener.onLocationUploadComplete();
                }
                break;
            default:
                break;
        }
    }
}
