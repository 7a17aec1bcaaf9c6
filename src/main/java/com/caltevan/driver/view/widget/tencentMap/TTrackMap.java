/*
 * Receives fused location fixes once a second, keeps the latest fix, and sends each one either to
 * a navigation listener or to the Tencent driver-passenger sync SDK. Each fix also feeds the
 * heartbeat coordinates, a GPS queue and the attached listeners. A separate timed loop started by
 * updateLocation() re-sends the last fix every intervalMs and queues it to UploadHandler. Its
 * background UploadThread drains that queue every four seconds and posts the batch through
 * TrackModule. Route uploads go through updateLine and are retried on failure. State lives in a
 * lazily created singleton and static fields, and initSync must run before start or any SDK
 * upload.
 */
package com.caltevan.driver.view.widget.tencentMap;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.caltevan.driver.MyApplication;
import com.caltevan.driver.base.heart.HeartbeatService;
import com.caltevan.driver.base.location.OnLocationListener;
import com.caltevan.driver.base.net.SingleCallBack;
import com.caltevan.driver.data.entity.TrackResult;
import com.caltevan.driver.expand.hailing.TrackModule;
import com.caltevan.driver.util.AppUtil;
import com.caltevan.driver.util.DTextUtil;
import com.caltevan.driver.util.JasonParsons;
import com.caltevan.driver.util.LimitQueue;
import com.caltevan.driver.util.Log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.locussynchro.TencentLocusSynchro;
import com.tencent.map.locussynchro.model.DriverSynchroOptions;
import com.tencent.map.locussynchro.model.Order;
import com.tencent.map.locussynchro.model.RouteUploadError;
import com.tencent.map.locussynchro.model.SyncData;
import com.tencent.map.locussynchro.model.SynchroLocation;
import com.tencent.map.locussynchro.model.SynchroOptions;
import com.tencent.map.locussynchro.model.SynchroRoute;
import com.tencent.map.location.api.GeoLocationObserver;
import com.tencent.map.location.core.FusionGeoLocationAdapter;
import com.tencent.map.navi.data.GpsLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Also implements OnLocationListener, so fixes and status changes reach it through the same
 * methods that it relays to its own listeners.
 */
public class TTrackMap implements OnLocationListener {

  /**
   * Created on the first getInstance call and reused afterwards.
   */
  private static TTrackMap                       Instance;
  /**
   * Replaced by initSync and nulled by stop; while it is null, SDK location and route updates are
   * skipped and only logged.
   */
  private static TencentLocusSynchro             trackSynchro;
  /**
   * When set, successful fixes go to this listener instead of to the SDK sync upload.
   */
  private static NaviLocationListener            naviListener;
  private        String                          cityCode    = "";//城市代码
  private        Order                           order;       //订单数据
  private        SynchroRoute                    route;       //线路数据
  /**
   * Counts resends of the route named by reRouteId; it is reset to 0 whenever a different route
   * fails.
   */
  private        int                             reRouteTimes = 0;//尝试重新上传线路的次数
  /**
   * Empty means no route is waiting for a resend; onRouteUploadFailed sets it and
   * onRouteUploadComplete clears it.
   */
  private        String                          reRouteId    = "";//需要重传的线路ID
  private        String                          vehicleNo;
  /**
   * Period of the timed re-send loop in locationRunnable.
   */
  private        int                             intervalMs;

  private List<OnLocationListener> locationListeners = new ArrayList<>();

  /**
   * Built with a limit of 50 entries; every successful fix offers one entry and getGpsLocationList
   * drains it.
   */
  private static LimitQueue<GpsLocation> gpsLocationQueue = new LimitQueue<>(50);

  public TTrackMap() {
    String reporting = MyApplication.getInstance().getCloudReporting();
    // The cloud setting is in seconds, with 16 passed to toInt as the fallback; for example "10"
    // gives 10000 ms.
    intervalMs = DTextUtil.INSTANCE.toInt(reporting, 16) * 1000;
    // trackModule is declared further down, but instance field initializers run before the
    // constructor body, so it is already set here.
    trackModule.initTrackApi();
  }

