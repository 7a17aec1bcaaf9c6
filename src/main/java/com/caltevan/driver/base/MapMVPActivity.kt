/*
 * Runs Tencent track syncing through the TTrackMap singleton for map activities, using app state
 * from MyApplication and login data from DbLoginDao. checkDriverMapService picks one of three
 * paths: an order in progress leads to startServing, a working business type leads to
 * startListening, and otherwise stopListening(true) runs. Both start paths read a map vehicle
 * number for the business type and build an Order. They then call initSync, start and
 * updateLocation. One AlertDialog.Builder, created in onCreate, is shared by every dialog helper,
 * and the track map is released in onDestroy.
 */
package com.caltevan.driver.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.caltevan.driver.MyApplication
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.main.home.MapControl
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.PermissionUtils
import com.caltevan.driver.view.widget.tencentMap.SHelper
import com.caltevan.driver.view.widget.tencentMap.TTrackMap
import com.tencent.map.locussynchro.model.Order
import kotlin.KotlinNullPointerException

/**
 * Subclasses must implement showTip, which startListening calls when a hailing vehicle has no map
 * vehicle number.
 */
abstract class MapMVPActivity<P : BaseMVPPresenter<*,*>, DB : ViewDataBinding> : BaseMVPActivity<P, DB>(), MapControl {
    /**
     * Null until onCreate runs, so a dialog helper called before then does nothing. Each helper
     * rewrites settings on this same builder before show, so any setting a later helper doesn't
     * overwrite, such as the negative button or cancelable flag, carries over.
     */
    private var alertDialog: AlertDialog.Builder? = null

