/*
 * Collects GPS status, location, NMEA and raw GNSS measurement events, feeds satellites and
 * locations to a GpsEvaluateCore scorer, and turns each event into a pipe-delimited log line for
 * an output handler. Callers post events with postMessage onto one HandlerThread, where
 * WorkerHandler.dispatch routes them by MessageId, and every finished line is sent to outHandler,
 * which exists only when status collection is configured. start builds the worker thread, the
 * optional status monitor, the collector and the optional viaduct manager, then queues loading of
 * the tree parameters; shutdown stops and drops them. signEvaluator, workHandler and outHandler
 * are shared between caller threads and the worker, so several readers copy them into a local
 * before use. Messages posted before start or after shutdown are dropped.
 */
package geo.gpsquality;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingDeque;

public class GpsEvaluator {

    /**
     * Substitutes DeviceUtil's fallback id when the stored id is empty or equals the fixed
     * placeholder string, and returns "" when appInfo has no device info; the nav, status,
     * location and state loggers skip their line on an empty id, while the NMEA and GNSS loggers
     * only check for null.
     */
    private String getDeviceId() {
        String deviceId = "";
        if (appInfo.getDeviceInfo() != null) {
            deviceId = this.appInfo.getDeviceInfo().getDeviceId();
            if (TextUtils.isEmpty(deviceId) || deviceId.equals("0123456789ABCDEF")) {
                deviceId = DeviceUtil.getFallbackDeviceId();
            }
        }
        return deviceId;
    }

    /**
     * Destination for every formatted log line; it is set from statusMonitor in start and stays
     * null if no start has enabled status collection, in which case the log methods build their
     * strings and then drop them.
     */
    private Handler outHandler;

    /**
     * 具体的评估数据创建的对象
     */
    private GpsEvaluateCore signEvaluator;

    /**
     * Bound to workThread's looper, so every dispatched update to signEvaluator and every log
     * formatting step runs one after another on that single thread.
     */
    class WorkerHandler extends Handler {
        public WorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dispatch(msg);
        }

        /**
         * Retries resolving dataPath if the constructor could not, then loads the tree parameters
         * into signEvaluator; a null load result is replaced by an empty list, so after a load
         * attempt xgboostTrees is non-null even on failure.
         */
        private void loadEstimators() {
            if (dataPath.equals("")) {
                try {
                    // getExternalFilesDir may return null, and the resulting exception leaves
                    // dataPath empty, so the load below is skipped.
                    dataPath = appInfo.context.getExternalFilesDir("data")
                            .getAbsolutePath() + "/m_g_e";
                } catch (Exception e) {
                    dataPath = "";
                }
            }
            if (!dataPath.equals("") && signEvaluator != null) {
                // load xgboost
                String prefix = "xg";
                String paramsPath = "x_p";
                String hashes = "3a7e263570f86ce363ad9cf43fd80ffc,6cb27c30ba3995ff67e94ec439de2c73,c57b5da144260305e8ff9b13d281d476,3448db76695a429888538e913360e470,3b017b6248fb1ab6501a6a3852f1d1fb,d6c52aeb9e69db25038fd1a7467924aa,c8ff0284e2eef14259556edbe8aef1fd,e6c5cf7a8298d0caf51260c22820af35,df207c416669bdc1d7850c8186a93bc9,86772ff240e4d5e817db95521505f035,78e7b4c884bfe65303f261f7db1ea161,523e8478ac793a2e47ed4a3403d8da5e,e8571f594dfe1f7215b05c90dbad100f,fe9543387aa1b7dd99091a1757537f71,ddc175cd38c3191a93f816c2e5e9bed6,9a8aff8fbeffc12f7fdbf9727f675f63,90ff15af81fc547c16b21e400d2524ae,34f14e094328e2664cbcb01648891df2,f3e61cca8740aec0474b70cb210d2c6b,2599c98e8fde52bf99e14d634009e76d,48f707ee6dbb15a6aababe22c1075614,316d1ca6b28c669a49779eecf7a3d0db,b8227674958ce292072974a5f0aa3051,6b08b6032058e3118a64082f76903820,04330ac046113aefbb21c47c783c0089,";
                signEvaluator.xgboostTrees = ParamFileHelper.loadParams(
                        dataPath, hashes, prefix, paramsPath);
                if (signEvaluator.xgboostTrees == null) {
                    signEvaluator.xgboostTrees = new ArrayList<>();
                    DebugLog.debug("TxGpsEvaluate",
                            "estimators_xgboost is failed!!");
                } else {
                    DebugLog.debug("TxGpsEvaluate",
                            "estimators_xgboost is success!!");
                }
            }
        }

