/*
 * Keeps a device's track in step with a server through a handler on the main looper.
 * updateLocation queues points with their orders, and a push timer sends them as one encoded
 * upload, preceded by any failed batch; failed batches are kept for retry. updateRoute stores the
 * route and posts a route upload, while a pull timer asks for points newer than lastLocationTime
 * and hands route, order and recent points to the DataSyncListener. A config request queued at
 * construction sets the upload intervals and the time offset added to outgoing times. Updates are
 * accepted only between start and stop.
 */
package com.tencent.map.locussynchro;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.map.locussynchro.model.Order;
import com.tencent.map.locussynchro.model.PassengerSynchroOptions;
import com.tencent.map.locussynchro.model.RouteUploadError;
import com.tencent.map.locussynchro.model.SyncData;
import com.tencent.map.locussynchro.model.SynchroLocation;
import com.tencent.map.locussynchro.model.SynchroOptions;
import com.tencent.map.locussynchro.model.SynchroRoute;
import com.tencent.map.locussynchro.model.TrafficItem;
import com.tencent.map.locussynchro.util.EncryptAesUtil;
import com.tencent.map.locussynchro.util.JsonParser;
import com.tencent.map.locussynchro.util.LogInitUtil;
import com.tencent.map.locussynchro.util.RequestJsonBuilder;
import com.tencent.map.locussynchro.util.RoutePointsEncoder;
import com.tencent.map.locussynchro.util.ZipUtil;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.navi.surport.net.NetBuilder;
import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;
import com.tencent.navi.surport.utils.DeviceUtils;
import com.tencent.navi.surport.utils.StorageUtil;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：轨迹同步SDK
 */
public final class TencentLocusSynchro {

    /**
     * Message codes shared with SyncHandler. FETCH_CONFIG, PULL, PUSH_LOCATION and PUSH_ROUTE also
     * select an endpoint in getUrl and a send method in dispatchRequest, while the rest only drive
     * timers or listener results.
     */
    static final int TENCENT_LOCUS_SYNCHRO_PULL = 1002;
    static final int TENCENT_LOCUS_SYNCHRO_PUSH_LOCATION = 1003;
    static final int TENCENT_LOCUS_SYNCHRO_START_PUSH = 1004;
    static final int TENCENT_LOCUS_SYNCHRO_PUSH_ROUTE = 1005;
    static final int TENCENT_LOCUS_DISPATCH_PULL_DATA = 1006;
    static final int TENCENT_LOCUS_UPLOAD_ROUTE_FAILED = 1007;
    static final int TENCENT_LOCUS_UPLOAD_ROUTE_SUC = 1008;
    static final int TENCENT_LOCUS_UPLOAD_LOCATION_FAILED = 1009;
    static final int TENCENT_LOCUS_UPLOAD_LOCATION_SUC = 1010;
    static final int TENCENT_LOCUS_FETCH_CONFIG = 1001;
    private static final String BASE_URL = "https://tsp.map.qq.com/";
    private static final String TRACE_PULL_BASE_URL = BASE_URL + "api/v1/trace/getlatest";
    private static final String TRACE_UPLOAD_BASE_URL = BASE_URL + "api/v1/trace/upload";
    private static final String TRACE_UPLOAD_ROUTE_BASE_URL = BASE_URL + "api/v1/route/upload";
    private static final String CONFIG_BASE_URL = BASE_URL + "api/v1/mkey/config";

    /**
     * 默认的最大轨迹条数
     */
    private static final int DEFAULT_MAX_RECENT_COUNT = 300;

