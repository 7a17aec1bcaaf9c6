package com.tencent.map.locussynchro.model;

public class SynchroLocation {
    public static final String GPS_PROVIDER = "gps";
    public static final String NETWORK_PROVIDER = "network";
    public static final String GPS_DR_PROVIDER = "gps_dr";
    public static final String NETWORK_DR_PROVIDER = "network_dr";

    private double latitude;              //纬度
    private double longitude;             //经度
    private float accuracy;               //精度
    private float direction;              //设备朝向
    private float roadDirection;          //道路朝向
    private float velocity;               //速度
    private long time;                    //采样时间，时间戳
    private double altitude;              //海拔
    private String provider;              //定位提供者
    private String fusionProvider;        //融合提供者
    private double attachedLatitude;      //吸附之后的纬度
    private double attachedLongitude;     //吸附之后的经度
    private int attachedIndex;            //吸附点在路线上的索引，默认为-1
    private String cityCode;              //定位城市代码
    private String extraInfo;             //额外的信息，上传时超过1024字节则不上传



    public SynchroLocation() {
        this.latitude = 0.0d;
        this.longitude = 0.0d;
        this.accuracy = 0.0f;
        this.direction = -1.0f;
        this.roadDirection = -1.0f;
        this.velocity = 0.0f;
        this.time = 0L;
        this.altitude = 0.0d;
        this.provider = GPS_PROVIDER;
        this.fusionProvider = "";
        this.attachedLatitude = 0.0d;
        this.attachedLongitude = 0.0d;
        this.attachedIndex = -1;
        this.cityCode = "";
        this.extraInfo = "";
    }

    /**
     * 获取原始数据的精度
     * @return 原始数据精度
     */
    public float getAccuracy() {
        return accuracy;
    }

    /**
     * 获取海拔
     * @return 海拔
     */
    public double getAltitude() {
        return altitude;
    }

    /**
     * 获取吸附路线点的索引
     * @return 点的索引
     */
    public int getAttachedIndex() {
        return attachedIndex;
    }

    /**
     * 吸附点的纬度
     * @return 吸附之后的点的纬度
     */
    public double getAttachedLatitude() {
        return attachedLatitude;
    }

    /**
     * 吸附点的经度
     * @return 吸附之后的点的经度
     */
    public double getAttachedLongitude() {
        return attachedLongitude;
    }

    /**
     * 定位点的城市代码
     * @return 定位点的城市代码
     */
    public String getCityCode() {
        return cityCode;
    }

    /**
     * 获取方向
     * @return 方向
     */
    public float getDirection() {
        return direction;
    }

    /**
     * 获取额外的信息
     * @return 额外的信息
     */
    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * 获取融合定位的提供者
     * @return 融合定位的提供者
     */
    public String getFusionProvider() {
        return fusionProvider;
    }

    /**
     * 获取纬度
     * @return 纬度
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * 获取经度
     * @return 经度
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * 获取定位提供者
     * @return 提供者，gps, network, gps_dr, network_dr
     */
    public String getProvider() {
        return provider;
    }

    /**
     * 获取吸附道路的朝向
     * @return 朝向
     */
    public float getRoadDirection() {
        return roadDirection;
    }

    /**
     * 获取定位时间
     * @return 时间戳
     */
    public long getTime() {
        return time;
    }

    /**
     * 获取速度
     * @return 速度
     */
    public float getVelocity() {
        return velocity;
    }

    /**
     * 设置原始数据的精度，小于0时无效
     * @param accuracy 原始数据精度
     */
    public void setAccuracy(float accuracy) {
        if(accuracy<0){
            return;
        }
        this.accuracy = accuracy;
    }

    /**
     * 设置海拔
     * @param altitude 海拔
     */
    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    /**
     * 设置吸附路线点的索引
     * @param attachedIndex 点的索引
     */
    public void setAttachedIndex(int attachedIndex) {
        this.attachedIndex = attachedIndex;
    }

    /**
     * 设置吸附点的纬度
     * @param attachedLatitude 吸附之后的点的纬度
     */
    public void setAttachedLatitude(double attachedLatitude) {
        this.attachedLatitude = attachedLatitude;
    }

    /**
     * 设置吸附点的经度
     * @param attachedLongitude 吸附之后的点的经度
     */
    public void setAttachedLongitude(double attachedLongitude) {
        this.attachedLongitude = attachedLongitude;
    }

    /**
     * 设置定位的城市编号
     * @param cityCode 城市编号
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * 设置方向，小于0时无效
     * @param direction 方向
     */
    public void setDirection(float direction) {
        if(!(direction <0)){
            this.direction = direction;
        }
    }

    /**
     * 可选项，写入额外的信息
     * @param extraInfo 额外的信息，上传时超过1024字节则不上传
     */
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * 设置融合提供者
     * @param fusionProvider 融合定位的提供者
     */
    public void setFusionProvider(String fusionProvider) {
        this.fusionProvider = fusionProvider;
    }

    /**
     * 设置纬度
     * @param latitude 纬度
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * 设置经度
     * @param longitude 经度
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * 设置提供者
     * @param provider gps, network, gps_dr, network_dr
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * 设置吸附道路的朝向
     * @param roadDirection 朝向
     */
    public void setRoadDirection(float roadDirection) {
        this.roadDirection = roadDirection;
    }

    /**
     * 设置时间
     * @param time 时间戳
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * 设置速度，小于0时无效
     * @param velocity 速度
     */
    public void setVelocity(float velocity) {
        if(velocity<0){
            return;
        }
        this.velocity = velocity;
    }

    public SynchroLocation(SynchroLocation synchroLocation) {
        this.latitude = synchroLocation.latitude;
        this.longitude = synchroLocation.longitude;
        this.altitude = synchroLocation.altitude;
        this.accuracy = synchroLocation.accuracy;
        this.direction = synchroLocation.direction;
        this.roadDirection = synchroLocation.roadDirection;
        this.velocity = synchroLocation.velocity;
        this.time = synchroLocation.time;
        this.provider = synchroLocation.provider;
        this.fusionProvider = synchroLocation.fusionProvider;
        this.attachedLatitude = synchroLocation.attachedLatitude;
        this.attachedLongitude = synchroLocation.attachedLongitude;
        this.attachedIndex = synchroLocation.attachedIndex;
        this.cityCode = synchroLocation.cityCode;
        this.extraInfo = synchroLocation.extraInfo;
    }
}
