// Stand-in for the AMap track SDK (com.amap.api.track.OnTrackLifecycleListener): state changes of the track
// service and of gathering (2005 service started, 2007 already started, 2008 service not started,
// 2010 gathering started, 2009 already gathering, 2011 no location permission, 2013 gathering stopped,
// 2014 service stopped).
package com.amap.api.track;

public interface OnTrackLifecycleListener {
    void onBindServiceCallback(int status, String msg);

    void onStartGatherCallback(int status, String msg);

    void onStartTrackCallback(int status, String msg);

    void onStopGatherCallback(int status, String msg);

    void onStopTrackCallback(int status, String msg);
}
