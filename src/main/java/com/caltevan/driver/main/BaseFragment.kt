/*
 * Base for MVP fragments. It places each subclass layout inside a shared base layout that also
 * holds a no-data view, and it implements the view callbacks a presenter calls: errors, the
 * loading dialog, toasts and speech. onAttach stores the host activity. onCreateView then builds a
 * fresh presenter, inflates both bindings and calls initView, so subclasses can use mBinding and
 * mPresenter from initView onward. onDestroy clears Rx subscriptions, disposes the presenter and
 * dismisses the loading dialog and the permission and GPS popups. It also offers helpers for
 * dialing, screen-on flags, location-permission settings and routing an in-progress order to a map
 * screen.
 */
package com.caltevan.driver.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.databinding.LayoutBaseBinding
import com.caltevan.driver.expand.driving.DrivingMapActivity
import com.caltevan.driver.expand.hailing.HailingMapActivity
import com.caltevan.driver.main.home.MainActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.CacheActivity
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.LogCode
import com.caltevan.driver.view.widget.LoadingDialog
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.map.voice.TtsHelper

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFragment<P : BaseMVPPresenter<*, *>, DB : ViewDataBinding> : Fragment(), BaseMVPView {

    /**
     * Created lazily by loading() and then reused; setLoading can replace it from outside.
     */
    private var loadingDialog: LoadingDialog? = null
    private var tipPopup: TextPopup? = null
    private var revokePopup: TextPopup? = null
    private var permissionTipPopup: TextPopup? = null
    private var workingGpsTipPopup: TextPopup? = null

    /**
     * The base layout with the content container and the no-data view; it is only set in
     * onCreateView, so noData must not be called before then.
     */
    private lateinit var rootBinding: LayoutBaseBinding
    lateinit var mBinding: DB
    protected lateinit var mPresenter: P
    lateinit var mContext: AppCompatActivity
    //RxJava生命周期管理
    private val disposables = CompositeDisposable()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        mContext = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onCreateView can run again on the same instance after its view was destroyed, so the
        // older presenter is disposed before a new one replaces it.
        if (this::mPresenter.isInitialized) {
            mPresenter.dispose()
        }
        mPresenter = initPresenter()
        rootBinding = DataBindingUtil.inflate(inflater, R.layout.layout_base, container, false)
        // Inflated with a null parent so it stays unattached until addView below puts it into the
        // base container.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), initLayout(), null, false)
        // Empties the container first so only this layout's root ends up shown.
        rootBinding.layoutBaseContent.removeAllViews()
        rootBinding.layoutBaseContent.addView(mBinding.root)
        initView()
        return rootBinding.root
    }

    /**
     * init getPresenter
     */
    protected abstract fun initPresenter(): P


    /**
     * 网络请求出错
     */
    override fun netError(e: Throwable?) {
        LogF.e("NET_ERROR", "网络异常:" + e)
        // LogCode.errorCode turns the throwable into the toast text.
        ToastUtil.showShortToast(mContext, LogCode.errorCode(e))
        // Ends any loading state so a failed request does not leave the dialog on screen.
        stopLoading()
    }

    override fun noData(visibility: Int) {
        rootBinding.noDataView.visibility = visibility
    }

    /**
     * 显示Loading
     */
    override fun loading() {
        // Does nothing while the host activity is finishing, because a dialog cannot be shown
        // then.
        if (!mContext.isFinishing) {
            if (null == loadingDialog)
                loadingDialog = LoadingDialog(mContext)
            loadingDialog?.showLoading()
        }
    }

    /**
     * 隐藏Loading
     */
    override fun stopLoading() {
        // A no-op if loading() never created a dialog.
        if (null != loadingDialog) {
            loadingDialog?.dismissLoading()
        }
    }

    /**
     * 提示信息

     * @param text 提示内容
     */
    override fun toast(text: String?) {
        if (!TextUtil.isEmptyString(text))
            ToastUtil.showShortToast(mContext, text)
    }

    /**
     * 语音播报

     * @param content 内容
     */
    override fun speech(content: String) {
        // Reads the nullable context rather than mContext, so speech requested after detach is
        // dropped.
        val context= context
        if(context != null && !TextUtil.isEmptyString(content)) {
            TtsHelper.getInstance().readSpeechText(content, false, context.applicationContext)
        }
    }

    /**
     * Hook for subclasses; the default ignores push messages.
     */
    open fun refresh(message: PushMessage?) {

    }


    /**
     * 初始化布局ID
     */
    abstract fun initLayout(): Int

    /**
     * 初始化控件
     */
    abstract fun initView()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs only here, not in onDestroyView, so subscriptions added through addDisposable live
     * until the fragment itself is destroyed.
     */
    override fun onDestroy() {
        clearDisposable()
        mPresenter.dispose()
        stopLoading()
        hidePermissionTipPopup()
        hideWorkingGpsTipPopup()
        super.onDestroy()
    }

    open fun onGPSStateChanged() {}

    open fun onDoingOrderChanged() {}

    /**
     * RxJava添加管理Disposable，用于生命周期结束时注销请求
     *
     * @param disposable Disposable
     */
    protected open fun addDisposable(disposable: Disposable) {
        // CompositeDisposable.clear disposes everything held but still accepts new additions
        // afterward.
        disposables.add(disposable)
    }

    /**
     * RxPermissions.request emits true only when every requested permission is granted.
     */
    fun buildReqPermissions(activity: Activity, vararg permissions: String): Observable<Boolean> {
        val rxPermissions = RxPermissions(activity)
        return rxPermissions.request(*permissions)
    }

    /**
     * 取消RxJava订阅
     */
    open fun clearDisposable() {
        disposables.clear()
    }


    /**
     * 执行拨号
     */
    fun doCall(phone: String?) {
        // A null or empty number returns without starting anything.
        if (TextUtil.isEmptyString(phone)) {
            return
        }
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; the catch shows a toast
            // when no app can handle it.
            val call = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))
            call.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(call)
        } catch (e: Exception) {
            ToastUtil.showShortToast(mContext, "当前设备不支持拨打电话")
        }

    }

    fun getLoading(): LoadingDialog? {
        return loadingDialog
    }

    fun hidePermissionTipPopup() {
        permissionTipPopup?.dismiss()
    }

    fun hideWorkingGpsTipPopup() {
        workingGpsTipPopup?.dismiss()
    }

    fun keepScreenOff() {
        try {
            // The flag lives on the host window, so it affects every fragment in that activity.
            mContext.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            Log.i("AQW", "fragment keepScreenOff....")
        } catch (ignored: Exception) {
        }
    }

    fun keepScreenOn() {
        try {
            mContext.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            Log.i("AQW", "fragment keepScreenOn....")
        } catch (ignored: Exception) {
        }
    }

    open fun onHandleOrder(order: NetOrderResult?) {
        order ?: return
        // Closes every activity except MainActivity before deciding whether to open a map screen.
        CacheActivity.finishExceptActivity(MainActivity::class.java)
        // A map opens only for an order the application reports as in progress. Hailing is checked
        // before driving, and an order that is neither opens nothing.
        if (MyApplication.getInstancex().isDoingOrder(order)) {
            if (order.isHailingOrder)
                HailingMapActivity.show(mContext, order.orderNo)
            else if (order.isDrivingOrder)
                DrivingMapActivity.show(mContext, order.orderNo)
        }
    }

    fun setLoading(loading: LoadingDialog?) {
        this.loadingDialog = loading
    }

    fun setPermission() {
        // Below API 23, permissions are granted at install, so the permission counts as held.
        val hasPermission: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
            result == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
        if (!hasPermission) {
            // Opens this app's system details page so the user can grant location; any failure is
            // ignored.
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.fromParts("package", mContext.packageName, null)
                intent.data = uri
                startActivity(intent)
            } catch (ignored: Exception) {
            }

        } else {
            ToastUtil.showShortToast(mContext, "权限已开启")
        }
    }

    fun showPermissionTipPopup() {
        val content = "App需要对应的权限才能正常工作，请到设置->应用->权限管理->" + AppUtil.getAppName(mContext) + "，开启相关权限。"
        // The reference is kept so hidePermissionTipPopup and onDestroy can dismiss it. Each call
        // makes a new popup and overwrites the earlier reference.
        permissionTipPopup = TextPopup(mContext)
                .setType(TextPopup.TITLE_ONE_BUTTON)
                .setTitle("温馨提示")
                .setText(content)
                .setButton("去设置")
                .setOnRightListener(object : TextPopup.OnRightListener {
                    override fun onRight() {
                        // Reruns the check: it opens settings or toasts that the permission is
                        // already on.
                        setPermission()
                    }
                })
                .showPopup()
    }

    fun showRevoke(result: NetOrderResult) {
        // Speaks the notice as well as showing the popup.
        speech("您的订单已取消")
        revokePopup = TextPopup(mContext)
                .setType(TextPopup.TITLE_ONE_BUTTON)
                .setTitle("温馨提示")
                .setText("您的订单已取消")
                .setButton("我知道了")
                .showPopup()
    }

    /**
     * content, light and the two parsed colors are all passed to TextPopup.setText.
     */
    fun showTipPopup(title: String, content: String, light: String) {
        tipPopup = TextPopup(mContext)
                .setType(TextPopup.TITLE_ONE_BUTTON)
                .setTitle(title)
                .setText(content, Color.parseColor("#3e3e3e"), Color.parseColor("#0D87E4"), light)
                .setButton("我知道了")
                .showPopup()
    }

    protected fun showWorkingGpsTipPopup() {
        // Stored so hideWorkingGpsTipPopup and onDestroy can dismiss it.
        workingGpsTipPopup = TextPopup(mContext)
                .setType(TextPopup.TITLE_ONE_BUTTON)
                .setTitle("温馨提示")
                .setText("当前设备GPS未开启，请下拉通知栏或者到设置->安全与隐私->定位服务，开启定位服务。")
                .setButton("我知道了")
                .showPopup()
    }


}