    /**
     * Static so getDeviceId can be called without an instance. Each constructor call and each
     * init call overwrites appContext.
     */
    private static Config config;
    private static Context appContext;
    private final static int cpuCount = Runtime.getRuntime().availableProcessors();
    private final static int corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
    private final static int maximumPoolSize = 2 * cpuCount + 1;
    private SynchroOptions options = null;
    private AsyncTask<Void, Void, Void> configTask = null;
    private AsyncTask<Void, Void, Void> pullTask = null;
    private AsyncTask<Void, Void, Void> pushLocationTask = null;
    private AsyncTask<Void, Void, Void> pushRouteTask = null;
    private volatile boolean started = false;
    /**
     * Affects only the pull side: when false no pull loop runs and pulled data is not sent to the
     * listener, while uploads continue.
     */
    private volatile boolean syncEnabled = true;

    /**
     * updateLocation appends a point and its order together, so index i of one list pairs with
     * index i of the other; stop checks that the sizes match before a final upload.
     */
    private volatile ArrayList<SynchroLocation> pendingLocations = new ArrayList<SynchroLocation>();
    private volatile ArrayList<Order> pendingOrders = new ArrayList<Order>();
    /**
     * The batch from the last failed upload request, sent ahead of new points on the next push. It
     * is dropped by stop, when the two sizes differ, or when it grows past
     * DEFAULT_MAX_RECENT_COUNT.
     */
    private volatile ArrayList<SynchroLocation> failedLocations = new ArrayList<SynchroLocation>();
    private volatile ArrayList<Order> failedOrders = new ArrayList<Order>();
    /**
     * end_timestamp from the config reply minus the local clock, in ms. It is added to location
     * times and pull start times, and stays 0 until a config reply is parsed.
     */
    private long serverTimeOffset = 0;
    long syncInterval = 5000L;
    long normalUploadInterval = 5000L;
    long passengerUploadInterval = 10 * 1000L;
    ArrayList<SynchroLocation> recentLocations = new ArrayList<SynchroLocation>();

    /**
     * Route upload payload, overwritten by each updateRoute and read by pushRoute when the handler
     * runs; pullLocation also replaces currentOrder with the listener's order.
     */
    private String routeId = "";
    private String routePointsEncoded = "";
    private Order currentOrder = null;
    private ArrayList<TrafficItem> trafficItems = new ArrayList<TrafficItem>();
    /** Pull回包获取的路线 */
    SynchroRoute route;
    /** Pull回包获取的订单 */
    Order order = null;


    /**
     * -1 means no pull has run yet. pullLocation derives each start time from this value and
     * stores that start back, and handlePullResponse moves it to the last pulled point's time.
     */
    private long lastLocationTime = -1L; // pull数据时的起始时间

    // 1：司机端，2：乘客端
    int syncType = 1;

    /** 上报错误信息 */
    RouteUploadError routeUploadError = new RouteUploadError();

    DataSyncListener listener;

    private final ThreadFactory threadFactory = new SynchroThreadFactory(this);
    private ThreadPoolExecutor executor = null;
    /**
     * Field initializers run before the constructor body, so the handler exists when applyOptions
     * posts FETCH_CONFIG. Because it is on the main looper, all message handling and listener
     * calls run on the main thread.
     */
    Handler handler = new SyncHandler(this, Looper.getMainLooper());

    /**
     * Stores the context statically, picks syncType and queues the config fetch. The logger is set
     * up only when TLog is not yet initialized, so later instances keep the first settings.
     */
    public TencentLocusSynchro(Context context, SynchroOptions options) {
        appContext = context;

        applyOptions(options);

        if (!TLog.isInitialized()) {
            // init log
            String sdcardPath = StorageUtil.getStoragePath(appContext);

            TLog.init(sdcardPath, LogInitUtil.getLogParam(appContext), LogInitUtil.getLogParam(), 1000L);

            TLog.setLogLevel(1);
        }
    }