  public static TTrackMap getInstance() {
    if (Instance == null) {
      Instance = new TTrackMap();
    }
    return Instance;
  }

  /**
   * 发送定位
   */
  private final 		Handler             				handler					= new Handler();
  		 		/**
  		 		 * Keeps updateLocation() from posting the runnable twice; stop resets it.
  		 		 */
  		 		boolean             					running					= false;

  private void notifyLocationChanged(TencentLocation location, int status, String reason) {
    // a copy: a listener may detach itself when it hears of the fix
    for (OnLocationListener listener : new ArrayList<>(locationListeners)) {
      if (listener != null) {
        listener.onLocationChanged(location, status, reason);
      }
    }
  }

  /**
   * Passes the status on to every non-null attached listener.
   */
  private void notifyStatusUpdate(String name, int status, String desc) {
    for (OnLocationListener listener : locationListeners) {
      if (listener != null) {
        listener.onStatusUpdate(name, status, desc);
      }
    }
  }

  /**
   * 根据定位类型, 返回对应的整数编码
   *
   * @param location 定位对象
   * @return 0：星历定位；1：网络定位；
   */
  private int getLocationType(SynchroLocation location) {
    String provider = location.getProvider();
    // A null provider makes this switch throw; uploadPoints catches that and drops only that
    // point.
    switch (provider) {
      case "gps":
        return 0;
      case "network":
        return 1;
      // Unknown providers are reported as 0, the same code as gps.
      default:
        return 0;
    }
  }

  private final TrackModule trackModule = new TrackModule();

  /**
   * 批量上传位置点
   *
   * @param pointList 待上传的点列表
   */
  private void uploadPoints(List<SynchroLocation> pointList) {
    MyApplication app = MyApplication.getInstance();
    if (app == null) {
      return;
    }
    Map<String, Object> parameter = new HashMap<>();
    // Request fields: the map key, the order id as track id (empty without an order) and the plate
    // number as terminal id.
    parameter.put("key", AppUtil.getTMapKey(MyApplication.getInstance()));
    parameter.put("trackId", order == null ? "" : order.getOrderId());
    parameter.put("terminalId", vehicleNo);//车牌号
    List<Map<String, Object>> points = new ArrayList<>();
    for (SynchroLocation p : pointList) {
      // Each point is built inside its own try, so one failing point is skipped and the rest of
      // the batch is still sent.
      try {
        Map<String, Object> point = new HashMap<>();
        point.put("direction", (int) p.getDirection());
        point.put("height", (int) p.getAltitude());
        // Longitude comes first, for example "116.3,39.9".
        point.put("lnglat", p.getLongitude() + "," + p.getLatitude());
        point.put("time", p.getTime());
        point.put("speed", (int) p.getVelocity());
        point.put("type", getLocationType(p));//0-gps, 1-network
        points.add(point);
      }
      catch (Exception e) {
      }
    }
    parameter.put("points", points);
    LogF.d2f("MapTrack.BST", String.format(Locale.getDefault(),
        "%s %s [location=%s]", "更新定位轨迹数据", "uploadPoint", JasonParsons.parseToString(parameter)));
    // Both callbacks only log. There is no retry, and the points were already removed from the
    // pending list before this call.
    trackModule.uploadPoint(parameter, new SingleCallBack<TrackResult>() {
      @Override
      public void onResult(@NotNull TrackResult result) {
        LogF.d2f("MapTrack.BST", String.format(Locale.getDefault(),
            "%s %s [msg=%s]", "更新定位轨迹数据完成", "uploadPoint.onSuccess", JasonParsons.parseToString(result)));
      }

      @Override
      public void onError(@NotNull Throwable e) {
        LogF.d2f("MapTrack.BST", String.format(Locale.getDefault(),
            "%s %s [msg=%s]", "更新定位轨迹数据失败", "uploadPoint.onSuccess", e.getMessage()));
      }
    });

  }

