/*
 * Base activity that owns the app's order, notice and tip dialogs and gives subclasses show and
 * hide methods for them. Each order and cancellation show method first calls hideAllPopup with its
 * order number. It then builds a fresh popup only when canShowPopup allows, and stores it in its
 * field so later hide calls and onDestroy can reach it. Both cancellation dialogs route their
 * button through doOnLineOrder, which subclasses may override. Permission and GPS tips are closed
 * only by their own hide methods and onDestroy, and showReLoginPopup alone posts its work to the
 * UI thread.
 */
package com.caltevan.driver.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.main.account.LoginActivity
import com.caltevan.driver.main.home.MainActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.CacheActivity
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.view.popup.AcceptMode
import com.caltevan.driver.view.popup.AcceptOrderPopup
import com.caltevan.driver.view.popup.CarpoolOrderPopup
import com.caltevan.driver.view.popup.GrabOrderPopup
import com.caltevan.driver.view.popup.ImmedOrderPopup
import com.caltevan.driver.view.popup.NoticeReservePopup
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.ToastUtil

/**
 * @Describe 统一弹框
 */
open class NotifyActivity : AppCompatActivity(){

    //重新登录弹框
    private var reLoginPopup: TextPopup? = null

    //订单取消弹框
    private var orderRevokedPopup: TextPopup? = null

    //通知弹框
    private var noticePopup: TextPopup? = null

    //拼车单弹框
    private var carpoolOrderPopup: CarpoolOrderPopup? = null

    //抢单弹框
    private var grabOrderPopup: GrabOrderPopup? = null

    //即时单接单弹框
    private var immedOrderPopup: ImmedOrderPopup? = null

    //订单加价提醒弹框
    private var acceptOrderPopup: AcceptOrderPopup? = null

    //预约单弹框
    private var noticeReservePopup: NoticeReservePopup? = null

    //权限提醒弹框
    private var permissionTipPopup: TextPopup? = null

    //是否允许显示弹框：后台且已有悬浮窗权限时不显示
    private fun canShowPopup(): Boolean {
        // Beyond the background rule above, a finishing activity never gets a popup. Below API 23
        // the overlay check is skipped, so a popup is allowed there even in the background.
        return !isFinishing && (MyApplication.instancex.isAppOnForeground() || Build.VERSION.SDK_INT < 23 || (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(
            this
        )))
    }

    //弹出框返回到线上单页面
    open fun doOnLineOrder(result: NetOrderResult) {
        // The order travels under the OnLine extra. With FLAG_ACTIVITY_CLEAR_TOP, an existing
        // MainActivity in the task is brought forward with the activities above it closed, and
        // CacheActivity.finishActivity is called afterwards.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("OnLine", result)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        CacheActivity.finishActivity()
    }

    //隐藏所有弹框
    open fun hideAllPopup(orderNo: String = "") {
        // The default empty orderNo is what onDestroy and showReLoginPopup pass. The five order
        // popups receive the number through dismiss(orderNo), while the three plain text popups
        // are dismissed without it. The GPS tip popup is not included.
        LogF.e("testPopup", "隐藏所有弹框：$orderNo")
        reLoginPopup?.dismiss()
        orderRevokedPopup?.dismiss()
        noticePopup?.dismiss()
        carpoolOrderPopup?.dismiss(orderNo)
        grabOrderPopup?.dismiss(orderNo)
        immedOrderPopup?.dismiss(orderNo)
        acceptOrderPopup?.dismiss(orderNo)
        noticeReservePopup?.dismiss(orderNo)
    }

    //隐藏权限提示弹框
    fun hidePermissionTipPopup() {
        permissionTipPopup?.dismiss()
    }

    //隐藏当前GPS未开启弹框
    open fun hideWorkingGpsTipPopup() {
        workingGpsTipPopup?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Adds the permission and GPS popups that hideAllPopup skips, so every stored popup gets a
        // dismiss call when the activity is destroyed.
        hideAllPopup()
        hidePermissionTipPopup()
        hideWorkingGpsTipPopup()
    }