    /**
     * The order of checks matters: with both an order in progress and a working business type set,
     * only startServing runs.
     */
    override fun checkDriverMapService() {
        val doingOrderBiz = MyApplication.getInstance().doingOrderBiz
        if (doingOrderBiz != null){
            startServing(doingOrderBiz)
        }else{
            val workingBizType = MyApplication.getInstance().workingBizType
            if (workingBizType != null){
                startListening(workingBizType)
            }else{
                stopListening(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initMapTrack is empty here, but as an override it stays open, so a subclass can run
        // setup after super.onCreate.
        initMapTrack()
        alertDialog = AlertDialog.Builder(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the same TTrackMap singleton that the start and stop methods drive.
        releaseMapTrack()
    }
    override fun initMapTrack() {
    }

    override fun releaseMapTrack() {
        TTrackMap.getInstance().onDestroy()
    }

    /**
     * The positive choice opens the auto-start settings. Because cancelable is false, the dialog
     * can't be cancelled with the back button.
     */
    protected fun showAutostartDialog() {
        alertDialog?.setTitle("自启动权限申请")
        alertDialog?.setMessage("请打开自启动权限,否则无法后台唤醒APP")
        alertDialog?.setPositiveButton("Yes") { _, _ ->
            PermissionUtils.startToAutoStartSetting(this@MapMVPActivity)
        }
        alertDialog?.setNegativeButton("No") { _, _ -> }
        alertDialog?.setCancelable(false)
        alertDialog?.show()
    }

    /**
     * Same pattern as showAutostartDialog, but the positive choice goes to
     * PermissionUtils.gotoMiuiPermission.
     */
    protected fun showNormalDialog() {
        alertDialog?.setTitle("后台跳转权限申请")
        alertDialog?.setMessage("请打开后台弹出界面和锁屏显示权限,否则无法后台唤醒APP。")
        alertDialog?.setPositiveButton("Yes") { _, _ ->
            PermissionUtils.gotoMiuiPermission(this@MapMVPActivity)
        }
        alertDialog?.setNegativeButton("No") { _, _ -> }
        alertDialog?.setCancelable(false)
        alertDialog?.show()
    }

    abstract fun showTip()



    protected fun alertText(title: String, message: String?) {
        // Posted to the UI thread so it can be called from any thread. The isFinishing check skips
        // showing a dialog for an activity that is closing.
        runOnUiThread(Runnable {
            if (!this@MapMVPActivity.isFinishing) {
                alertDialog?.setTitle(title)?.setMessage(message)
                    ?.setPositiveButton("确定", null)?.show()
            }
        })
    }

    /**
     * Only HAILING and DRIVING do anything; any other value, including null, returns without
     * effect.
     */
    override fun startListening(biz: BizType?) {
        if (biz == BizType.HAILING){
            try {
                val mapVehicleNo = DbLoginDao.instance.vehicleDefault?.mapVehicleNo
                // A null or empty number is raised as KotlinNullPointerException so the catch
                // below handles it: showTip runs and nothing is started.
                if (mapVehicleNo.isNullOrEmpty()){
                   throw KotlinNullPointerException()
                }
                // Listening uses fixed values with id "-1" and a last argument of 1. startServing
                // instead builds its Order from the order in progress and passes 2.
                val order = Order("-1", 0, "", 0, 0, 1)
                // Every start path makes these three calls in the same order: initSync, start,
                // updateLocation.
                TTrackMap.getInstance().initSync(mapVehicleNo, order)
                TTrackMap.getInstance().start()
                TTrackMap.getInstance().updateLocation()
                LogF.i("MapService", "online startListening: mapVehicleNo=$mapVehicleNo  ${order.driverStatus}");
            }catch (e:KotlinNullPointerException){
                showTip()
                LogF.e(javaClass.simpleName, e.message);
            }
        }else if (biz == BizType.DRIVING){
            val mapVehicleNo = DbLoginDao.instance.loginResult?.designateDriverMapNo
            // For DRIVING, a missing number is only logged; unlike HAILING, no tip is shown.
            if (TextUtils.isEmpty(mapVehicleNo)){
                LogF.i("MapService", "driving startListening: mapVehicleNo=$mapVehicleNo");
            }else{
                val order = Order("-1", 0, "", 0, 0, 1)
                TTrackMap.getInstance().initSync(mapVehicleNo, order)
                TTrackMap.getInstance().start()
                TTrackMap.getInstance().updateLocation()
                LogF.i("MapService", "driving startListening: mapVehicleNo=$mapVehicleNo  ${order.driverStatus}");
            }
        }
    }


    /**
     * Mirrors startListening, but builds the Order from MyApplication's doingOrder; only HAILING
     * and DRIVING are handled.
     */
    override fun startServing(biz: BizType?) {
        if (biz == BizType.HAILING){
            try {
                val mapVehicleNo = DbLoginDao.instance.vehicleDefault?.mapVehicleNo
                // A missing number goes to the catch, which sends a local broadcast instead of
                // showing a tip.
                if (mapVehicleNo.isNullOrEmpty()){
                    throw KotlinNullPointerException()
                }
                val o = MyApplication.getInstance().doingOrder
                // With no order in progress nothing is started, yet the log line below still runs
                // and prints null for the order number.
                o?.let {
                    // The id is the order's mapOrderNo, and the state is serviceState converted by
                    // SHelper.getOrderState.
                    val order = Order(it.mapOrderNo, SHelper.getOrderState(it.serviceState), "", 0, 0, 2)
                    TTrackMap.getInstance().initSync(mapVehicleNo, order)
                    TTrackMap.getInstance().start()
                    TTrackMap.getInstance().updateLocation()
                }
                LogF.i("MapService", "online startServing: mapVehicleNo=$mapVehicleNo  ${o?.orderNo}");
            }catch (e:KotlinNullPointerException){
                val intent = Intent()
                // The action is this literal text, not a class name, so a receiver must register
                // for exactly this string.
                intent.action = "OnLineFragment.javaClass.name"
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)

                LogF.e(javaClass.simpleName, e.message);
            }
        }else if (biz == BizType.DRIVING){
            val mapVehicleNo = DbLoginDao.instance.loginResult?.designateDriverMapNo
            if (TextUtils.isEmpty(mapVehicleNo)){
                LogF.i("MapService", "driving startServing: mapVehicleNo=$mapVehicleNo");
            }else{
                val o = MyApplication.getInstance().doingOrder
                o?.let {
                    val order = Order(it.mapOrderNo, SHelper.getOrderState(it.serviceState), "", 0, 0, 2)
                    TTrackMap.getInstance().initSync(mapVehicleNo, order)
                    TTrackMap.getInstance().start()
                    TTrackMap.getInstance().updateLocation()
                }

                LogF.i("MapService", "driving startServing: mapVehicleNo=$mapVehicleNo  $o");
            }
        }
    }

    /**
     * The exit flag is passed straight to TTrackMap.stop; checkDriverMapService passes true when
     * no business is active.
     */
    override fun stopListening(exit :Boolean) {
        LogF.i("MapService", "stopListening:$exit");
        TTrackMap.getInstance().stop(exit)
    }

}
