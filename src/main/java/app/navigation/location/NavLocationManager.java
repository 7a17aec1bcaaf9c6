/*
 * Turns incoming position fixes and GPS provider states into listener callbacks for navigation.
 * Fixes enter through reportLocation, which filters them and sets a status from the fusion
 * provider. They then pass through the LocationSource2 chosen by mode, whose listener calls back
 * into handleLocation; pushLocation skips that path. start must run before fixes arrive, because
 * it creates the source, wires these callbacks and builds the GpsSignalMonitor. stop tears all of
 * this down and sets released, so later calls return early.
 */
package app.navigation.location;

import app.navigation.location.gps.GpsSignalMonitor;
import app.navigation.util.ProviderUtils;

import com.tencent.map.ama.data.route.Route;

//
//导航定位信号管理类。
//不同来源的定位数据都被转换为NavLocation，然后传递到上层。
//
public class NavLocationManager {
    /**
     * 0 selects DefaultLocationSource and enables reportLocation and onProviderStatus. 1 creates
     * DeadReckoningLocationSource, but isEnabled is then false, so both entry points ignore input.
     * Any other value gives no source.
     */
    private int mode;
    private LocationListener listener;
    private LocationSource2 source;
    private Route route;
    /**
     * Clone of the last handled fix, or whatever getLocation fell back to.
     */
    private NavLocation location;

    /**
     * These start values differ from what handleGpsStatus can produce for gpsStatus (1 or 2), so
     * its first call always reports a signal status.
     */
    private boolean gpsActive = true;
    private int gpsStatus = 0;    // GPS信号状态

    private GpsSignalMonitor gpsMonitor;    // GPS监视者

    private boolean released = false;

    //上次通知的GPS信号强度
    private int lastGpsRssi = 0;

    public NavLocationManager(int mode) {
        this.mode = mode;
    }

    private LocationSource2 createSource(int mode) {
        switch (mode) {
            case 0:
                return new DefaultLocationSource();
            case 1:
                return new DeadReckoningLocationSource();
            default:
                return null;
        }
    }

    //接收到新位置
    private void handleLocation(NavLocation location) {
        if (released) {
            return;
        }
        if (location == null) {
            return;
        }

        //gps rssi if changed
        int currRssi = location.getGpsRssiValue();
        // Signal strength is reported only when it changes and the provider is gps or network. For
        // example, starting from 0, a gps fix with rssi 3 reports 3, and a following network_dr
        // fix with rssi 0 reports nothing.
        if (lastGpsRssi != currRssi
                && (NavLocation.GPS_PROVIDER.equals(location.getProvider()) || NavLocation.NETWORK_PROVIDER.equals(location.getProvider()))
        ) {
            lastGpsRssi = currRssi;
            if (null != listener) {
                listener.onGpsRssiChanged(lastGpsRssi);
            }
        }

        //set location
        this.location = location.clone();
        if (null != listener) listener.onLocationUpdated(location);                  //直接交给listener

        //GPS定位且有信号时通知信号监视器
        if (gpsMonitor != null) {
            if (!NavLocation.GPS_PROVIDER.equals(location.getProvider())) {
                return;
            }

            // Only GPS fixes with an rssi of at least 1 count as a received signal for the
            // monitor.
            final int rssi = location.getGpsRssiValue();
            if (rssi < 1) {
                return;
            }
            gpsMonitor.onGpsLocationReceived();
        }
    }

    /*从LocationProvider接收到新信号的反馈*/
    public void reportLocation(NavLocation location) {
        if (released) return;
        if (location == null) return;
        if (location.getMode() != 0) return;
        if (!isEnabled()) return;

        if (ProviderUtils.isEmpty(location.getFusionProvider())) {
            //FusionProvider为空时使用Provider
            location.setFusionProvider(location.getProvider());
        }

        if ("low_conf".equals(location.getFusionProvider())) {
            if (listener != null) listener.onLowConfLocation(location);
            return;                     //导航内不处理low_conf
        }

        //for provider
        if (NavLocation.GPS_PROVIDER.equals(location.getFusionProvider())) {
            location.setStatus(0);
        } else if (NavLocation.NETWORK_PROVIDER.equals(location.getFusionProvider())) {
            location.setStatus(10);
        } else if (NavLocation.GPS_DR_PROVIDER.equals(location.getFusionProvider())) {
            location.setStatus(12);
        } else if (NavLocation.NETWORK_DR_PROVIDER.equals(location.getFusionProvider())) {
            location.setStatus(11);
        } else if (NavLocation.START_PROVIDER.equals(location.getFusionProvider())) {
            location.setFusionProvider(NavLocation.GPS_PROVIDER);
            location.setStatus(2);
        }

        // Without a source, before start or after stop, the fix is dropped here.
        if (source != null) {
            source.onLocationUpdate(location);
        }
    }

