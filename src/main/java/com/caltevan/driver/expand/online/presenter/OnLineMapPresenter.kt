/*
 * Drives the driver's map screen for one order through its stages: loading the order detail,
 * accepting it, reaching the boarding point, setting off and reaching the destination. Each action
 * shows the view's loading state, builds a string map holding the order number and, for stage
 * actions, the driver number, then passes it to the module with a listener registered through
 * addDisposable. On a reply the listener checks the head code against Code.SUCCESS and either
 * calls the matching notify method on the view or toasts the head. Login info and the default
 * vehicle are read lazily from LoginDao and cached in fields. arriveBoardingPoint writes into
 * mOrderDetail, so getOrderDetail must have succeeded first.
 */
package com.caltevan.driver.expand.online.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.Constant
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.ChangeResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.dao.LoginInfo
import com.caltevan.driver.data.entity.dao.VehicleInfo
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.expand.online.OnLineModule

import javax.inject.Inject

class OnLineMapPresenter @Inject constructor() : BaseMVPPresenter<OnLineMapPresenter.OnLineMapView, OnLineModule>() {
    /**
     * Null until getOrderDetail gets a success code; replaced on each later success, and its
     * drivingTrackId is overwritten by arriveBoardingPoint.
     */
    var mOrderDetail: NetOrderResult.NetCarOrder? = null

    /**
     * Filled on the first getLoginInfo call that finds login info; once set it is never read again
     * from LoginDao.
     */
    var mLoginInfo: LoginInfo? = null
    //默认车辆
    private var mVehicleDefault: VehicleInfo? = null

    /**
     * Both a network failure and a non-success code from the detail request end in
     * notifyDetailError.
     */
    interface OnLineMapView : BaseMVPView {
        fun notifyData()

        fun notifyDetailError()

        fun notifyPickup()

        fun notifyArrive()

        fun doFinish()

        fun reSlideNormal()

        fun notifyStartOff()

        fun notifyDestination()
    }

