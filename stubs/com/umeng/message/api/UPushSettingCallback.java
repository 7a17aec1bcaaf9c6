// Stand-in for Umeng push (com.umeng.message.api.UPushSettingCallback): the answer to PushAgent.enable/disable.
package com.umeng.message.api;

public interface UPushSettingCallback {
    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