    /*设置当前选择路线*/
    public void setRoute(Route route) {
        // Only stores the route. The source receives it at the next start, and getLocation uses it
        // as the last fallback.
        this.route = route;
    }

    /*仅模式0时可用*/
    public boolean isEnabled() {
        return mode == 0;
    }

    /*启动*/
    public synchronized void start(LocationListener listener) {
        // Can be called again: the previous monitor is released and replaced, an existing source
        // is reused with fresh callbacks, and released is cleared so callbacks flow again.
        released = false;                   //START

        //设置回调
        this.listener = listener;

        //create GpsSignalMonitor
        if (gpsMonitor != null) {
            gpsMonitor.release();
        }
        /*用于监控GPS信号强弱*/
        gpsMonitor = new GpsSignalMonitor(new GpsSignalMonitor.Listener() {
            @Override
            public void onGpsSignalLevel(int level) {
                if (released) {
                    return;
                }
                if (NavLocationManager.this.listener != null) {
                    NavLocationManager.this.listener.onGpsSignalLevel(level);
                }
            }

            @Override
            public void onGpsSignalLost() {
                if (released) {
                    return;
                }
                if (NavLocationManager.this.listener != null) {
                    NavLocationManager.this.listener.onGpsSignalLost();
                }
            }

            @Override
            public void onGpsWeakNotify() {
                if (released) {
                    return;
                }
                if (NavLocationManager.this.listener != null) {
                    NavLocationManager.this.listener.onGpsWeakNotify();
                }
            }

            @Override
            public void onGpsSignalFound() {
                if (released) {
                    return;
                }
                if (NavLocationManager.this.listener != null) {
                    NavLocationManager.this.listener.onGpsSignalFound();
                }
            }
        });

        //create LocationSource
        if (source == null) {
            // The source is created only once per manager, until stop clears it.
            source = createSource(mode);
        }

        //start source
        if (source != null) {
            //set GpsStatus Callback
            source.setGpsStatusListener(new GpsStatusListener() {
                @Override
                public void onGpsStatusChanged(int status) {
                    handleGpsStatus(status);
                }
            });
            //set location callback
            source.setLocationListener(new LocationUpdateListener() {
                @Override
                public void onLocationUpdate(NavLocation location) {
                    handleLocation(location);
                }
            });

            //set path
            source.setRoute(route);
        }
    }

    /*停止导航后调用*/
    public synchronized void stop() {
        // released is set first so that callbacks already under way from the monitor or source
        // return early. The source's listeners are cleared before its stop so it cannot call back
        // into this manager.
        released = true;
        listener = null;
        if (source != null) {
            source.setGpsStatusListener(null);
            source.setLocationListener(null);
            source.stop();
            source = null;
        }
        if (gpsMonitor != null) {
            gpsMonitor.release();
            gpsMonitor = null;
        }
    }

    /*处理接收自GPS的状态回调*/
    private void handleGpsStatus(int status) {
        if (released) return;

        // Status 0 means disabled. Statuses 0 and 4 map to signal status 1, and every other value
        // maps to 2. For example, status 4 on the first call keeps GPS enabled and reports signal
        // status 1; a later status 3 reports 2. Each listener call fires only on a change.
        boolean enabled = status != 0;
        int signalStatus = (status == 0 || status == 4) ? 1 : 2;
        if (gpsActive != enabled) {
            gpsActive = enabled;
            if (listener != null) {
                listener.onGpsEnabledChanged(enabled);
            }
        }
        if (gpsStatus != signalStatus) {
            gpsStatus = signalStatus;
            if (listener != null) {
                listener.onGpsStatusChanged(signalStatus);
            }
        }

    }

    /*处理定位提供者的状态变化，只转发gps的状态*/
    public void onProviderStatus(String provider, int status, String fusion) {
        if (released) {
            return;
        }
        if (!isEnabled()) {
            return;
        }
        if (!"gps".equals(provider)) {
            return;
        }

        // 0、1、3、4原样转发，其余状态记为2且不转发
        switch (status) {
            case 0:
            case 1:
            case 3:
            case 4:
                break;
            default:
                status = 2;
                break;
        }

        // For the default source, this reaches handleGpsStatus through the listener installed in
        // start.
        if (source != null) {
            if (status != 2) {
                source.onGpsStatusChanged(status);
            }
        }
    }

    //返回当前位置。
    public NavLocation getLocation() {
        // Falls back in order: the cached fix, then the source's last fix, then a position built
        // from the route start. Whatever is found is cached, so a route-based location stays until
        // handleLocation replaces it; null is returned when none is available.
        if (null == location) {
            if (source != null) {
                location = source.getLocation();
            }
        }
        if (null == location) {
            location = NavLocation.fromRoute(route);
        }
        return location;
    }

    /*直接推送一个位置*/
    public void pushLocation(NavLocation loc) {
        // Skips reportLocation's mode and provider checks and the source, handing the fix straight
        // to handleLocation.
        handleLocation(loc);
    }


}
