// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.feedback): the ids a feedback report is filed under.
package com.tencent.map.navi.feedback.screen.percentor;

public class UploadPercentor {
    static String adCode;
    static String apiKey;
    static String orderId;
    static String userId;

    public static void setAdCode(String adCode) { UploadPercentor.adCode = adCode; }
    public static void setApiKey(String apiKey) { UploadPercentor.apiKey = apiKey; }
    public static void setOrderId(String orderId) { UploadPercentor.orderId = orderId; }
    public static void setUserId(String userId) { UploadPercentor.userId = userId; }
}
