// Stand-in for the AMap track SDK (com.amap.api.track.query.model.DistanceResponse): a distance in metres.
package com.amap.api.track.query.model;

public class DistanceResponse extends BaseResponse {
    private final double distance;

    public DistanceResponse(double distance, String errorMsg) {
        super(errorMsg);
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }
}