  private Runnable locationRunnable = new Runnable() {
    @Override
    public void run() {
      // Skips the send until a first fix has arrived and initSync has created the SDK object, but
      // keeps rescheduling either way.
      if (lastLocation != null && trackSynchro != null) {
        SynchroLocation location = ConvertHelper.convertToSynchroLocation(lastLocation);
        // Goes through updateLocation(SynchroLocation, Order), which only logs and returns when
        // order is null.
        updateLocation(location, order);
      }
      handler.postDelayed(locationRunnable, intervalMs);
    }
  };

  private void sendLocationToUpload(SynchroLocation location, Order order) {
    // Only orders whose status is not STATUS_NO_ORDER are queued for the batch upload.
    if (order.getOrderStatus() != Order.STATUS_NO_ORDER) {
      Message message = new Message();
      message.what = 1;
      message.obj = location;
      uploadHandler.sendMessage(message);
      // The upload thread loops only while trackMap is set, so it is assigned here after onDestroy
      // has cleared it.
      if (uploadHandler.getTrackMap() == null) {
        uploadHandler.setTrackMap(this);
      }
    }
  }

  /**
   * Set by each successful fix; the timed loop and stop re-send this value.
   */
  private static TencentLocation lastLocation;

  public void attachLocationListener(OnLocationListener listener) {
    try {
      // Uses equals, so attaching the same listener twice has no effect.
      if (!locationListeners.contains(listener)) {
        locationListeners.add(listener);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void detachLocationListener(OnLocationListener listener) {
    try {
      locationListeners.remove(listener);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public String getCityCode() {
    return cityCode;
  }

  public List<GpsLocation> getGpsLocationList() {
    // Drains the queue, so each stored fix is returned only once.
    return gpsLocationQueue.pollAll();
  }

  public TencentLocation getLocation() {
    return lastLocation;
  }

  /**
   * 初始化-司乘同显
   *
   * @param order 订单实体
   */
  public void initSync(String accountId, Order order) {
    LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
        "%s %s [driverId=%s]", "初始化司乘同显配置", "initSync-TencentLocusSynchro", accountId));
    this.order = order;
    SynchroOptions options = new DriverSynchroOptions();//实例化DriverSynchroOptions
    options.setAccountId(accountId);
    // Any previous SDK instance is stopped before being replaced, so only one is active at a time.
    if (trackSynchro != null) {
      trackSynchro.stop();
      trackSynchro = null;
    }
    trackSynchro = new TencentLocusSynchro(MyApplication.getInstance(), options);
  }

  private UploadHandler uploadHandler = new UploadHandler();

  public void onDestroy() {
    // Clearing trackMap makes UploadThread leave its loop after its current sleep; the next queued
    // point sets it again.
    uploadHandler.clear();
  }

  private final GeoLocationObserver geoLocationObserver = new GeoLocationObserver() {
    @Override
    public void onGeoLocationChanged(TencentGeoLocation location) {
      onLocationChanged(location);
    }
  };

  /**
   * 开始定位, 每秒一次定位结果进入onLocationChanged
   */
  public void initTTrack(Context context) {
    // The observer forwards each fix to onLocationChanged(TencentGeoLocation) at a requested
    // interval of 1000 ms.
    FusionGeoLocationAdapter.getInstance(context.getApplicationContext()).addLocationObserver(geoLocationObserver, 1000L);
  }

  public void onLocationChanged(TencentGeoLocation location) {
    if (location == null) {
      // A null fix becomes status 404, so it follows the failure branch and is only logged.
      onLocationChanged(null, 404, "未知错误");
    } else {
      onLocationChanged(location.getLocation(), location.getStatus(), location.getReason());
    }
  }

  @Override
  public void onLocationChanged(TencentLocation location, int error, String reason) {
    // Only a non-null location with error 0 counts; any other result changes no state.
    if (location != null && error == 0) {
      {
        LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
            "%s %s [fake=%b,reason=%d]", "SDK定位成功", "onLocationChanged", "fake".equals(location.getSourceProvider()), location.getFakeReason()));

        //更新城市代码
        cityCode = location.getCityCode();
        lastLocation = location;
        // The navigation listener takes priority: while one is set, the fix does not go to
        // updateLocation2TMap.
        if (naviListener != null) {
          //发送定位数据到导航回调
          naviListener.onNaviLocationChanged(location);
        } else {
          //发送定位数据到司乘同显上传
          updateLocation2TMap(ConvertHelper.convertToSynchroLocation(location), order);
        }
        // The heartbeat reads these static fields directly.
        HeartbeatService.driverLatitude = location.getLatitude();
        HeartbeatService.driverLongitude = location.getLongitude();
        HeartbeatService.locationType = location.getProvider();
        GpsLocation gpsLocation = ConvertHelper.convertToGpsLocation(location);
        gpsLocationQueue.offer(gpsLocation);
        notifyLocationChanged(location, error, reason);
      }
    } else {
      LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
          "%s %s [error=%d, reason=%s]", "SDK定位失败", "onLocationChanged", error, reason));
    }
  }

  @Override
  public void onStatusUpdate(String name, int status, String desc) {
    LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
        "%s %s [name=%s, status=%d, desc=%s]", "定位状态更新回调", "onStatusUpdate", name,status,desc));
    // Status changes go to the navigation listener and to the attached listeners alike.
    if (naviListener!=null){
      naviListener.onNaviStatusUpdate(name, status, desc);
    }
    notifyStatusUpdate(name, status, desc);
  }

  void resendLine(Order order) {
    this.order = order;
    // Resends only while a failed route is waiting for a retry, using the stored route.
    if (!TextUtil.isEmptyString(reRouteId)) {
      LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
          "%s %s [times=%d,reRouteId=%s]", "路线重传决策", "reSendLine", reRouteTimes, reRouteId));
      updateLine(route, this.order);
    }
  }

  public void setVehicleNo(String vehicleNo) {
    this.vehicleNo = vehicleNo;
  }

  /**
   * 开始位置或路线跟踪
   */
  public void start() {
    try {
      // If initSync has not run, trackSynchro is null and the resulting exception is caught and
      // logged below.
      trackSynchro.start(new TencentLocusSynchro.DataSyncListener() {
        @Override
        public Order onOrderInfoSynchro() {  //司乘同显订单数据同步方法
          // The SDK pulls the order from the field each time, so later changes made by updateLine
          // or updateLocation are picked up.
          return order;
        }

        @Override
        public void onSyncDataUpdated(final SyncData data) {
        }

        @Override
        public void onRouteUploadComplete() {  //路线数据上传完成
          LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
              "%s %s [times=%d,reRouteId=%s]", "路线上传完成", "onRouteUploadComplete", reRouteTimes, reRouteId));
          // A successful upload ends any pending retry.
          reRouteId = "";
        }

        @Override
        public void onRouteUploadFailed(RouteUploadError routeUploadError) {  //路线数据上传失败
          LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
              "%s %s [err_code=%d, err_msg=%s]", "路线上传失败", "onRouteUploadFailed", routeUploadError.getErrorCode(), routeUploadError.getErrorMsg()));
          // Worked trace: the first failure of a route sets reRouteId and resends with times 0.
          // The next three failures resend with times 1, 2 and 3. One more failure gives up, which
          // makes four resends in all.
          if (route.getRouteId().equals(reRouteId)) {
            if (reRouteTimes < 3) {
              reRouteTimes++;
              LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
                  "%s %s [times=%d,reRouteId=%s]", "路线重传决策-继续尝试上传", "onRouteUploadFailed", reRouteTimes, reRouteId));
              updateLine(route, order);
            } else {
              LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
                  "%s %s [times=%d]", "路线重传决策-放弃", "onRouteUploadFailed", reRouteTimes));
            }
          } else {
            // A failure for a route other than the one being retried restarts the counter for that
            // new route.
            reRouteId = route.getRouteId();
            reRouteTimes = 0;
            LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
                "%s %s [times=%d,reRouteId=%s]", "路线重传决策-继续尝试上传", "onRouteUploadFailed", reRouteTimes, reRouteId));
            updateLine(route, order);
          }
        }

        @Override
        public void onLocationUploadComplete() {  //定位点数据上传完成
          LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
              "%s %s", "定位点上传完成", "onLocationUploadComplete"));
        }

        @Override
        public void onLocationUploadFailed(RouteUploadError error) {  //定位点数据上传失败
          LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
              "%s %s [err_code=%d, err_msg=%s]", "定位点上传失败", "onLocationUploadFailed", error.getErrorCode(), error.getErrorMsg()));
        }
      });
    }
    catch (Exception e) {
      LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
          "%s %s [err=%s]", "开启司乘同显失败", "TencentLocusSynchro.start", e.getMessage()));
    }

  }

  public void startNaviLocation(NaviLocationListener listener) {
    // Assigns the static field, so the listener is shared by every instance.
    this.naviListener = listener;
  }

  /**
   * 停止位置/轨迹跟踪
   */
  public void stop(boolean stopLocation) {
    running = false;
    // The stop marker uses an order with STATUS_NO_ORDER. updateLocation stores it as the current
    // order, and sendLocationToUpload then skips queuing it.
    if (stopLocation && trackSynchro != null && lastLocation != null) {
      //发送位置点提示已停止上传轨迹了
      updateLocation(ConvertHelper.convertToSynchroLocation(lastLocation), new Order("-1", Order.STATUS_NO_ORDER, "", 0, 0, Order.DRIVER_STATUS_STOPPED));
    }
    if (trackSynchro != null) {
      trackSynchro.stop();
      trackSynchro = null;
    }
    // Ends the timed loop; since running is now false, a later updateLocation() can start it
    // again.
    handler.removeCallbacks(locationRunnable);
  }

  public void stopNaviLocation() {
    this.naviListener = null;
  }

  /**
   * 更新线路信息
   *
   * @param route 路线数据
   * @param order 订单数据
   */
  public void updateLine(SynchroRoute route, Order order) {
    // Kept so that resendLine and onRouteUploadFailed can upload the same route again.
    this.route = route;
    this.order = order;
    LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
        "%s %s [times=%d,reRouteId=%s]", "开始更新线路信息", "TencentLocusSynchro.updateRoute", reRouteTimes, route.getRouteId()));
    if (trackSynchro != null) {
      trackSynchro.updateRoute(route, order);
    }
  }

  /**
   * 更新位置信息
   *
   * @param location 定位数据
   * @param order    订单数据
   */
  public void updateLocation(SynchroLocation location, Order order) {
    // Without an order, nothing is stored or queued.
    if (order == null) {
      LogF.d2f("MapTrack.BST", String.format(Locale.getDefault(),
          "%s %s [order=%b,location=%b] [reason=%s] ", "开始更新定位数据失败", "uploadSpot", false, location != null, "订单数据未空"));
      return;
    }
    this.order = order;
    // location must not be null here; it is tagged with the city code of the latest successful
    // fix.
    location.setCityCode(cityCode);
    LogF.d2f("MapTrack.BST", String.format(Locale.getDefault(),
        "%s %s [location=%s, order=%s]", "开始更新定位数据", "uploadSpot", JasonParsons.parseToString(location), JasonParsons.parseToString(this.order)));
    sendLocationToUpload(location, order);
  }

  /**
   * 更新位置信息到腾讯位置服务
   * @param location 定位数据
   * @param order    订单数据
   */
  public void updateLocation2TMap(SynchroLocation location, Order order) {
    // Each of the three must be present; otherwise the log records which ones are missing.
    if (order != null && trackSynchro != null && location != null) {
      location.setCityCode(cityCode);
      LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
          "%s %s [location=%s, order=%s]", "开始更新定位数据", "TencentLocusSynchro.updateLocation",  JasonParsons.parseToString(location), JasonParsons.parseToString(order)));
      trackSynchro.updateLocation(location, order);
    } else {
      LogF.d2f("MapTrack.TT", String.format(Locale.getDefault(),
          "%s %s [TLS=%b,location=%b,order=%b] [reason=%s] ", "开始更新定位数据失败", "TencentLocusSynchro.updateLocation", trackSynchro != null, location != null, order != null, "定位数据转换错误、订单数据未空或者TencentLocusSynchro未初始化"));
    }
  }

  /**
   * 开始定时上传定位
   */
  public synchronized void updateLocation() {
    if (!running) {
      running = true;
      // The first run comes after 100 ms, and the runnable then repeats every intervalMs.
      handler.postDelayed(locationRunnable, 100);
    }
  }

  /**
   * 更新订单并开始定时上传定位
   */
  public synchronized void updateLocation(Order order) {
    // Replaces the order that the runnable will send with, even if the loop is already running.
    this.order = order;
    updateLocation();
  }

  /**
   * Static nested class, so it reaches the map only through the trackMap field. It is bound to the
   * looper of the thread that constructs TTrackMap.
   */
  private static class UploadHandler extends Handler {
    private          UploadThread           uploadThread;
    /**
     * Accessed only while holding its own lock; the reference itself is never reassigned.
     */
    private volatile List<SynchroLocation>  pendingLocations = new ArrayList<>();
    TTrackMap trackMap;

    public TTrackMap getTrackMap() {
      return trackMap;
    }

    void clear() {
      trackMap = null;
    }

    public void setTrackMap(TTrackMap trackMap) {
      this.trackMap = trackMap;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {//收到定位更新消息
        SynchroLocation location = (SynchroLocation) msg.obj;
        synchronized (pendingLocations) {
          pendingLocations.add(location);
        }
        //当前上传线程不存在或非激活状态，新建上传线程
        if (uploadThread == null || !uploadThread.isAlive()) {
          uploadThread = new UploadThread("upload spots thread:TTrackMap");
          uploadThread.start();
        }
      }
    }

    class UploadThread extends Thread {

      public UploadThread(@NonNull String name) {
        super(name);
      }

      @Override
      public void run() {
        // The loop ends once clear() has nulled trackMap.
        while (trackMap != null) {
          try {
            // Batches points over four seconds; with intervalMs at 16000, about three of every
            // four checks find nothing and only log.
            Thread.sleep(4000);//4秒钟检测一次
            if (trackMap != null) {
              synchronized (pendingLocations) {
                // Checked again under the lock because clear() may have run during the sleep.
                if (trackMap != null) {
                  // Copying and clearing under the lock means points added afterwards go into the
                  // next batch.
                  List<SynchroLocation> list = new ArrayList<>(pendingLocations);
                  pendingLocations.clear();
                  if (list.isEmpty()) {
                    LogF.d2f("MapTrack.BST", String.format(Locale.getDefault(),
                                                       "%s %s [reason=%s] ",
                                                       "开始更新定位数据失败",
                                                       "UploadThread.uploadPoint",
                                                       "没有点需要上传"));
                  } else {
                    // Runs while holding the lock, so handleMessage waits on it until this call
                    // returns.
                    trackMap.uploadPoints(list);
                  }
                }
              }
            }
          }
          catch (InterruptedException e) {
            // An interrupt is logged and the loop goes on while trackMap is set.
            e.printStackTrace();
          }
        }
      }
    }

  }

  /**
   * When a listener is registered through startNaviLocation, it receives each successful fix
   * instead of the SDK, and also every status update.
   */
  interface NaviLocationListener {

    void onNaviLocationChanged(TencentLocation location);

    void onNaviStatusUpdate(String name, int status, String desc);

  }
}
