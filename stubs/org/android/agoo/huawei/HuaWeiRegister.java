// Stand-in for the Umeng Huawei push channel (org.android.agoo.huawei.HuaWeiRegister): there is no
// vendor push service on this device, so registering the channel does nothing; pushes come through
// com.umeng.message.PushAgent.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
