/*
 * Wraps the platform location manager as a process-wide singleton that fans location fixes and
 * status changes out to registered callbacks. Adding the first callback starts updates:
 * startLocationUpdates builds a one-second request, fetches the manager, may open a foreground
 * notification, registers a TNKLocationListener and reports the request's return code to every
 * callback. Removing the last callback tears this down. The navigation methods push status strings
 * into the manager, and they forward nothing until updates have started, because the manager field
 * stays null until then. The static lock guards the callback list; the other fields are not
 * guarded.
 */
package com.tencent.map.navi.tlocation;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navisdk.R;
import com.tencent.map.search.SearchConfig;
import com.tencent.navi.surport.logutil.TLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class TNKLocationManager {
    /**
     * Zero-length array used only as a monitor, around the callback list and updatesRequested in
     * add, remove and both dispatch methods.
     */
    private final static byte[] lock = new byte[0];
    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialization makes that happen once.
     */
    private static class InstanceHolder {
        private static TNKLocationManager instance = new TNKLocationManager();
    }
    public static TNKLocationManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Must be set before startLocationUpdates or the first addLocationListener, because the device
     * id, the manager and the default notification all read it.
     */
    private Context mContext;
    private TencentLocationManager locationManager;
    private TencentLocationListener locationListener;
    /**
     * Used only with a custom foregroundNotification; the notification built from options always
     * goes out under 100010.
     */
    private int foregroundNotificationId = 100010;
    private Notification foregroundNotification;
    /**
     * Starts true, so the first start opens foreground mode unless disableForegroundLocation was
     * called earlier.
     */
    private boolean foregroundEnabled = true;
    /**
     * Only meaningful inside addLocationListener, where it records whether the list was empty
     * before this add.
     */
    private volatile boolean updatesRequested = false;
    private ArrayList<ITNKLocationCallBack> locationCallBacks;
    private ForegroundOptions foregroundOptions;

    public void setContext(Context context) {
        this.mContext = context;
    }

    private TNKLocationManager() {
    }

    public void setNaviLineStatus(int line, String carLoc, int navState) {
        StringBuilder stringBuilder = new StringBuilder("NaviLine_");
        stringBuilder.append(line);
        stringBuilder.append("_1");
        TLog.e("location", 4, stringBuilder.toString() + ":" + carLoc);
        TencentLocationManager tencentLocationManager = this.locationManager;
        if (tencentLocationManager != null) {
            tencentLocationManager.setStatusData(stringBuilder.toString(), carLoc);
            setNavStateType(navState);
        }
    }

    public void setNavStateType(int stateType) {
        TLog.e("location", 4, "NavStateType:" + stateType);
        TencentLocationManager tencentLocationManager = this.locationManager;
        if (tencentLocationManager != null) {
            // stateType + "" turns the int into its decimal string, e.g. 2 becomes "2".
            tencentLocationManager.setStatusData("NavStateType", stateType + "");
        }
    }

    public void notifyNavStart() {
        TLog.e("location", 4, "NavState:start");
        TencentLocationManager tencentLocationManager = this.locationManager;
        if (tencentLocationManager != null) {
            tencentLocationManager.setStatusData("NavState", "start");
        }
    }

    public void stopNavi() {
        TLog.e("location", 4, "NavState:stopforce");
        TencentLocationManager tencentLocationManager = this.locationManager;
        if (tencentLocationManager != null) {
            tencentLocationManager.setStatusData("NavState", "stopforce");
        }
    }

    public void reportAttachedLocation(AttachedLocation attachedLocation) {
        // Null or invalid locations, and calls made before updates start, are dropped without any
        // log.
        if (attachedLocation != null && attachedLocation.isValid() && this.locationManager != null) {
            // Ten comma-separated fields after a constant leading 1. The time is multiplied by
            // 1000 as a long, so 1700 becomes 1700000. Coordinates keep eight decimals and the
            // other four values keep two. Locale.US forces a dot as the decimal point whatever the
            // device locale.
            String mmResult = String.format(Locale.US, "1,%d,%.8f,%.8f,%.2f,%.2f,%.2f,%.2f,%.8f,%.8f",
                    attachedLocation.getTime() * 1000L, attachedLocation.getLongitude(),
                    attachedLocation.getLatitude(), attachedLocation.getAltitude(),
                    attachedLocation.getAccuracy(), attachedLocation.getDirection(),
                    attachedLocation.getVelocity(), attachedLocation.getAttachedLongitude(),
                    attachedLocation.getAttachedLatitude());
            StringBuilder stringBuilder = new StringBuilder("MMResult:");
            stringBuilder.append(mmResult);
            TLog.e("location", 4, stringBuilder.toString());
            this.locationManager.setStatusData("MMResult", mmResult);
        }
    }

    /**
     * Result 0 logs success, codes 1 to 5 log the code, and any other value is not logged at all.
     */
    private void logRequestResult(int errorNo) {
        if (errorNo == 0) {
            TLog.e("navi", 1, ">>> requestLocationUpdates success");
            return;
        }
        if (errorNo == 1 || errorNo == 2 || errorNo == 3 || errorNo == 4 || errorNo == 5) {
            StringBuilder stringBuilder = new StringBuilder("requestLocationUpdates return errorCode : ");
            stringBuilder.append(errorNo);
            TLog.e("navi", 1, stringBuilder.toString());
        }
    }

    /**
     * Opens foreground mode at once only on a false-to-true change with a live manager; otherwise
     * the flag alone makes the next startLocationUpdates open it.
     */
    public void enableForegroundLocation() {
        if (!foregroundEnabled && locationManager != null) {
            openForegroundLocation();
        }
        foregroundEnabled = true;
    }

    /**
     * The flag is cleared even before updates start, so a later start skips foreground mode.
     */
    public void disableForegroundLocation() {
        foregroundEnabled = false;
        TencentLocationManager tencentLocationManager = this.locationManager;
        if (tencentLocationManager != null) {
            tencentLocationManager.disableForegroundLocation(true);
        }
    }

    /**
     * Expects locationManager to be non-null; both callers check or set it first. A custom
     * notification wins over one built from the options. Any exception, including a failed build,
     * is only logged, so updates are still requested afterwards.
     */
    private void openForegroundLocation() {
        try {
            Notification notification = this.foregroundNotification;
            if (notification != null) {
                this.locationManager.enableForegroundLocation(this.foregroundNotificationId, notification);
            } else {
                this.locationManager.enableForegroundLocation(100010,
                        new com.tencent.map.navi.tlocation.foreground.ForegroundNotificationFactory()
                                .create(mContext, getForegroundOptions()));
            }
        } catch (Exception e) {
            TLog.e("navi", 1, "openForeground fail !!!");
        }
    }

    /**
     * Built lazily once and cached. The large icon is added only if a context is set on that first
     * call. A value from setForegroundOption replaces the cache, and passing null makes the next
     * call rebuild the defaults.
     */
    public ForegroundOptions getForegroundOptions() {
        if (foregroundOptions == null) {
            foregroundOptions = new ForegroundOptions().setSmallIcon(R.mipmap.default_notification_icon)
                    .setContentTitle("location").setContentText("导航sdk前台服务")
                    .setWhen(System.currentTimeMillis());
            if (this.mContext != null) {
                foregroundOptions = foregroundOptions.setLargeIcon(BitmapFactory
                        .decodeResource(mContext.getResources(), R.mipmap.default_notification_icon));
            }
        }
        return foregroundOptions;
    }

    public void setForegroundOption(ForegroundOptions foregroundOptions) {
        this.foregroundOptions = foregroundOptions;
    }

    /**
     * Takes effect at the next openForegroundLocation, not on a foreground that is already open.
     */
    public void setForegroundNotification(int id, Notification notification) {
        this.foregroundNotification = notification;
        this.foregroundNotificationId = id;
    }

    /**
     * Called by addLocationListener while it holds lock, so the result callbacks below also run
     * under that lock.
     */
    public void startLocationUpdates() {
        TencentLocationRequest create = TencentLocationRequest.create();
        create.setInterval(1000);
        create.setAllowCache(false);
        create.setRequestLevel(1);
        create.setUniqueId(TencentNavi.getDeviceId(this.mContext));
        this.locationListener = new TNKLocationListener(this);
        this.locationManager = TencentLocationManager.getInstance(this.mContext);
        // XOR with 1 flips the flag: useWgs84 true passes 0 and false passes 1.
        this.locationManager.setCoordinateType(1 ^ (SearchConfig.useWgs84.booleanValue() ? 1 : 0));
        if (this.foregroundEnabled) {
            openForegroundLocation();
        }
        int requestLocationUpdates = this.locationManager.requestLocationUpdates(create, this.locationListener);
        // Every registered callback, including the one just added, gets the raw return code before
        // it is logged.
        ArrayList<ITNKLocationCallBack> arrayList = this.locationCallBacks;
        if (arrayList != null) {
            Iterator<ITNKLocationCallBack> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().requestLocationUpdatesResult(requestLocationUpdates);
            }
        }
        logRequestResult(requestLocationUpdates);
    }

    /**
     * The list's emptiness is sampled before the add: a callback added to a null or empty list
     * starts updates, and later ones just join. A callback already present by equals is not added
     * twice.
     */
    public void addLocationListener(ITNKLocationCallBack locationListener) {
        synchronized (lock) {
            if (this.locationCallBacks == null || this.locationCallBacks.size() == 0) {
                this.updatesRequested = true;
            } else {
                this.updatesRequested = false;
            }
            if (this.locationCallBacks == null) {
                this.locationCallBacks = new ArrayList<>();
            }
            if (this.locationCallBacks.indexOf(locationListener) == -1) {
                this.locationCallBacks.add(locationListener);
            }
            if (this.updatesRequested) {
                startLocationUpdates();
            }
        }
    }

    /**
     * Only the removal that empties the list stops updates, and only if updates were started. It
     * then drops foreground mode if enabled, unregisters the listener and nulls the list, so the
     * next add starts afresh. Removing an absent callback still runs the empty check.
     */
    public void removeLicationListener(ITNKLocationCallBack locationListener) {
        synchronized (lock) {
            if (this.locationCallBacks != null && this.locationCallBacks.indexOf(locationListener) != -1) {
                this.locationCallBacks.remove(locationListener);
            }
            if (this.locationCallBacks != null && this.locationCallBacks.size() == 0
                    && this.locationManager != null && this.locationListener != null) {
                if (this.foregroundEnabled) {
                    this.locationManager.disableForegroundLocation(true);
                }
                this.locationManager.removeUpdates(this.locationListener);
                this.locationListener = null;
                if (this.locationCallBacks != null) {
                    this.locationCallBacks.clear();
                }
                this.locationCallBacks = null;
            }
        }
    }

    void dispatchLocationChanged(TencentLocation tencentLocation, int errorNo, String errorMsg) {
        // A null fix is logged but still delivered to every callback.
        if (tencentLocation == null) {
            TLog.e("navi", 1, "location null while onLocationChanged");
        }
        // Callbacks run while holding lock. A callback that adds or removes a listener on this
        // thread re-enters the lock and changes the list, so iteration runs over a copy taken
        // before the first callback.
        synchronized (lock) {
            if (this.locationCallBacks != null) {
                Iterator<ITNKLocationCallBack> it = new ArrayList<>(this.locationCallBacks).iterator();
                while (it.hasNext()) {
                    it.next().onLocationChanged(tencentLocation, errorNo, errorMsg);
                }
            }
        }
    }

    /**
     * Same copy-then-iterate pattern as dispatchLocationChanged, for status changes; nothing is
     * delivered while the list is null, e.g. after the last callback was removed.
     */
    void dispatchStatusUpdate(String name, int errorNo, String errorMsg) {
        synchronized (lock) {
            if (this.locationCallBacks != null) {
                Iterator<ITNKLocationCallBack> it = new ArrayList<>(this.locationCallBacks).iterator();
                while (it.hasNext()) {
                    it.next().onStatusUpdate(name, errorNo, errorMsg);
                }
            }
        }
    }

    /**
     * Fluent holder for the default notification's text, icons and timestamp; each setter returns
     * this, so calls chain as in getForegroundOptions.
     */
    public static class ForegroundOptions {
        private String contentText;
        private String contentTitle;
        private Bitmap largeIcon;
        private int smallIcon;
        private long when;

        public String getContentText() {
            return contentText;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public Bitmap getLargeIcon() {
            return largeIcon;
        }

        public int getSmallIcon() {
            return smallIcon;
        }

        public long getWhen() {
            return when;
        }

        public ForegroundOptions setContentText(String str) {
            this.contentText = str;
            return this;
        }

        public ForegroundOptions setContentTitle(String str) {
            this.contentTitle = str;
            return this;
        }

        public ForegroundOptions setLargeIcon(Bitmap bitmap) {
            this.largeIcon = bitmap;
            return this;
        }

        public ForegroundOptions setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public ForegroundOptions setWhen(long when) {
            this.when = when;
            return this;
        }
    }

}
