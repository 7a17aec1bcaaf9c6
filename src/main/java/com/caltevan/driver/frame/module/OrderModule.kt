/*
 * Sends a driver's order-grab request as a UTF-8 JSON body under the operation name "acceptOrder"
 * through the net API. The three-string overload builds the parameter map and delegates to the map
 * overload, which returns the Disposable from the two-argument setSubscribe.
 */
package com.caltevan.driver.frame.module

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.entity.BaseResult

import io.reactivex.disposables.Disposable

import java.util.HashMap

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

open class OrderModule @Inject constructor() : BaseMVPModule(){
    open fun grabOrder(map: HashMap<String,String?>,listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("acceptOrder", map))
        return setSubscribe(getNetApi().grabOrder(requestBody), listener)
    }
    open fun grabOrder(orderNo :String?,driverNo :String?,vehicleNo :String?,listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        val map = HashMap<String,String?>()
        // Nulls become empty strings, so all three keys are always present; for example, a null
        // vehicleNo is stored as "".
        map["driverNo"] = driverNo?:""
        map["vehicleNo"] = vehicleNo?:""
        map["orderNo"] = orderNo?:""
        return grabOrder(map,listener)
    }

}