    public static class Config {
        private String deviceId;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    /**
     * Values below 1 are ignored; e.g. 3 gives 3000 ms. After start, the queued pull is replaced
     * by an immediate one, which then reposts itself at the new interval.
     */
    public synchronized void setLocusSyncInterval(int intervalSeconds) {
        if (intervalSeconds < 1) {
            return;
        }
        syncInterval = intervalSeconds * 1000L;
        TLog.d("TencentLocusSynchro", 1, "setLocusSyncInterval : 拉取时间" + syncInterval + ",mIsLocusSyncStarted:" + started);
        if (handler != null && started) {
            handler.removeMessages(TENCENT_LOCUS_SYNCHRO_PULL);
            handler.sendEmptyMessage(TENCENT_LOCUS_SYNCHRO_PULL);
        }
    }

    /**
     * Only an off-to-on change posts a pull, which then keeps itself going, so repeated true calls
     * never start a second loop. False removes the queued pull and ends the loop.
     */
    public synchronized void setSyncEnabled(boolean syncEnabled) {
        if (syncEnabled && !this.syncEnabled && handler != null) {
            handler.sendEmptyMessage(TENCENT_LOCUS_SYNCHRO_PULL);
        } else if (!syncEnabled) {
            handler.removeMessages(TENCENT_LOCUS_SYNCHRO_PULL);
        }
        this.syncEnabled = syncEnabled;
        TLog.d("TencentLocusSynchro", 1, "setSyncEnabled : " + this.syncEnabled);
    }

    /**
     * Later calls before stop are ignored. The push timer always starts, after the interval for
     * syncType; the pull timer starts after syncInterval only while syncing is enabled.
     */
    public synchronized void start(DataSyncListener listener) {
        if (started) {
            return;
        }
        started = true;
        this.listener = listener;

        if (handler != null) {
            TLog.d("TencentLocusSynchro", 1, "LocusSyncStarted");
            handler.sendEmptyMessageDelayed(TENCENT_LOCUS_SYNCHRO_PUSH_LOCATION, syncType == 1 ? normalUploadInterval : passengerUploadInterval);
            if (syncEnabled) {
                handler.sendEmptyMessageDelayed(TENCENT_LOCUS_SYNCHRO_PULL, syncInterval);
            }
        }
    }

    /**
     * Cancels both timers and drops the failed batch. It then posts one last upload if points are
     * pending and both lists have the same size; later updates are ignored because started is
     * false.
     */
    public synchronized void stop() {
        started = false;
        failedOrders.clear();
        failedLocations.clear();

        // push 一条消息
        if (handler != null) {
            handler.removeMessages(TENCENT_LOCUS_SYNCHRO_PUSH_LOCATION);
            handler.removeMessages(TENCENT_LOCUS_SYNCHRO_PULL);
            if (pendingLocations.size() > 0 && pendingLocations.size() == pendingOrders.size()) {
                handler.sendEmptyMessage(TENCENT_LOCUS_SYNCHRO_START_PUSH);
                TLog.d("TencentLocusSynchro", 1, "setLocusSyncInterval : stop");
            }
        }
    }

    /**
     * PassengerSynchroOptions or a subclass gives syncType 2. Anything else, null included, gives
     * 1, which makes the push timer use normalUploadInterval.
     */
    private void applyOptions(SynchroOptions options) {
        this.options = options;

        // 乘客客户端场景使用PassengerSynchroOptions
        if (options instanceof PassengerSynchroOptions) {
            syncType = 2;
        } else {
            syncType = 1;
        }

        if (handler != null) {
            handler.sendEmptyMessage(TENCENT_LOCUS_FETCH_CONFIG);
        }
    }

    /**
     * A non-empty deviceId in cfg takes precedence over the IMEI in getDeviceId.
     */
    public static void init(Context context, Config cfg) {
        appContext = context;
        config = cfg;
    }

    /**
     * Returns an empty string until the constructor or init has stored a context. After that it
     * returns the configured id if that is non-empty, else the IMEI from DeviceUtils.
     */
    public static String getDeviceId() {
        if (appContext == null) {
            return "";
        }
        if (config != null) {
            if (config.deviceId != null && !config.deviceId.equals("")) {
              return config.deviceId;
            }
        }
        return DeviceUtils.getImei(appContext);
    }

