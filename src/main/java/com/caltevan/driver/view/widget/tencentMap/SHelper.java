package com.caltevan.driver.view.widget.tencentMap;

import com.caltevan.driver.data.enmus.ServiceState;
import com.tencent.map.locussynchro.model.Order;

/**
 * Maps the app's order state onto the order state of the locus sync.
 */
public class SHelper {

    /**
     * 订单状态转换: 接驾阶段为已派单, 送驾阶段为计费中, 其余为无订单
     */
    public static int getOrderState(ServiceState serviceState) {
        if (serviceState == null) {
            return Order.STATUS_NO_ORDER;
        }
        switch (serviceState) {
            case DISPATCHED:
            case PICK_UPED:
            case PRE_DRIVER:
                return Order.STATUS_ORDER_SENT;
            case DRIVING:
            case ARRIVE:
                return Order.STATUS_CHARGING_STARTED;
            default:
                return Order.STATUS_NO_ORDER;
        }
    }
}