    fun getOrderDetail(orderNo: String) {
        mView?.loading()
        val map = HashMap<String, String?>()
        map["orderNo"] = orderNo

        addDisposable(mModule.netCarDetail(map, object : OnNetFinishedListener<NetOrderResult> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
                mView?.notifyDetailError()
            }

            override fun onSuccess(entity: NetOrderResult) {
                mView?.stopLoading()
                if (entity.head.code == Code.SUCCESS) {
                    // A success head with a null body throws here instead of reaching notifyData.
                    mOrderDetail = entity.body!!
                    mView?.notifyData()
                } else {
                    mView?.toast(entity.head)
                    mView?.notifyDetailError()
                }
            }
        }))
    }


    /*
    *获取默认车辆信息
     */
    fun getVehicleDefault(): VehicleInfo? {
        // LoginDao is queried only while the cache is null, so a missing default vehicle is looked
        // up again on every call.
        if (mVehicleDefault == null) {
            val instance = LoginDao.getInstance()
            mVehicleDefault = instance.vehicleDefault
        }
        return mVehicleDefault
    }

    /**
     * 司机接单
     * @param orderNo
     */
    fun pickup(orderNo: String) {
        mView?.loading()
        val map = HashMap<String, String?>()
        map["orderNo"] = orderNo
        // Throws before any request is sent if LoginDao holds no login info.
        map["driverNo"] = getLoginInfo()!!.driverNo

        // Driver coordinates from HeartbeatService are sent only when Constant.MAP_TYPE is 1;
        // otherwise the request carries no location.
        if (Constant.MAP_TYPE == 1) {
            map["driverLongitude"] = HeartbeatService.driverLongitude.toString() + ""
            map["driverLatitude"] = HeartbeatService.driverLatitude.toString() + ""
        }

        addDisposable(mModule.pickup(map, object : OnNetFinishedListener<BaseResult> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
                // The view's slide control is reset on failure and on every reply, while
                // notifyPickup runs only on a success code.
                mView?.reSlideNormal()
            }

            override fun onSuccess(entity: BaseResult) {
                mView?.stopLoading()
                mView?.reSlideNormal()
                if (entity.head.code == Code.SUCCESS) {
                    mView?.notifyPickup()
                } else
                    mView?.toast(entity.head)
            }
        }))
    }

    fun getLoginInfo(): LoginInfo? {
        if (mLoginInfo == null) {
            val instance = LoginDao.getInstance()
            mLoginInfo = instance.loginInfo
        }
        return mLoginInfo
    }

    /**
     * 到达登车点
     */
    fun arriveBoardingPoint(orderNo: String) {
        mView?.loading()
        val map = HashMap<String, String?>()
        map["orderNo"] = orderNo
        map["driverNo"] = getLoginInfo()!!.driverNo
        if (Constant.MAP_TYPE == 1) {
            map["driverLongitude"] = HeartbeatService.driverLongitude.toString() + ""
            map["driverLatitude"] = HeartbeatService.driverLatitude.toString() + ""
        }

        addDisposable(mModule.arriveBoardingPoint(map, object : OnNetFinishedListener<ChangeResult> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
                mView?.reSlideNormal()
            }

            override fun onSuccess(entity: ChangeResult) {
                mView?.stopLoading()
                mView?.reSlideNormal()
                if (entity.head.code == Code.SUCCESS) {
                    // Throws if mOrderDetail is still null because no detail load succeeded, or if
                    // the reply's drivingTrackId is null.
                    mOrderDetail!!.drivingTrackId = entity.body.drivingTrackId!!
                    mView?.notifyArrive()
                } else
                    mView?.toast(entity.head)
            }
        }))
    }

    /**
     *出发
     */
    fun startOff(orderNo: String) {
        // Same request and reply pattern as pickup; notifyStartOff runs only on a success code.
        mView?.loading()
        val map = HashMap<String, String?>()
        map["orderNo"] = orderNo
        map["driverNo"] = getLoginInfo()!!.driverNo
        if (Constant.MAP_TYPE == 1) {
            map["driverLongitude"] = HeartbeatService.driverLongitude.toString() + ""
            map["driverLatitude"] = HeartbeatService.driverLatitude.toString() + ""
        }
        addDisposable(mModule.startOff(map, object : OnNetFinishedListener<BaseResult> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
                mView?.reSlideNormal()
            }

            override fun onSuccess(entity: BaseResult) {
                mView?.stopLoading()
                mView?.reSlideNormal()
                if (entity.head.code == Code.SUCCESS) {
                    mView?.notifyStartOff()
                } else
                    mView?.toast(entity.head)
            }
        }))
    }

    /**
     * 到达目的地
     */
    fun arriveDestination(orderNo: String, workOff: Boolean) {
        mView?.loading()
        val map = HashMap<String, String?>()
        map["orderNo"] = orderNo
        map["driverNo"] = getLoginInfo()!!.driverNo
        // Encodes the flag as text, so arriveDestination("A1", true) sends driverOffWork=1 and
        // false sends 0.
        map["driverOffWork"] = if (workOff) "1" else "0"
        if (Constant.MAP_TYPE == 1) {
            map["driverLongitude"] = HeartbeatService.driverLongitude.toString() + ""
            map["driverLatitude"] = HeartbeatService.driverLatitude.toString() + ""
        }

        addDisposable(mModule.arriveDestination(map, object : OnNetFinishedListener<BaseResult> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
                mView?.reSlideNormal()
            }

            override fun onSuccess(entity: BaseResult) {
                mView?.stopLoading()
                mView?.reSlideNormal()
                if (entity.head.code == Code.SUCCESS) {
                    // Any other code only toasts the head, leaving the order at its current stage
                    // on the view.
                    mView?.notifyDestination()
                } else
                    mView?.toast(entity.head)
            }
        }))
    }
}