    /**
     * 轨迹同步：更新定位点信息
     * @param location 定位点
     */
    public synchronized void updateLocation(SynchroLocation location, Order order) {
      if (!started) {
          return;
      }
      SynchroLocation loc = new SynchroLocation(location);
      long locationTime = loc.getTime();
      // Times below this bound are replaced with the local clock, e.g. time 0 becomes now. The
      // server offset is then added, so queued times follow the config reply's clock.
      if (locationTime < 1000000000000L) {
          locationTime = System.currentTimeMillis();
      }
      loc.setTime(locationTime + serverTimeOffset);
      pendingLocations.add(loc);
      // Each point is followed by its own Order built from the six fields, keeping both pending
      // lists the same length.
      Order aOrder = new Order(order.getOrderId(),order.getOrderStatus(),order.getRouteId(),
          order.getLeftDistance(),order.getLeftTime(),order.getDriverStatus());
      pendingOrders.add(aOrder);
  }

    /**
     * 轨迹同步：更新规划路线信息
     * @param route 规划路线
     */
    public synchronized void updateRoute(SynchroRoute route, Order currentOrder) {
        if (!started) {
            return;
        }
        // Only the latest route is kept: the fields are overwritten, and the handler reads them
        // when PUSH_ROUTE runs and then drops queued duplicates. Calls in quick succession may
        // therefore upload just the newest route.
        this.routeId = route.getRouteId();
        this.currentOrder = currentOrder;
        this.routePointsEncoded = RoutePointsEncoder.encodePolyline(route.getRoutePoints());
        this.trafficItems = route.getTrafficItems();
        if (handler != null) {
            TLog.d("TencentLocusSynchro", 1, "updateRoute : updateRoute");
            handler.sendEmptyMessage(TENCENT_LOCUS_SYNCHRO_PUSH_ROUTE);
        }
    }

    /**
     * Replaces any queued START_PUSH with one posted now, so pending points go out without waiting
     * for the push timer.
     */
    public synchronized void uploadImmediately() {
        TLog.d("TencentLocusSynchro", 1, "立即上报当前的数据");
        if (handler != null) {
            handler.removeMessages(TENCENT_LOCUS_SYNCHRO_START_PUSH);
            handler.sendEmptyMessage(TENCENT_LOCUS_SYNCHRO_START_PUSH);
        }
    }

    String getUrl(int request) {
        String baseUrl = "";
        switch (request) {
            case TENCENT_LOCUS_SYNCHRO_PUSH_LOCATION:
                baseUrl = TRACE_UPLOAD_BASE_URL;
                break;
            case TENCENT_LOCUS_SYNCHRO_PULL:
                baseUrl = TRACE_PULL_BASE_URL;
                break;
            case TENCENT_LOCUS_FETCH_CONFIG:
                baseUrl = CONFIG_BASE_URL;
                break;
            case TENCENT_LOCUS_SYNCHRO_PUSH_ROUTE:
                baseUrl = TRACE_UPLOAD_ROUTE_BASE_URL;
                break;
            default:
                break;
        }

        return baseUrl;
    }

    /**
     * All callbacks run on the handler's main looper. onOrderInfoSynchro is asked before each pull
     * for the order to query, and the other methods report pulled data or upload results.
     */
    public interface DataSyncListener {
        void onSyncDataUpdated(SyncData data);

        /**
         * 轨迹同步：路线上传失败时回调
         *
         * @param errorCode 错误信息
         */
        void onRouteUploadFailed(RouteUploadError errorCode);

        void onRouteUploadComplete();

        void onLocationUploadFailed(RouteUploadError errorCode);

        void onLocationUploadComplete();

        /**
         * 轨迹同步：拉取轨迹前获取当前订单信息
         */
        Order onOrderInfoSynchro();
    }

