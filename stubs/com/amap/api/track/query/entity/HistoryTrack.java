// Stand-in for the AMap track SDK (com.amap.api.track.query.entity.HistoryTrack): the positions of a period.
package com.amap.api.track.query.entity;

import java.util.ArrayList;

public class HistoryTrack {
    private final ArrayList<Point> points;

    public HistoryTrack(ArrayList<Point> points) {
        this.points = points;
    }

    public ArrayList<Point> getPoints() {
        return points;
    }
}
