/*
 * Feeds GPS fixes into a GpsQualityStrategy and logs its verdicts. A QualityHandler on the looper
 * given to initHandler reads each message. Code 10008 carries a Location, and codes 10009 and
 * 10010 both reset the strategy. When config enables it, each fix is deflected, written back into
 * its Location and added to the strategy. Once countRecentFixes returns a positive count, three
 * checks run and their results go to TraceLog. At most about every five seconds, the deflected
 * position is posted to an altitude service from the th_loc_extra thread. A successful reply
 * updates the strategy's area altitude.
 */
package geo.gpsquality;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class GpsQualityController {
    private String tag = "GpsQulity";

    /**
     * Null until initHandler runs. sendMessage passes this field on as it stands.
     */
    private QualityHandler handler;

    private Context context;

    private GpsQualityStrategy strategy;

    /**
     * Wall-clock time of the last altitude request. It starts at 0.
     */
    private long lastAltRequestTime;
    private Handler altitudeHandler;

    public GpsQualityController(Context context){
        this.context = context;
        strategy = new GpsQualityStrategy();
    }

    public void initHandler(Looper looper){
        handler = new QualityHandler(looper);
    }

    public void sendMessage(int what,int arg1,int arg2,Object obj){
        HandlerUtil.sendMessage(handler,what,arg1,arg2,obj);
    }

    class QualityHandler extends Handler{
        public QualityHandler(@NonNull Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Throwable is caught here, so a failing message is logged and does not propagate out
            // of handleMessage.
            super.handleMessage(msg);
            try {
                processMessage(msg);
            } catch (Throwable th) {
                DebugLog.error(tag, "", th);
            }

        }

        private void processMessage(Message msg) {
            switch (msg.what) {
                case 10008: {
                    DebugLog.debug(tag, "gps come");
                    Location location = (Location)msg.obj;
                    if(location == null){
                        DebugLog.debug(tag, "gps is null");
                        return;
                    }
                    evaluateLocation(location);
                    break;
                }
                case 10009:{
                    DebugLog.debug(tag, "gps qulity start");
                    resetStrategy();
                    break;
                }
                case 10010:{
                    DebugLog.debug(tag, "gps qulity stop");
                    resetStrategy();
                    break;
                }
                default:
                    break;
            }
        }

        private void resetStrategy(){
            if(strategy != null){
                strategy.reset();
            }
        }

        private void evaluateLocation(Location location){
            boolean isEva = ConfigManager.getInstance().getBoolean("enable_gps_qulity_eva");
            if(!isEva){
                return;
            }

            // up to three attempts until both deflected coordinates are non-zero
            double[] deflected = new double[2];
            for (int i = 0; i < 3; i++) {
                // Both slots are zeroed before each attempt, so a call that writes nothing reads
                // as a failure.
                Arrays.fill(deflected, 0d);
                CoordinateTransform.deflect(location, deflected);
                if (DebugLog.isDebugEnabled()) {
                    DebugLog.debug(tag, "deflected, " + i + "," + deflected[0] + "," + deflected[1]);
                }
                if (!MathUtil.isEqual(deflected[0], 0d) && !MathUtil.isEqual(deflected[1], 0d)) {
                    break;
                }
            }

            // After three failed attempts the fix is dropped. Nothing is added to the strategy,
            // and no altitude request is sent.
            if (MathUtil.isEqual(deflected[0], 0d) || MathUtil.isEqual(deflected[1], 0d)) {
                return;
            }

            // Overwrites the caller's Location, so anything holding it now sees the deflected
            // coordinates.
            location.setLatitude(deflected[0]);
            location.setLongitude(deflected[1]);

            //添加缓存队列
            strategy.addLocation(location);
            int cnt = strategy.countRecentFixes();
            TraceLog.write("gq", "wcd,"+cnt);
            // Only a positive count means the strategy has filled its window of fixes, and the
            // three checks read that window. A negative count is the strategy's reason code for
            // not running them.
            if (cnt > 0) {
                TraceLog.write("gq", strategy.checkAltitude(cnt) + "," + strategy.checkPathDeviation(cnt) + "," + strategy.checkAltitudeJump(cnt));
            }

            // Compares the fix time with the wall-clock time of the last request. Because the
            // field starts at 0, the first fix with a time above 5000 ms triggers a request.
            if(location.getTime() - lastAltRequestTime > 5000){
                DebugLog.debug(tag,"start request alt from server");
                // The timestamp is set before the thread lookup. Without th_loc_extra, no request
                // is sent, but the gap still has to pass again before the next attempt.
                lastAltRequestTime = System.currentTimeMillis();
                HandlerThread ht = ThreadManager.getHandlerThread("th_loc_extra");
                if(ht != null){
                    if(altitudeHandler == null){
                        altitudeHandler = new Handler(ht.getLooper());
                    }
                    altitudeHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The runnable reads the deflected array captured by this call, not
                            // the array of any later fix.
                            requestAltitude(deflected[0],deflected[1]);
                        }
                    });
                }
            }
        }

        private void requestAltitude(double lat, double lng) {
            try {
                JSONObject json = new JSONObject();
                json.put("lat", lat);
                json.put("lng", lng);
                DebugLog.debug(tag, "postJson,"+json.toString());
                HttpHelper.post(
                        "https://altitude.service.example",
                        json.toString().getBytes(), new HttpHelper.Callback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject json = new JSONObject(result);
                                    DebugLog.debug(tag,"postJson,"+json.toString());

                                    // A missing err reads as -2, so only an explicit 0 updates the
                                    // strategy. A missing height falls back to 0, and a missing
                                    // std falls back to -1.
                                    int err = json.optInt("err", -2);
                                    if (err == 0) {
                                        double height = json.optDouble("height", 0f);
                                        double std = json.optDouble("std", -1f);
                                        if (strategy != null) {
                                            // The altitude is stamped with local time on arrival.
                                            // countRecentFixes holds that stamp to a ten-second
                                            // age limit.
                                            strategy.updateAreaAltitude(System.currentTimeMillis(), height, std);
                                        }
                                    }
                                } catch (JSONException e1) {
                                    DebugLog.error(tag, "", e1);
                                }
                            }

                            @Override
                            public void onFailure(String result) {
                                // 数据请求失败
                                DebugLog.debug(tag,"request failed,"+result);
                            }
                        }
                );
            } catch (Exception e) {
                DebugLog.error(tag, "", e);
            }
        }
    }

}
