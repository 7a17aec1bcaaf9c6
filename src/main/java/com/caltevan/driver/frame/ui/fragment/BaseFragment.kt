/*
 * Provides a base fragment that puts a subclass layout inside a shared container layout and
 * implements the common view callbacks: loading dialog, toasts, spoken messages, network errors
 * and the no-data view. onAttach must run before onCreateView, because inflating the subclass
 * binding and every toast or dialog use mContext. onCreateView injects the presenter, builds both
 * bindings, then calls initView. onDestroy disposes and detaches the presenter and closes any
 * loading dialog. The class also offers phone calls, tip and cancellation popups, and control of
 * the keep-screen-on flag.
 */
package com.caltevan.driver.frame.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.data.entity.SaleResult
import com.caltevan.driver.databinding.LayoutBaseBinding
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.LogCode
import com.caltevan.driver.util.SpeechUtil
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.Toast
import com.caltevan.driver.view.popup.TipPopup
import com.caltevan.driver.view.widget.LoadingDialog
import com.caltevan.driver.view.widget.map.TrackUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Fragment基类
 */
abstract class BaseFragment<P : BaseMVPPresenter<*, *>, DB : ViewDataBinding> : Fragment(), BaseMVPView {
    /**
     * 数据绑定
     */
    lateinit var mBinding: DB
    /**
     * Holds the shared layout_base container; it is assigned in onCreateView and later read by
     * noData.
     */
    private lateinit var rootBinding: LayoutBaseBinding

    /**
     * 在子类中注入presenter,一定不能为空
     */
    @Inject
    lateinit var mPresenter: P
        /**
         * Dagger injection fills this field; only this class and its subclasses can replace it.
         */
        protected set

    /**
     * Set in onAttach; the cast throws if the host is not an AppCompatActivity.
     */
    lateinit var mContext: AppCompatActivity


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the view is created again, the presenter from the earlier injection is disposed and
        // detached before injection replaces it.
        if (this::mPresenter.isInitialized) {
            mPresenter.dispose()
            mPresenter.detach()
        }
        AndroidSupportInjection.inject(this)