        /**
         * Catching Throwable keeps a bad message (wrong obj type, missing field) from ending the
         * looper thread; the message is logged and dropped instead.
         */
        private void dispatch(Message msg) {
            try {
                Bundle bundle;

                switch (msg.what) {
                    case MessageId.MSG_LOAD_CALIBRATION:
                        loadEstimators();
                        break;

                    case MessageId.MSG_GPS_STATUS_CHANGED:
                        // "s_time" is required: when the key is missing, the value falls back to
                        // -1 and the whole update is ignored, so posters must use a postMessage
                        // overload that carries a Bundle.
                        long gpsTimestamp = -1;
                        bundle = msg.getData();
                        if (bundle != null) {
                            gpsTimestamp = bundle.getLong("s_time", -1);
                        }
                        if (gpsTimestamp != -1) {
                            gpsTime = gpsTimestamp;
                            // The evaluator gets satellites stamped with the bundle's time, while
                            // logGpsStatus builds its own copy stamped with the current clock.
                            GpsStatus status = (GpsStatus) msg.obj;
                            GpsSatelliteInfo sti = buildGpsInfo(status, gpsTime);
                            // A null info (no satellite used in a fix) is still passed on to the
                            // core.
                            if (signEvaluator != null)
                                signEvaluator.onGpsStatusChanged(sti);
                            logGpsStatus(status);
                        }
                        break;
                    case MessageId.MSG_LOCATION_CHANGED:
                        // Only arg1 == 1 is processed, and only the four-argument postMessage
                        // overload sets arg1; the other overloads leave it at 0, so their
                        // locations are ignored.
                        if (msg.arg1 == 1) {
                            Location loc = (Location) msg.obj;
                            signEvaluator.addLocation(loc);
                            long oriTime = 0L;
                            Bundle b = msg.getData();
                            if (b != null) {
                                // The default of 1 differs from the 0 used when there is no
                                // bundle, so the logged oriTime tells "key absent" (1) apart from
                                // "no bundle" (0).
                                oriTime = b.getLong("keygpsoritime", 1);
                            }
                            logLocation(loc, oriTime);
                        }
                        break;
                    case MessageId.MSG_NMEA:
                        String nmea = (String) msg.obj;
                        logNmea(nmea);
                        break;
                    case MessageId.MSG_GNSS_MEASUREMENTS_EVENT:
                        // The check keeps the GnssMeasurementsEvent cast from running on platforms
                        // below API 24, where that class does not exist.
                        if (Build.VERSION.SDK_INT >= 24) {
                            GnssMeasurementsEvent gnssMeasurementsEvent = (GnssMeasurementsEvent) msg.obj;
                            logGnssMeasurements(gnssMeasurementsEvent);
                        }
                        break;
                    // Enabled and disabled transitions are logged as "P" records with fixed text.
                    case MessageId.MSG_GPS_ENABLED:
                        logStatus("gps is enabled");
                        break;
                    case MessageId.MSG_GPS_DISABLED:
                        logStatus("gps is disabled");
                        break;
                    default:
                        break;
                }
            } catch (Throwable e) {
                DebugLog.logThrowable("TxGpsEvaluate", "ERROR", e);
            }
        }
    }

    /**
     * Builds one line "deviceId|appKey|version|yyyyMMdd_kkmmss,millis,GNSS_Mea|", then the clock
     * block and ';', then the measurement count and ';', then one ';'-terminated block per
     * measurement, and sends it as an NMEA-log write; with no measurements the line ends right
     * after the clock block's ';'.
     */
    private void logGnssMeasurements(GnssMeasurementsEvent gnssMeasurementsEvent) {
        if (Build.VERSION.SDK_INT < 24) { // 兼容Android 7.0 GnssMeasurement，运行在Android 7.0以下版本需要跳过使用此类的代码片段。
            return;
        }

        if (gnssMeasurementsEvent == null) {
            return;
        }

        String version = SdkInfo.getVersion();
        String deviceId = getDeviceId();
        if (deviceId == null) {
            return;
        }

        String appKey = appInfo.getDeviceInfo().getAppKey();

        StringBuilder sb = new StringBuilder();
        // The formatted time and the millis value come from two separate clock reads, so they can
        // fall on different seconds.
        String time = DateFormat.format("yyyyMMdd_kkmmss", System.currentTimeMillis()).toString();

        sb.append(deviceId).append("|").append(appKey).append("|").append(version).append("|").append(time);
        sb.append(",").append(System.currentTimeMillis()).append(",").append("GNSS_Mea|");
        GnssClock gnssClock = gnssMeasurementsEvent.getClock();
        Collection<GnssMeasurement> gnssMeasurements = gnssMeasurementsEvent.getMeasurements();
        sb.append(formatClock(gnssClock, gnssMeasurements)).append(';');
        if (!CollectionUtil.isEmpty(gnssMeasurements)) {
            sb.append(gnssMeasurements.size()).append(";");
            for (GnssMeasurement gnssMeasurement : gnssMeasurements) {
                // The automatic gain control level exists only from API 26, where it is written as
                // "flag,value" (value NaN when absent); below 26 the fixed "0,0.0" keeps the same
                // two-field shape.
                String gainControlLevelDbStr = Build.VERSION.SDK_INT >= 26 ? String.format(Locale.ENGLISH,
                        "%d,%.6f",
                        (gnssMeasurement.hasAutomaticGainControlLevelDb() ? 1 : 0),
                        gnssMeasurement.hasAutomaticGainControlLevelDb() ? gnssMeasurement.getAutomaticGainControlLevelDb() : Double.NaN) : "0,0.0";
                sb.append(formatMeasurement(gnssMeasurement, gainControlLevelDbStr));
            }
        }

        Handler h = outHandler;
        if (h != null) {
            Message m = h.obtainMessage(MessageId.MSG_WRITE_NMEA_LOG_TO_FILE);
            m.obj = sb.toString();
            HandlerUtil.sendMessage(h, m);
        }
    }

    /**
     * Each optional field is written as a 0/1 presence flag followed by its value or a sentinel
     * (NaN, or -100 for carrier cycles), so every column keeps its position whether or not the
     * field exists; Locale.ENGLISH keeps '.' as the decimal mark, so commas only separate fields.
     * Below API 24 the result is "".
     */
    private String formatMeasurement(GnssMeasurement gnssMeasurement, String gainControlLevelDbStr) {
        return Build.VERSION.SDK_INT >= 24 ? String.format(Locale.ENGLISH,
                "%d,%d,%.6f,%.2f,%d,%d,%d,%d,%.6f,%.6f,%d,%.6f,%s,%d,%.6f,%d,%d,%d,%.6f,%d,%.6f,%d,%.6f,%s;",
                gnssMeasurement.getConstellationType(), gnssMeasurement.getSvid(),
                gnssMeasurement.getCn0DbHz(), gnssMeasurement.getTimeOffsetNanos(),
                (gnssMeasurement.getMultipathIndicator()), (gnssMeasurement.getState()),
                gnssMeasurement.getReceivedSvTimeNanos(), gnssMeasurement.getReceivedSvTimeUncertaintyNanos(),
                gnssMeasurement.getPseudorangeRateMetersPerSecond(), gnssMeasurement.getPseudorangeRateUncertaintyMetersPerSecond(),
                gnssMeasurement.getAccumulatedDeltaRangeState(), gnssMeasurement.getAccumulatedDeltaRangeMeters(),
                gnssMeasurement.getAccumulatedDeltaRangeUncertaintyMeters(),
                gnssMeasurement.hasCarrierFrequencyHz() ? 1 : 0, gnssMeasurement.hasCarrierFrequencyHz() ? gnssMeasurement.getCarrierFrequencyHz() : Float.NaN,
                gnssMeasurement.hasCarrierCycles() ? 1 : 0, gnssMeasurement.hasCarrierCycles() ? gnssMeasurement.getCarrierCycles() : -100L,
                gnssMeasurement.hasCarrierPhase() ? 1 : 0, gnssMeasurement.hasCarrierPhase() ? gnssMeasurement.getCarrierPhase() : Double.NaN,
                gnssMeasurement.hasCarrierPhaseUncertainty() ? 1 : 0, gnssMeasurement.hasCarrierPhaseUncertainty() ? gnssMeasurement.getCarrierPhaseUncertainty() : Double.NaN,
                gnssMeasurement.hasSnrInDb() ? 1 : 0, gnssMeasurement.hasSnrInDb() ? gnssMeasurement.getSnrInDb() : Double.NaN,
                gainControlLevelDbStr
        ) : "";
    }

    //GPS GNSS的原始测量数据
    private String formatClock(GnssClock gnssClock, Collection<GnssMeasurement> gnssMeasurements) {
        // Starts with the literal "GnssClock" and timeNanos; each optional clock value follows as
        // a presence flag plus its value or a sentinel (NaN, or -100 for leap second and full
        // bias), and the discontinuity count is always written.
        return Build.VERSION.SDK_INT >= 24 ? String.format(
                Locale.ENGLISH,
                "GnssClock,%d,%d,%.6f,%d,%d,%d,%d,%d,%d,%.6f,%d,%.6f,%d,%.6f,%d,%.6f",
                gnssClock.getTimeNanos(), gnssClock.hasTimeUncertaintyNanos() ? 1 : 0, gnssClock.hasTimeUncertaintyNanos() ? gnssClock.getTimeUncertaintyNanos() : Double.NaN,
                (gnssClock.getHardwareClockDiscontinuityCount()),
                gnssClock.hasLeapSecond() ? 1 : 0, gnssClock.hasLeapSecond() ? gnssClock.getLeapSecond() : -100,
                gnssClock.hasFullBiasNanos() ? 1 : 0, gnssClock.hasFullBiasNanos() ? gnssClock.getFullBiasNanos() : -100L,
                gnssClock.hasBiasNanos() ? 1 : 0, gnssClock.hasBiasNanos() ? gnssClock.getBiasNanos() : Double.NaN,
                gnssClock.hasBiasUncertaintyNanos() ? 1 : 0, gnssClock.hasBiasUncertaintyNanos() ? gnssClock.getBiasUncertaintyNanos() : Double.NaN,
                gnssClock.hasDriftNanosPerSecond() ? 1 : 0, gnssClock.hasDriftNanosPerSecond() ? gnssClock.getDriftNanosPerSecond() : Double.NaN,
                gnssClock.hasDriftUncertaintyNanosPerSecond() ? 1 : 0, gnssClock.hasDriftUncertaintyNanosPerSecond() ? gnssClock.getDriftUncertaintyNanosPerSecond() : Double.NaN
        ) : "";
    }

    /**
     * dispatch handles only 10001 to 10007; 10013, 10016 and 10017 are sent only to outHandler,
     * and the worker's switch has no case for them.
     */
    private class MessageId {
        public static final int MSG_GPS_STATUS_CHANGED = 10001;
        private static final int MSG_GPS_ENABLED = 10002;
        private static final int MSG_GPS_DISABLED = 10003;
        public static final int MSG_LOCATION_CHANGED = 10004;
        public static final int MSG_NMEA = 10005;
        public static final int MSG_LOAD_CALIBRATION = 10006;
        public static final int MSG_GNSS_MEASUREMENTS_EVENT = 10007;
        public static final int MSG_WRITE_LOG_TO_FILE = 10013;
        public static final int MSG_WRITE_NMEA_LOG_TO_FILE = 10016;
        private static final int MSG_REQUEST_GPS_STATUS_UPLOAD = 10017;
    }

    /**
     * 构建gps信息对象
     */
    private GpsSatelliteInfo buildGpsInfo(GpsStatus status, long gpsTimestamp) {
        // Returns null instead of an empty info when status is null, when the iterator is null,
        // when no satellite is used in a fix, or when any call throws; logGpsStatus treats null as
        // invalid.
        if (status == null) {
            return null;
        }

        try {
            int maxSats = status.getMaxSatellites();

            Iterator<GpsSatellite> it = status.getSatellites().iterator();

            if (it == null) {
                return null;
            }
            int count = 0;

            int svCount = 0;

            ArrayList<GpsSatellite> list = new ArrayList<GpsSatellite>();

            // Counting stops once svCount exceeds maxSats, and only satellites with usedInFix are
            // kept; for example, with maxSats 32, 12 satellites reported and 7 used give svCount
            // 12, count 7 and a list of 7.
            while (it.hasNext() && svCount <= maxSats) {
                GpsSatellite sat = it.next();
                svCount++;
                boolean usedInFix = sat.usedInFix();
                if (usedInFix) {
                    count++;
                    list.add(sat);
                }
            }

            // count and list.size() always match, and svCount is 0 only when count is too, so all
            // three checks amount to "at least one satellite was used in the fix".
            if (svCount == 0 || count == 0 || list.isEmpty()) {
                return null;
            }

            return new GpsSatelliteInfo(list, svCount, count, maxSats,
                    gpsTimestamp);
        } catch (Throwable e) {
            DebugLog.logThrowable("TxGpsEvaluate", "", e);
        }
        return null;
    }

    /**
     * app实例
     */
    private AppInfo appInfo;

    /**
     * 工作线程handler
     */
    private WorkerHandler workHandler;

    /**
     * 工作线程
     */
    private HandlerThread workThread;

    /**
     * 是否准备就绪
     */
    private boolean started = false;

    /**
     * Time from the latest accepted status message's "s_time"; shutdown resets it to 0.
     */
    private long gpsTime = 0;

    /**
     * Written by setLastRates from any thread and read, then zeroed, by logLocation on the worker;
     * both sides hold the instance lock.
     */
    private volatile double lastRateY = 0;
    private volatile double lastRateX = 0;

    /**
     * Created only when "enable_viaduct" is configured; while it is null, getEvaluateValue returns
     * -1 and getViaductState returns -8.
     */
    private ViaductManager viaductManager;

    /**
     * Created once and reused; start binds its handler again to each new worker looper.
     */
    private GpsQualityController statusCollector;

    /**
     * Directory for the tree parameter files; an empty value means it is unresolved, and
     * loadEstimators skips loading while it stays empty.
     */
    public String dataPath = "";

    public final boolean enabled = false;

    /**
     * The core is created here, so setGpsTime and getGpsSign already reach a live core before the
     * first start; a failed path lookup is swallowed and leaves dataPath "".
     */
    public GpsEvaluator(AppInfo appInfo) {
        this.appInfo = appInfo;

        started = false;

        signEvaluator = new GpsEvaluateCore();

        try {
            dataPath = appInfo.context.getExternalFilesDir("data")
                    .getAbsolutePath() + "/m_g_e";
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing unless start ran with status collection enabled, since only that sets
     * outHandler.
     */
    public void requestStatus() {
        if (outHandler != null) {
            Message m = outHandler
                    .obtainMessage(MessageId.MSG_REQUEST_GPS_STATUS_UPLOAD);
            HandlerUtil.sendMessage(outHandler, m);
        }
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * -1 is the sentinel for "no viaduct manager"; otherwise the manager's score is returned.
     */
    public double getEvaluateValue() {
        if (viaductManager != null) {
            return viaductManager.getScore();
        }
        return -1;
    }

    /**
     * Forwarded only while a viaduct manager exists; otherwise the message is dropped.
     */
    public void dispatchToViaduct(int what, int arg1, int arg2, Object obj) {
        if (viaductManager != null) {
            viaductManager.sendMessage(what, arg1, arg2, obj);
        }
    }

    public int getViaductState() {
        if (viaductManager != null) {
            return viaductManager.getState();
        }
        return -8;
    }

    /**
     * Order matters. The collector's stop message (10010) must be sent while the worker looper it
     * runs on is alive. Pending worker messages are removed before quit, and signEvaluator is
     * nulled only after that. statusMonitor and statusCollector are kept and reused by the next
     * start.
     */
    public void shutdown() {
        // A second shutdown, or a shutdown before any start, does nothing.
        if (!started)
            return;

        if (viaductManager != null) {
            viaductManager.stop();
            // Nulled here, so the next start rebuilds it only if "enable_viaduct" is still
            // configured.
            viaductManager = null;
        }

        sendToCollector(10010, 0, 0, null);

        // 释放所有msg
        if (workHandler != null) {
            workHandler.removeCallbacksAndMessages(null);
            workHandler = null;
        }

        if (workThread != null && workThread.isAlive()) {
            workThread.quitSafely();
            workThread = null;
        }

        // After this, setGpsTime calls do nothing and getGpsSign returns the -1000 fallback until
        // start creates a new core.
        signEvaluator = null;
        gpsTime = 0;

        if (statusMonitor != null) {
            statusMonitor.stop();
        }

        started = false;

        DebugLog.debug("TxGpsEvaluate", "gps evaluate shutdown");
    }

    /**
     * Reads signEvaluator once into a local, so a shutdown that nulls the field between the check
     * and the call cannot cause a NullPointerException; with no core the time is dropped.
     */
    public void setGpsTime(long pgpsTime) {
        final GpsEvaluateCore eval = signEvaluator;
        if (eval != null) {
            eval.setReferenceTime(pgpsTime);
        }
    }

    /**
     * The core's result is returned only while it is under 3000 ms old: stamped at 10000 and read
     * at 12999 it is returned, read at 13000 it is not. Every other case returns a new result
     * stamped now, with text "-1000" and value -1000.
     */
    public EvaluationResult getGpsSign() {
        final GpsEvaluateCore eval = signEvaluator;
        if (eval != null) {
            final EvaluationResult result = eval.getResult();
            if (result != null) {
                final long st = result.timestamp;
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - st < 3000L) {
                    return result;
                } else {
                    DebugLog.debug("TxGpsEvaluate", "to GpsSign is time out");
                }
            } else {
                DebugLog.debug("TxGpsEvaluate", "gpsSignInfo : null");
            }
        } else {
            DebugLog.debug("TxGpsEvaluate", "GpsEvaluateCore : null");
        }
        return new EvaluationResult(System.currentTimeMillis(), "-1000", -1000);
    }

    /**
     * Set to -1000 when a status snapshot is unusable and to -200 when logging it throws.
     */
    private int lastStatusCode = -1000;

    /**
     * Created lazily by start, and only when "is_coll_gps_status" is configured.
     */
    private GpsStatusMonitor statusMonitor = null;

    /**
     * Messages are dropped until the first start creates statusCollector.
     */
    public void sendToCollector(int what, int arg1, int arg2, Object obj) {
        if (statusCollector != null) {
            statusCollector.sendMessage(what, arg1, arg2, obj);
        }
    }

    /**
     * Synchronized with logLocation's read-and-zero block, so a location line never pairs a new X
     * rate with an old Y rate.
     */
    public synchronized void setLastRates(double rateX, double rateY) {
        this.lastRateX = rateX;
        this.lastRateY = rateY;
    }

    /**
     * 开始执行事务
     */
    public void start() {
        if (started) {
            return;
        }

        DebugLog.debug("TxGpsEvaluate", "gps evaluate startup");

        // Status collection is optional; without it, outHandler keeps whatever value it already
        // had.
        if (ConfigManager.getInstance().getBoolean("is_coll_gps_status")) {
            if (statusMonitor == null) {
                statusMonitor = new GpsStatusMonitor(appInfo);
            }
            if (statusMonitor != null) {
                statusMonitor.start();
                this.outHandler = statusMonitor.getHandler();
            }
        }

        // Recreates the core that shutdown nulled; the new core gets its tree parameters from the
        // MSG_LOAD_CALIBRATION posted at the end of start.
        if (signEvaluator == null) {
            signEvaluator = new GpsEvaluateCore();
        }

        // 创建工作线程
        workThread = new HandlerThread("gpsEvaluate_thread");
        // getLooper returns null on a HandlerThread that has not been started, so the thread must
        // be started first.
        workThread.start();
        workHandler = new WorkerHandler(workThread.getLooper());

        if (statusCollector == null) {
            statusCollector = new GpsQualityController(appInfo.context);
        }
        // The collector, the viaduct manager and WorkerHandler all share this one looper, so their
        // messages run in a single queue, one at a time.
        statusCollector.initHandler(workThread.getLooper());
        // Sent only after initHandler has bound the collector to the new looper.
        sendToCollector(10009, 0, 0, null);

        if (ConfigManager.getInstance().getBoolean("enable_viaduct")) {
            if (viaductManager == null) {
                viaductManager = new ViaductManager(appInfo);
            }
        }
        if (viaductManager != null) {
            viaductManager.start(workThread.getLooper());
        }

        started = true;

        // The 1000 goes into arg1, which the MSG_LOAD_CALIBRATION case does not read; the load
        // runs as soon as the worker reaches the message.
        postMessage(MessageId.MSG_LOAD_CALIBRATION, null, 1000, null);

        DebugLog.debug("TxGpsEvaluate", "gps evaluate startup");
    }

    /**
     * Holds up to 20 recent nav samples; addNavSample drops the oldest when it is full, and
     * logNavInfo empties it after each written batch.
     */
    private LinkedBlockingDeque<NavSample> navBuffer = new LinkedBlockingDeque<NavSample>(20);

    /**
     * Expects exactly five comma-separated fields "lon,lat,time,endLon,endLat"; any other count
     * returns false without buffering, and a non-numeric field throws NumberFormatException, which
     * the caller catches. Returns whether the start-to-end distance exceeds 20.
     */
    private boolean addNavSample(String navString) {
        String[] navStringArray = navString.split(",");
        if (navStringArray.length != 5) {
            return false;
        }
        double lon = Double.parseDouble(navStringArray[0]);
        double lat = Double.parseDouble(navStringArray[1]);
        long time = Long.parseLong(navStringArray[2]);
        double endLon = Double.parseDouble(navStringArray[3]);
        double endLat = Double.parseDouble(navStringArray[4]);
        double distance = GNMeasureSwitch.distance(lon, lat, endLon, endLat);
        NavSample ns = new NavSample();
        ns.setLon(lon);
        ns.setLat(lat);
        ns.setTime(time);
        ns.setEndLon(endLon);
        ns.setEndLat(endLat);
        ns.setDistance(distance);
        // offer on a full bounded deque returns false instead of blocking, so the head (oldest) is
        // popped and the offer is tried again; with 20 samples queued, the 21st pushes out the
        // first.
        boolean offerResult = navBuffer.offer(ns);
        if (!offerResult) {
            navBuffer.pop();
            navBuffer.offer(ns);
        }

        if (DebugLog.isEnabled()) {
            DebugLog.debug("TxGpsEvaluate", "setStatusData: dist = " + String.valueOf(distance));
        }
        // The sample is buffered whether or not it passes; passing only triggers the flush in
        // logNavInfo.
        return distance > 20;
    }

    /**
     * When a sample's distance exceeds 20, this writes every buffered sample as one
     * "deviceId|appKey|X|time|samples|" line and clears the buffer; shorter samples only
     * accumulate. An empty device id returns before the clear, so the samples stay buffered.
     */
    public void logNavInfo(String navInfoStr) {
        if (DebugLog.isEnabled()) {
            DebugLog.debug("TxGpsEvaluate", "naveInfoStr: " + navInfoStr);
        }
        try {
            // The third field holds a record type letter (X, D, L or P) in nav, status, location
            // and state lines, but the SDK version in NMEA and GNSS lines.
            String version = "X";
            if (addNavSample(navInfoStr)) {
                String deviceId = getDeviceId();
                if (TextUtils.isEmpty(deviceId)) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                // The deque iterates from head to tail, so samples are written oldest first, each
                // followed by ';'.
                for (NavSample ns : navBuffer) {
                    sb.append(ns.toString());
                    sb.append(";");
                }
                String appKey = appInfo.getDeviceInfo().getAppKey();
                String samples = sb.toString();
                String navString = deviceId + "|" + appKey + "|" + version + "|"
                        + DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis())
                        + "|" + samples + "|";
                if (DebugLog.isEnabled()) {
                    DebugLog.debug("TxGpsEvaluate", "navString: " + navString);
                }
                if (outHandler != null) {
                    Message m = outHandler
                            .obtainMessage(MessageId.MSG_WRITE_LOG_TO_FILE);
                    m.obj = navString;
                    HandlerUtil.sendMessage(outHandler, m);
                }
                // The buffer is cleared even when outHandler is null, so the batch is discarded
                // when there is nowhere to send it.
                navBuffer.clear();
            }
        } catch (Throwable e) {
            DebugLog.logThrowable("TxGpsEvaluate", "", e);
        }
    }

    /**
     * 记录nmea数据
     */
    private void logNmea(String nmea) {
        // Sentences whose eighth comma-separated field (index 7) is exactly "0" are not logged; a
        // sentence with fewer than eight fields throws an index exception, which the catch below
        // logs.
        try {
            String version = SdkInfo.getVersion();
            String deviceId = getDeviceId();
            if (deviceId == null) {
                return;
            }
            String appKey = appInfo.getDeviceInfo().getAppKey();
            // CRLF pairs are removed first, then any lone LF, so the sentence is written as one
            // line with no embedded breaks.
            if (nmea.contains("\r\n")) {
                nmea = nmea.replaceAll("\r\n", "");
            }
            if (nmea.contains("\n")) {
                nmea = nmea.replaceAll("\n", "");
            }
            String[] nmeaArray = nmea.split(",");
            if ("0".equals(nmeaArray[7])) {
                DebugLog.debug("GPSnmea", "nmea gpgga is not parse to Location");
                return;
            }
            String nmeaString = deviceId + "|" + appKey + "|" + version + "|"
                    + DateFormat.format("yyyyMMdd_kkmmss", System.currentTimeMillis())
                    + "," + System.currentTimeMillis() + "," + "GPS_N" + "|"
                    + nmea;
            if (outHandler != null) {
                Message m = outHandler
                        .obtainMessage(MessageId.MSG_WRITE_NMEA_LOG_TO_FILE);
                m.obj = nmeaString;
                HandlerUtil.sendMessage(outHandler, m);
            }
        } catch (Throwable e) {
            DebugLog.logThrowable("TxGpsEvaluate", "", e);
        }
    }

    private void logGpsStatus(GpsStatus gpsStatus) {
        try {
            // Built again here and stamped with the current clock, not with the "s_time" value
            // given to the evaluator.
            GpsSatelliteInfo sti = buildGpsInfo(gpsStatus,
                    System.currentTimeMillis());

            if (sti == null || sti.toString().length() == 0) {

                DebugLog.debug("TxGpsEvaluate", "gpsStatusinfo not valid");

                lastStatusCode = -1000;

                return;
            } else {
                // The prefix is the current evaluation text, or "-1000" when getGpsSign finds no
                // fresh result.
                sti.setPrefix((getGpsSign()).text);
            }

            String appKey = appInfo.getDeviceInfo().getAppKey();

            String deviceId = getDeviceId();

            if (TextUtils.isEmpty(deviceId)) {
                return;
            }

            // "D" record layout: deviceId|appKey|D|yyyy-MM-dd kk:mm:ss|satellite info.
            String log = deviceId
                    + "|"
                    + appKey
                    + "|D|"
                    + DateFormat.format("yyyy-MM-dd kk:mm:ss",
                    System.currentTimeMillis()) + "|" + sti.toString();

            DebugLog.debug("TxGpsEvaluate", log);

            if (outHandler != null) {
                Message m = outHandler
                        .obtainMessage(MessageId.MSG_WRITE_LOG_TO_FILE);
                m.obj = log;
                HandlerUtil.sendMessage(outHandler, m);
            }
        } catch (Throwable e) {
            DebugLog.logThrowable("TxGpsEvaluate", "GPS", e);

            lastStatusCode = -200;
        }
    }

    private void logLocation(Location loc, long oriTime) {

        try {
            // Rounds to 6 decimals through a long: 39.12345678 becomes 39123456.78, rounds to
            // 39123457, and divides back to 39.123457.
            double lat = Math.round(loc.getLatitude() * 1000000) / 1000000.0;
            double lon = Math.round(loc.getLongitude() * 1000000) / 1000000.0;

            String deviceId = getDeviceId();

            if (TextUtils.isEmpty(deviceId))
                return;

            // The float getters times 100 stay float, and Math.round(float) returns an int; for
            // example 3.456 becomes 345.6, then 346, then 3.46.
            double cacc = Math.round((loc.getAccuracy() * 100)) / 100.0;
            double calt = Math.round((loc.getAltitude() * 100)) / 100.0;
            double cspd = Math.round((loc.getSpeed() * 100)) / 100.0;
            double cber = Math.round((loc.getBearing() * 100)) / 100.0;

            double cpx;
            double cpy;
            // Zeroed after each read, so a line carries only rates set since the previous
            // one. An empty device id returns before this, and the rates are then kept.
            synchronized (this) {
                cpx = Math.round((lastRateX) * 100) / 100.0;
                cpy = Math.round((lastRateY) * 100) / 100.0;
                lastRateX = lastRateY = 0;
            }

            // 处理日志信息
            String appKey = appInfo.getDeviceInfo().getAppKey();
            StringBuilder sb = new StringBuilder();

            // Unlike the other records, the date comes from the fix time loc.getTime(), not from
            // the current clock.
            sb.append(deviceId).append("|").append(appKey).append("|")
                    .append("L").append("|")
                    .append(DateFormat.format("yyyy-MM-dd kk:mm:ss",
                            loc.getTime())).append("|");

            sb.append(lat).append(",").append(lon).append("|").append(calt)
                    .append(",").append(cacc).append(",").append(cber)
                    .append(",").append(cspd).append(",")
                    .append(loc.getTime()).append("|")
                    .append(cpx + "," + cpy).append("|")
                    .append(oriTime).append("|");

            // When GNMeasureSwitch.enabled is set, the latest GnssMeasureData is appended as an
            // extra "gnms|...|" section, so the number of fields in a line varies.
            if (GNMeasureSwitch.enabled) {
                sb.append("gnms").append("|")
                        .append(GnssMeasureData.latest).append("|");
            }

            if (outHandler != null) {
                Message m = outHandler
                        .obtainMessage(MessageId.MSG_WRITE_LOG_TO_FILE);
                m.obj = sb.toString();
                HandlerUtil.sendMessage(outHandler, m);
            }
        } catch (Throwable e) {
            DebugLog.error("TxGpsEvaluate", e.toString());
        }
    }

    /**
     * post一个事件item到工作线程
     */
    public void postMessage(final int what, final Object obj, final int arg1,
                            final Bundle bundle) {
        // All overloads drop the message when the worker is not running, that is, before start or
        // after shutdown.
        final Handler wh = workHandler;
        if (wh != null) {
            Message m = wh.obtainMessage();
            m.what = what;
            m.arg1 = arg1;
            m.obj = obj;
            m.setData(bundle);
            HandlerUtil.sendMessage(wh, m);
        }
    }

    /**
     * post一个事件item到工作线程
     */
    public void postMessage(final int what, final Object obj,
                            final Bundle bundle) {
        // arg1 stays 0 here, so a MSG_LOCATION_CHANGED posted this way is ignored by dispatch;
        // this overload fits MSG_GPS_STATUS_CHANGED with an "s_time" bundle.
        final Handler wh = workHandler;
        if (wh != null) {
            Message m = wh.obtainMessage();
            m.what = what;
            m.obj = obj;
            m.setData(bundle);
            HandlerUtil.sendMessage(wh, m);
        }
    }

    /**
     * post一个事件item到工作线程
     */
    public void postMessage(final int what, final Object obj) {
        // No bundle is attached, so a MSG_GPS_STATUS_CHANGED posted this way has no "s_time" and
        // is ignored; MSG_NMEA and MSG_GNSS_MEASUREMENTS_EVENT need only obj.
        final Handler wh = workHandler;
        if (wh != null) {
            Message m = wh.obtainMessage();
            m.what = what;
            m.obj = obj;
            HandlerUtil.sendMessage(wh, m);
        }
    }

    /**
     * post一个事件item到工作线程
     */
    public void postMessage(final int what) {
        // Enough for MSG_LOAD_CALIBRATION, MSG_GPS_ENABLED and MSG_GPS_DISABLED, whose cases read
        // nothing besides what.
        final Handler wh = workHandler;
        if (wh != null) {
            Message m = wh.obtainMessage();
            m.what = what;
            HandlerUtil.sendMessage(wh, m);
        }
    }

    /**
     * Writes a "P" record "deviceId|appKey|P|time|text|" as a general log write.
     */
    private void logStatus(final String modify) {
        try {
            String deviceId = getDeviceId();
            if (TextUtils.isEmpty(deviceId))
                return;
            String appKey = appInfo.getDeviceInfo().getAppKey();

            final String log = deviceId + "|" + appKey + "|P|"
                    + DateFormat.format("yyyy-MM-dd kk:mm:ss",
                    System.currentTimeMillis()) + "|" + modify + "|";

            // outHandler is read once into a local, so the null check and the send use the same
            // handler.
            final Handler wh = outHandler;
            if (wh != null) {
                Message m = wh.obtainMessage(MessageId.MSG_WRITE_LOG_TO_FILE);
                m.obj = log;
                HandlerUtil.sendMessage(wh, m);
            }
        } catch (Throwable e) {
            DebugLog.logThrowable("TxGpsEvaluate", "", e);
        }
    }
}
