// Stand-in for Umeng push (com.umeng.message.entity.UMessage): a push message read from its JSON
// form {"msg_id", "display_type", "body": {"ticker", "title", "text", "after_open", "url", "custom"}}.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    private final JSONObject raw;
    public String msg_id;
    public String display_type;
    public String ticker;
    public String title;
    public String text;
    public String after_open;
    public String url;
    public String custom;

    public UMessage(JSONObject json) throws JSONException {
        this.raw = json;
        msg_id = json.optString("msg_id", null);
        display_type = json.optString("display_type", DISPLAY_TYPE_NOTIFICATION);
        JSONObject body = json.getJSONObject("body");
        ticker = body.optString("ticker", null);
        title = body.optString("title", null);
        text = body.optString("text", null);
        after_open = body.optString("after_open", NOTIFICATION_GO_APP);
        url = body.optString("url", null);
        custom = body.optString("custom", null);
    }

    public JSONObject getRaw() {
        return raw;
    }
}