    //设置权限
    fun setPermission() {
        // Runtime permissions only exist from API 23, so on older devices hasPermission stays true
        // and only the toast is shown. Only ACCESS_FINE_LOCATION is checked.
        var hasPermission = true
        if (Build.VERSION.SDK_INT >= 23) {
            val checkPermission = ContextCompat.checkSelfPermission(
                this@NotifyActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            hasPermission = checkPermission == PackageManager.PERMISSION_GRANTED
        }
        if (hasPermission) {
            ToastUtil.showShortToast(this, "权限已开启")
            return
        }
        // Opens this app's system details page, addressed by a package URI built from packageName.
        // Any exception from building or starting the intent is caught and dropped, so the method
        // then returns without showing anything.
        try {
            val localIntent = Intent()
            localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            localIntent.data = Uri.fromParts(
                "package",
                packageName,
                null
            )
            startActivity(localIntent)
        } catch (localException: java.lang.Exception) {
        }
    }

    //显示接单提示弹框
    fun showAcceptOrderPopup(result: NetOrderResult) {
        // hideAllPopup runs before the canShowPopup check, so older popups are dismissed even when
        // the new one is not shown. The same order holds in the other order show methods.
        hideAllPopup(result.orderNo)
        LogF.e("testPopup", "加价弹框")
        if (canShowPopup()) {
            // 5 is passed as the second argument, and any result of zero or below is forced to 5
            // before the multiplication by 1000. For example, a parsed 8 gives 8000, and a parsed
            // -2 becomes 5, giving 5000.
            var tipsTime = DTextUtil.toLong(result.tipsTime, 5)
            if (tipsTime <= 0) {
                tipsTime = 5
            }
            acceptOrderPopup = AcceptOrderPopup(this, tipsTime * 1000)
            var acceptMode = AcceptMode.AUTO
            var title = "待接单"
            // Mode and title start as AUTO and the pending-accept text. auto switches them to
            // NONE, rob to MANUAL, and predispatch keeps AUTO with the default title. Any other
            // dispatchWay, including null, matches no branch and keeps the defaults.
            when (result.dispatchWay) {
                "auto" -> {
                    acceptMode = AcceptMode.NONE
                    title = "待服务"
                }
                "rob" -> {
                    acceptMode = AcceptMode.MANUAL
                    title = "待抢单"
                }
                "predispatch" -> {
                    acceptMode = AcceptMode.AUTO
                }
            }
            // Built after the when, so the dispatch-specific suffix chosen there ends the
            // sentence, after the business name from bizNo.
            title = "您有一笔" + result.bizNo?.bizName + "接力单" + title
            acceptOrderPopup?.order = result
            // Every later setter uses ?. because the first safe call makes the chain nullable. The
            // departure-time view is switched on but given an empty string.
            acceptOrderPopup?.setMode(acceptMode)
                ?.setTitle(title)
                ?.setNoticeView(!result.isPriceUp)
                ?.setNotice("该订单为加价订单，请尽快前往接驾")
                ?.setDepTimeView(true)
                ?.setDepTime("")
                ?.setFromAddress(result.fromAddress)
                ?.setToAddress(result.toAddress)
            acceptOrderPopup?.show()
        }
    }

    //显示拼车弹框
    fun showCarpoolPopup(result: NetOrderResult) {
        hideAllPopup(result.orderNo)
        LogF.e("testPopup", "拼车单弹框")
        if (canShowPopup()) {
            // robTipsTime is used as a Long directly, without the ×1000 applied to tipsTime in
            // showAcceptOrderPopup. Only a null value falls back to 5000.
            carpoolOrderPopup = CarpoolOrderPopup(this, (result.robTipsTime?.toLong()) ?: 5000)
            carpoolOrderPopup?.setTitle("您有一笔拼车订单")
            carpoolOrderPopup?.order = result
            carpoolOrderPopup?.setFromAddress(result.fromAddress)
            carpoolOrderPopup?.setToAddress(result.toAddress)
            carpoolOrderPopup?.show()
        }
    }

    //显示抢单弹框
    fun showGrabOrderPopup(result: NetOrderResult) {
        hideAllPopup(result.orderNo)
        LogF.e("testPopup", "预约订单弹框")
        if (canShowPopup()) {
            // Same timeout rule as the carpool popup: robTipsTime as given, or 5000 when null.
            grabOrderPopup = GrabOrderPopup(this, (result.robTipsTime?.toLong()) ?: 5000)
            grabOrderPopup?.order = result
            val title: String
            // The help-old check comes first, so a reserved help-old order still gets the help-old
            // title. Only orders that are neither help-old nor reserved use bizName.
            title = if (result.orderType == "online_helpold") {
                "您有一笔助老订单待抢"
            } else if (result.reserved.value) {
                "您有1笔预约订单"
            } else {
                "您有一笔新的" + result.bizNo?.bizName + "订单待抢"
            }
            var toAddress: CharSequence? = result.toAddress
            // For help-old orders whose destination state is wait_choice or refused, the real
            // toAddress is replaced by a fixed placeholder. A fixed color is spanned over the
            // placeholder's full length. Any other state or orderType shows result.toAddress
            // unchanged.
            if (result.orderType == "online_helpold" && (result.toAddressConfirmState == "wait_choice" || result.toAddressConfirmState == "refused")) {
                val colorSpan = ForegroundColorSpan(Color.parseColor("#FFC4C8D1"))
                val spannableString = SpannableString("助老订单（目的地待定）")
                spannableString.setSpan(
                    colorSpan,
                    0,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                toAddress = spannableString
            }
            // depTime is formatted through DateUtil.convertTime2ClearString. toAddress may be
            // either the plain string or the placeholder span built above.
            grabOrderPopup?.setTitle(title)
                ?.setNoticeView(!result.reserved.value)
                ?.setNotice(if (result.reserved.value) "该订单为预约订单，请确认信息后抢单" else "")
                ?.setDepTimeView(!result.reserved.value)
                ?.setDepTime(DateUtil.convertTime2ClearString(result.depTime))
                ?.setFromAddress(result.fromAddress)
                ?.setToAddress(toAddress)
            grabOrderPopup?.show()
        }
    }

    //即时单接单
    fun showImmedOrderPopup(result: NetOrderResult) {
        hideAllPopup(result.orderNo)
        LogF.e("testPopup", "即时单接弹框")
        if (canShowPopup()) {
            // Takes a fixed 3000 as its second argument rather than a time from the order.
            immedOrderPopup = ImmedOrderPopup(this, 3000)
            immedOrderPopup?.order = result
            val title = if (result.orderType == "online_helpold") {
                "您有一笔助老订单"
            } else {
                "您有一笔" + result.bizNo?.bizName + "订单"
            }
            var toAddress: CharSequence? = result.toAddress
            // Same placeholder rule as in showGrabOrderPopup, applied to help-old orders awaiting
            // or refused destination confirmation.
            if (result.orderType == "online_helpold" && (result.toAddressConfirmState == "wait_choice" || result.toAddressConfirmState == "refused")) {
                val colorSpan = ForegroundColorSpan(Color.parseColor("#FFC4C8D1"))
                val spannableString = SpannableString("助老订单（目的地待定）")
                spannableString.setSpan(
                    colorSpan,
                    0,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                toAddress = spannableString
            }
            immedOrderPopup?.setTitle(title)
            immedOrderPopup?.setFromAddress(result.fromAddress)
            immedOrderPopup?.setToAddress(toAddress)
            immedOrderPopup?.setNoticeHidden(!result.isPriceUp)
            // updateAction runs after all text and notice setters and before show.
            immedOrderPopup?.updateAction()
            immedOrderPopup?.show()
        }
    }

    //订单取消弹框
    @SuppressLint("NewApi")
    fun showImmedOrderRevokedPopup(order: NetOrderResult) {
        hideAllPopup(order.orderNo)
        if (canShowPopup()) {
            // A single-button TextPopup whose button hands the cancelled order to doOnLineOrder,
            // returning to MainActivity.
            orderRevokedPopup =
                TextPopup(this).setType(TextPopup.TITLE_ONE_BUTTON).setTitle("温馨提示")
                    .setText("您的订单已取消").setButton("我知道了")
                    .setOnRightListener(object : TextPopup.OnRightListener {
                        override fun onRight() {
                            doOnLineOrder(order)
                        }
                    }).showPopup()
        }
    }

    //提醒预约单
    @SuppressLint("NewApi")
    fun showNoticeReservePopup(result: NetOrderResult) {
        hideAllPopup(result.orderNo)
        LogF.e("testPopup", "预约订单弹框")
        if (canShowPopup()) {
            // Created with 0 as the second argument, unlike the other order popups, which receive
            // a time value.
            noticeReservePopup = NoticeReservePopup(this, 0)
            noticeReservePopup?.order = result
            noticeReservePopup?.setDepTime(DateUtil.convertTime2ClearString(result.depTime))
            // reserveStopDispatchTime is inserted into the notice through toString.
            noticeReservePopup?.setNotice("预约订单接驾前" + result.reserveStopDispatchTime.toString() + "分钟将不预派单")
            noticeReservePopup?.setFromAddress(result.fromAddress)
            noticeReservePopup?.setToAddress(result.toAddress)
            noticeReservePopup?.show()
        }
    }

    //预约单取消弹框
    @SuppressLint("NewApi")
    fun showReseOrderRevokedPopup(order: NetOrderResult) {
        hideAllPopup(order.orderNo)
        if (canShowPopup()) {
            // Identical to showImmedOrderRevokedPopup apart from its message text.
            orderRevokedPopup =
                TextPopup(this).setType(TextPopup.TITLE_ONE_BUTTON).setTitle("温馨提示")
                    .setText("您有一笔预约订单已取消").setButton("我知道了")
                    .setOnRightListener(object : TextPopup.OnRightListener {
                        override fun onRight() {
                            doOnLineOrder(order)
                        }
                    }).showPopup()
        }
    }

    //显示权限提示弹框
    fun showPermissionTipPopup() {
        val content =
            "App需要对应的权限才能正常工作，请到设置->应用->权限管理->" + AppUtil.getAppName(this) + "，开启相关权限。"
        // hideAllPopup never touches this popup, so it survives order popups; only
        // hidePermissionTipPopup dismisses it.
        if (canShowPopup()) {
            // The button runs setPermission. That method shows a toast when fine location is
            // already granted and otherwise opens the app's settings page.
            permissionTipPopup = TextPopup(this).setType(TextPopup.TITLE_ONE_BUTTON)
                .setTitle("温馨提示").setText(content).setButton("去设置")
                .setOnRightListener(object : TextPopup.OnRightListener {
                    override fun onRight() {
                        setPermission()
                    }
                }).showPopup()
        }
    }

    //登录异常，重新登录弹框
    @SuppressLint("NewApi")
    fun showReLoginPopup(code: String) {
        // Posted through runOnUiThread, so callers on a non-UI thread can use it. The check and
        // popup creation then happen on the main thread.
        runOnUiThread(object : Runnable {
            override fun run() {
                // While a re-login popup is already showing, nothing is done. Repeated login
                // errors therefore neither stack dialogs nor re-run hideAllPopup.
                if (reLoginPopup == null || !reLoginPopup!!.isShowing) {
                    //隐藏所有弹框
                    hideAllPopup()
                    // Only TOKEN_OUT and LOGIN_OUT produce text. Any other code leaves the popup
                    // body empty.
                    val content = if (code == Code.TOKEN_OUT) {
                        "您的Token不正确或者失效，请重新登录"
                    } else if (code == Code.LOGIN_OUT) {
                        resources.getString(R.string.login_out)
                    } else {
                        ""
                    }
                    if (canShowPopup()) {
                        reLoginPopup = TextPopup(this@NotifyActivity).setType(
                            TextPopup.TITLE_ONE_BUTTON
                        ).setTextGravity(Gravity.LEFT).setTitle("温馨提示")
                            .setText(content).setButton(getString(R.string.i_know))
                            .setOnRightListener(object : TextPopup.OnRightListener {
                                override fun onRight() {
                                    // The button only launches LoginActivity; this activity is not
                                    // finished here.
                                    LoginActivity.show(this@NotifyActivity)
                                }
                            }).showPopup()
                    }
                }
            }
        })
    }

    //GPS未开启提示弹框
    private var workingGpsTipPopup: TextPopup? = null

    //显示当前GPS未开启弹框
    protected open fun showWorkingGpsTipPopup() {
        // No button listener is set, so the button does only what TextPopup does by default. The
        // popup is closed through hideWorkingGpsTipPopup or onDestroy.
        if (canShowPopup()) {
            workingGpsTipPopup =
                TextPopup(this).setType(TextPopup.TITLE_ONE_BUTTON).setTitle("温馨提示")
                    .setText("当前设备GPS未开启，请下拉通知栏或者到设置->安全与隐私->定位服务，开启定位服务。")
                    .setButton("我知道了").showPopup()
        }
    }
}