    /**
     * Called from SyncHandler. Each request code runs its send method, which hands the request to
     * NetManager with a callback that handles the reply, and then clears that code's task field.
     */
    final void dispatchRequest(String url, int request) {
        TLog.d("TencentLocusSynchro", 1, "request code : " + request);
        switch (request) {
            case TENCENT_LOCUS_SYNCHRO_PUSH_LOCATION:
              pushLocation(url);
              pushLocationTask = null;
              break;
            case TENCENT_LOCUS_SYNCHRO_PULL:
              pullLocation(url);
              pullTask = null;
              break;
            case TENCENT_LOCUS_FETCH_CONFIG:
              fetchConfig(url);
              configTask = null;
              break;
            case TENCENT_LOCUS_SYNCHRO_PUSH_ROUTE:
              pushRoute(url);
              pushRouteTask = null;
              break;
            default:
              break;
        }
    }

    /**
     * Needs status 0, freqs as two comma-separated second counts, and end_timestamp; e.g. freqs
     * "5,10" sets 5000 and 10000 ms. If parsing throws before freqs is read, freqs stays empty and
     * splits to one element, so nothing changes.
     */
    void parseConfig(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        String freqs = "";
        long endTimestamp = 0;
        try {
            JSONObject obj = new JSONObject(data);
            int status = obj.getInt("status");
            if (status != 0) {
                return;
            }
            freqs = obj.getString("freqs");
            endTimestamp = obj.getLong("end_timestamp");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String[] arr = freqs.split(",");
        if (arr.length < 2) {
            return;
        }

        normalUploadInterval = Long.valueOf(arr[0]) * 1000L;
        passengerUploadInterval = Long.valueOf(arr[1]) * 1000L;
        // E.g. end_timestamp 1,000,500 parsed at local time 1,000,000 gives +500 ms, which is
        // later added to every location and pull time.
        serverTimeOffset = endTimestamp - System.currentTimeMillis();
    }

    /**
     * 轨迹同步：拉取服务器端最新的轨迹信息
     *
     * @param url 请求拉取轨迹接口的URL
     */
    private void pullLocation(String url) {
        // The order sent with each pull comes from the listener when one is set, replacing the
        // order stored by updateRoute.
        if (listener != null) {
            currentOrder  = listener.onOrderInfoSynchro();
        }
        // E.g. with syncInterval 5000 the first pull starts 5 s before server-adjusted now. After
        // a reply whose last point had time T, the next pull starts at T + 1000, and with no new
        // points the start advances 1000 ms per pull. The value is sent in whole seconds.
        long startTimeStamp = lastLocationTime;
        if (startTimeStamp == -1L) {
            startTimeStamp = System.currentTimeMillis() + serverTimeOffset - syncInterval;
        } else {
            startTimeStamp += 1000L;
        }
        lastLocationTime = startTimeStamp;
        JSONObject json = RequestJsonBuilder.buildOrderQueryBody(appContext, options, currentOrder,
            (int) (startTimeStamp / 1000L), serverTimeOffset);

        int commandId = new Random().nextInt();
        NetBuilder builder = new NetBuilder();
        builder.setUrl(url).setbytes(json.toString().getBytes()).setContentType("application/json").setRetryTime(2);
        TLog.d("locationsys", 1, "doPullLocationTask");
        NetManager.getInstance().post(commandId, builder, new PullLocationCallback(this));
    }

    /**
     * getJSONObject and getJSONArray throw when a key is missing, so a missing key ends parsing at
     * that point and no DISPATCH_PULL_DATA is posted. E.g. without recents, the route and order
     * are still updated.
     */
    void handlePullResponse(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(data);
            JSONObject orderObj = obj.getJSONObject("order");
            JSONObject routeObj = obj.getJSONObject("routes");
            if (routeObj != null && orderObj != null) {
                this.route = JsonParser.parseRoute(routeObj);
                this.order = JsonParser.parseOrder(orderObj, routeObj);
            }

            JSONArray array = obj.getJSONArray("recents");
            if (array != null && array.length() > 0) {
                String routeId = this.route == null ? "" : this.route.getRouteId();
                // Pulled points carry the pulled route's id, or an empty one if no route is
                // stored. The last point's time becomes the next pull's start.
                this.recentLocations = JsonParser.parseLocations(array, routeId, syncType);
                int countNum = this.recentLocations.size();
                if (countNum > 0) {
                    this.lastLocationTime = this.recentLocations.get(countNum - 1).getTime();
                }
            }
            // 在此利用handler分发更新事件
            if (handler != null && syncEnabled) {
                handler.sendEmptyMessage(TENCENT_LOCUS_DISPATCH_PULL_DATA);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 轨迹同步：批量上传定位点
     *
     * @param url 请求上传定位点的URL
     */
    private void pushLocation(String url) {
        // Nothing is sent without a new point, so a failed batch waits for the next updateLocation
        // before it is retried.
        if (pendingLocations.size() == 0 || pendingOrders.size() == 0) {
            return;
        }
        final ArrayList<SynchroLocation> locations = new ArrayList<>();
        final ArrayList<Order> orders = new ArrayList<>();

        // Failed lists of unequal length cannot be paired, so they are dropped. Otherwise the
        // failed batch goes first, keeping older points ahead of new ones.
        if (failedLocations.size() != failedOrders.size()) {
            failedLocations.clear();
            failedOrders.clear();
        } else if (failedLocations.size() > 0) {
            locations.addAll(failedLocations);
            orders.addAll(failedOrders);
            failedLocations.clear();
            failedOrders.clear();
        }

        locations.addAll(pendingLocations);
        orders.addAll(pendingOrders);
        pendingOrders.clear();
        pendingLocations.clear();

        JSONObject json = RequestJsonBuilder.buildLocationUploadBody(appContext, options, locations, orders, serverTimeOffset);
        TLog.d("locationsys", 1, "Push Location: " + orders.size());
        try {
            // The JSON goes through EncryptAesUtil and then ZipUtil. If either throws, the batch
            // is only logged and is neither sent nor kept for retry.
            byte[] postBytes = ZipUtil.gZip(EncryptAesUtil.encryptAes256(json.toString()));

            int commandId = new Random().nextInt();
            NetBuilder builder = new NetBuilder();
            builder.setUrl(url).setTimeout(10000).setbytes(postBytes).setContentType("application/json").setRetryTime(1);
            NetManager.getInstance().post(commandId, builder, new PushLocationCallback(this, locations, orders));
        } catch (Exception e) {
            TLog.d("locationsys", 1, "Push Location 异常" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Only a transport failure keeps the batch, replacing any earlier failed one; a reply that
     * arrives, even with a non-zero status, discards it. An empty body reports code 1001, and a
     * non-zero status reports 1002 with the reply's message.
     */
    final void onPushLocationResult(NetResult result, ArrayList<SynchroLocation> locations, ArrayList<Order> orders) {
        if (result.success()) {
            TLog.d("locationsys", 1, "上传定位点成功,result ： " + result.getData());
            String data = result.getData();
            try {
                if (TextUtils.isEmpty(data)) {
                    routeUploadError.setErrorCode(1001);
                    routeUploadError.setErrorMsg("网络请求失败");
                    if (handler != null) {
                        handler.sendEmptyMessage(TENCENT_LOCUS_UPLOAD_LOCATION_FAILED);
                    }
                    return;
                }

                JSONObject newResult = new JSONObject(data);
                int errCode = newResult.getInt("status");
                if (errCode == 0) {
                    if (handler != null) {
                        handler.sendEmptyMessage(TENCENT_LOCUS_UPLOAD_LOCATION_SUC);
                    }
                } else {
                    String msg = newResult.getString("message");
                    notifyLocationError(msg);
                }
            } catch (JSONException e) {
                TLog.d("locationsys", 1, "dealPushLocation JSONException" + e.toString());
            } catch (Exception e) {
                TLog.d("locationsys", 1, "dealPushLocation Exception " + e.toString());
            }
        } else {
            TLog.d("locationsys", 1, "网络断开，上传定位点失败");
            failedOrders.clear();
            failedLocations.clear();
            failedOrders.addAll(orders);
            failedLocations.addAll(locations);
        }

        // Caps the retry batch at DEFAULT_MAX_RECENT_COUNT: a failed batch of 301 points is
        // dropped, while one of 300 is kept.
        if (failedLocations.size() > DEFAULT_MAX_RECENT_COUNT) {
            failedOrders.clear();
            failedLocations.clear();
        }
    }

    /**
     * 轨迹同步：上传规划路线
     *
     * @param url 请求上传路线的URL
     */
    private void pushRoute(String url) {

        JSONObject json = RequestJsonBuilder.buildOrderRouteBody(appContext, options, routeId, routePointsEncoded, currentOrder,
            serverTimeOffset, trafficItems);

        Log.d("locationsys", "上传路线 ： " + json.toString());


        int commandId = new Random().nextInt();
        NetBuilder builder = new NetBuilder();
        builder.setUrl(url).setbytes(json.toString().getBytes()).setContentType("application/json").setRetryTime(2);
        Log.d("locationsys", "上传路线信息 : " + json.toString());
        NetManager.getInstance().post(commandId, builder, new PushRouteCallback(this));
    }

    /**
     * An empty body fails with 1001. Otherwise status 0 posts success, and another status or bad
     * JSON fails with 1002 through notifyRouteError; nothing is posted when the handler is null.
     */
    final void onPushRouteResult(String data) {
        if (TextUtils.isEmpty(data)) {
            routeUploadError.setErrorCode(1001);
            routeUploadError.setErrorMsg("网络请求失败");
            if (handler != null) {
                handler.sendEmptyMessage(TENCENT_LOCUS_UPLOAD_ROUTE_FAILED);
            }
            return;
        }

        try {
            JSONObject obj = new JSONObject(data);
            int statusCode = obj.getInt("status");
            if (handler != null) {
                if (statusCode == 0) {
                    handler.sendEmptyMessage(TENCENT_LOCUS_UPLOAD_ROUTE_SUC);
                    TLog.d("TencentLocusSynchro", 1, "dealPushRoute suc");
                } else {
                    String msg = obj.getString("message");
                    notifyRouteError(msg);
                }
            }
        } catch (JSONException e) {
            notifyRouteError("服务器内部错误");
        }
    }

    private void notifyLocationError(String errMsg) {
        routeUploadError.setErrorCode(1002);
        routeUploadError.setErrorMsg(errMsg);
        if (handler != null) {
            handler.sendEmptyMessage(TENCENT_LOCUS_UPLOAD_LOCATION_FAILED);
        }
    }

    private void notifyRouteError(String errMsg) {
        routeUploadError.setErrorCode(1002);
        routeUploadError.setErrorMsg(errMsg);
        if (handler != null) {
            TLog.d("TencentLocusSynchro", 1, "dealPushRoute error: " + errMsg);
            handler.sendEmptyMessage(TENCENT_LOCUS_UPLOAD_ROUTE_FAILED);
        }
    }

    /**
     * 获取配置信息，得到服务器所在的时间偏移量，并更新上传的时间间隔
     *
     * @param url 请求配置接口的URL
     */
    private void fetchConfig(String url) {

        int commandId = new Random().nextInt();
        JSONObject json = RequestJsonBuilder.buildCommonParams(appContext, options);

        NetBuilder builder = new NetBuilder();
        builder.setUrl(url).setbytes(json.toString().getBytes()).setContentType("application/json").setRetryTime(2);

        NetManager.getInstance().post(commandId, builder, new ConfigResultCallback(this));
    }
}
