/*
 * Mutable record of one order: its id, order status, total and remaining distance and time, route
 * id and driver status. JsonParser.parseOrder fills it from the order status reply.
 * RequestJsonBuilder reads it to build location upload, order query and route bodies.
 */
package com.tencent.map.locussynchro.model;

public class Order {
    public static final int STATUS_NO_ORDER = 0;
    public static final int STATUS_ORDER_SENT = 2;
    public static final int STATUS_CHARGING_STARTED = 3;

    /**
     * Driver status codes. Location uploads send these as account_status, and only when the
     * options are DriverSynchroOptions.
     */
    public static final int DRIVER_STATUS_STOPPED = 0;
    public static final int DRIVER_STATUS_LISTENING = 1;
    public static final int DRIVER_STATUS_SERVING = 2;

    /**
     * The defaults hold when parseOrder or the two-argument constructor leaves a field unset.
     * routeId must stay non-null, because buildLocationUploadBody calls isEmpty() on it. A null
     * there is caught inside that method and leaves the body without its datas array.
     */
    private String orderId = "-1";
    private int orderStatus = STATUS_NO_ORDER;
    private int distance;
    /**
     * Total time in minutes: parseOrder stores the reply's duration divided by 60.
     */
    private int time;
    private String routeId = "";
    private int driverStatus = DRIVER_STATUS_STOPPED;
    private int leftDistance;
    /**
     * Remaining time in minutes. buildLocationUploadBody multiplies it by 60 again when it sends
     * the route block.
     */
    private int leftTime;

    /**
     * Leaves routeId empty and driverStatus stopped, so location uploads built from this order
     * carry no route block.
     */
    public Order(String orderId, int status) {
        this.orderId = orderId;
        this.orderStatus = status;
    }

    public Order(String orderId, int status, String routeId, int leftDistance, int leftTime, int driverStatus) {
        this.orderId = orderId;
        this.orderStatus = status;
        this.routeId = routeId;
        this.leftDistance = leftDistance;
        this.leftTime = leftTime;
        this.driverStatus = driverStatus;
    }

    /**
     * parseOrder starts from these defaults, so fields that come after a missing JSON key keep
     * them.
     */
    public Order() {
    }

    public int getDistance() {
        return distance;
    }

    public int getDriverStatus() {
        return driverStatus;
    }

    public int getLeftDistance() {
        return leftDistance;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getRouteId() {
        return routeId;
    }

    public int getTime() {
        return time;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDriverStatus(int driverStatus) {
        this.driverStatus = driverStatus;
    }

    public void setLeftDistance(int leftDistance) {
        this.leftDistance = leftDistance;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