        rootBinding = DataBindingUtil.inflate(inflater, R.layout.layout_base, container, false)
        //获取绑定
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), initLayout(), null, false)
        rootBinding.layoutBaseContent.removeAllViews()
        //添加子View
        rootBinding.layoutBaseContent.addView(mBinding.root)

        // Runs after both bindings exist, so subclasses can use mBinding inside initView.
        initView()
        return rootBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context as AppCompatActivity
    }

    override fun onDestroy() {
        // Presenter cleanup happens before super.onDestroy, and any open loading dialog is
        // dismissed so it does not outlive the fragment.
        mPresenter.dispose()
        mPresenter.detach()
        stopLoading()
        super.onDestroy()
    }

    override fun loading() {
        // Nothing is shown while the activity is finishing; the dialog is created once and reused
        // by later calls.
        if (!mContext.isFinishing) {
            if (loading == null) {
                loading = LoadingDialog(mContext)
            }
            loading!!.showLoading()
        }
    }

    open fun onDoingOrderChanged() {}

    open fun onGPSStateChanged() {}


    /**
     * Does nothing if loading was never called.
     */
    override fun stopLoading() {
        if (loading != null) {
            loading!!.dismissLoading()
        }
    }

    override fun netError(e: Throwable) {
        LogF.e("NET_ERROR", "网络异常:$e")
        // The toast text comes from LogCode.errorCode for the exception, and the loading dialog is
        // then closed.
        Toast.showShortToast(mContext, LogCode.errorCode(e))
        stopLoading()
    }

    //无数据视图 根据visibility显示或隐藏
    override fun noData(visibility: Int) {
        // Takes a View visibility constant, for example View.VISIBLE to show the no-data view or
        // View.GONE to hide it.
        rootBinding.noDataView.visibility = visibility
    }

    override fun speech(content: String) {
        // Empty content is not spoken.
        if (!TextUtil.isEmptyString(content)) {
            SpeechUtil.getInstance(mContext)!!.startSpeaking(content, null)
        }
    }

    /**
     * 提示框
     */
    override fun toast(text: String?) {
        if (text != null) {
            Toast.showShortToast(mContext, text)
        }
    }

    /**
     * 提示框
     */
    override fun toast(head: SaleResult.Head) {
        if (head.msg != "") {
            Toast.showShortToast(mContext, head.msg)
        }
    }

    /**
     * 提示框
     */
    override fun toast(head: BaseResult.Head) {
        // Results with the LOGIN_OUT code never produce a toast, and a null message is passed on
        // as an empty string.
        if (head.code != Code.LOGIN_OUT && head.msg != "") {
            Toast.showShortToast(mContext, head.msg ?: "")
        }
    }

    private var mTipPopup: TipPopup? = null//提示Dialog

    /**
     * Each call inflates popup_tip and builds a new TipPopup from the given texts; the ensure
     * click adds no extra behaviour.
     */
    fun showTipPopup(title: String, content: String, light: String) {
        val view = layoutInflater.inflate(R.layout.popup_tip, null)
        mTipPopup = TipPopup(view, title, content, light)
        mTipPopup!!.setOnChoiceListener(object : TipPopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {

            }
        })
        if (mTipPopup!!.isShowing) {
            mTipPopup!!.dismiss()
        } else {
            mTipPopup!!.show()
        }
    }

    /**
     * 联系人客户通话
     */
    @SuppressLint("CheckResult")
    fun doCall(num: String?) {
        // From Android M onward, READ_PHONE_STATE is requested at runtime and the call is placed
        // only if it is granted. Any exception from AppUtil.doCall shows a device-unsupported
        // toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions(mContext).requestEach(Manifest.permission.READ_PHONE_STATE)
                    .subscribe { permission ->
                        if (permission.granted) {
                            try {
                                AppUtil.doCall(mContext, num)
                            } catch (e: Exception) {
                                Toast.showShortToast(mContext, "当前设备不支持拨打电话")
                            }

                        } else {
                            Toast.showShortToast(mContext, resources.getString(R.string.toast_call_denied))
                        }
                    }
        } else {
            try {
                AppUtil.doCall(mContext, num)
            } catch (e: Exception) {
                Toast.showShortToast(mContext, "当前设备不支持拨打电话")
            }

        }
    }

    private var mRevokePopup: TipPopup? = null
    /**
     * Created on the first loading call, and kept null until then.
     */
    var loading: LoadingDialog? = null

    /**
     * Returns the layout resource id that onCreateView inflates into mBinding.
     */
    abstract fun initLayout(): Int
    abstract fun initView()

    /**
     * Stops track recording for the cancelled order, speaks the cancellation, and then shows a
     * popup with a single acknowledge button.
     */
    fun showRevoke(result: NetOrderResult) {
        TrackUtil.getInstance().stopTrack(result)

        speech("您的订单已取消")
        val view = layoutInflater.inflate(R.layout.popup_tip, null)
        mRevokePopup = TipPopup(view, "温馨提示", "您的订单已取消", "")
        mRevokePopup!!.setButtonText("我知道了")
        mRevokePopup!!.setOnChoiceListener(object : TipPopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {

            }
        })
        mRevokePopup!!.show()
    }

    /**
     * Adds FLAG_KEEP_SCREEN_ON to the host window, and ignores any exception.
     */
    fun keepScreenOn() {
        try {
            this.mContext.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            Log.i("AQW", "fragment keepScreenOn....")
        } catch (e: Exception) {

        }

    }

    /**
     * Clears the same window flag, and also ignores any exception.
     */
    fun keepScreenOff() {
        try {
            this.mContext.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            Log.i("AQW", "fragment keepScreenOff....")
        } catch (e: Exception) {

        }

    }

    /**
     * Hook for push messages, with an empty default body that subclasses may override.
     */
    open fun refresh(message: PushMessage?) {

    }
}
