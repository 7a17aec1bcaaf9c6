/*
 * Base for MVP screens. In onCreate it builds the presenter, sets a shared base layout, inflates
 * the subclass layout into that layout's content container, registers the activity with
 * CacheActivity and then calls initView. Subclasses supply initPresenter, initLayout and initView.
 * RxJava subscriptions go into one CompositeDisposable, which onDestroy clears along with
 * disposing the presenter and dismissing the loading dialog. The class also implements the view
 * callbacks for toasts, loading, the empty-data view, network errors and speech, and wraps
 * RxPermissions for permission checks and requests.
 */
package com.caltevan.driver.base

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.caltevan.driver.R
import com.caltevan.driver.databinding.LayoutBaseBinding
import com.caltevan.driver.main.BaseActivity
import com.caltevan.driver.util.CacheActivity
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.LogCode
import com.caltevan.driver.view.widget.LoadingDialog
import com.caltevan.lib.util.StatusBarUtils
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.map.voice.TtsHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * P is the presenter type returned by initPresenter. DB is the binding type inflated from the
 * layout id that initLayout returns.
 */
abstract class BaseMVPActivity<P:BaseMVPPresenter<*,*>, DB : ViewDataBinding> : BaseActivity(),
    BaseMVPView {
    /**Presenter*/
    protected lateinit var mPresenter: P
    /**基类布局*/
    private lateinit var rootBinding: LayoutBaseBinding
    /**布局*/
    protected lateinit var mBinding: DB
    /**
     * Assigned to this in onCreate. Reading it before onCreate throws, as it is lateinit.
     */
    protected lateinit var mContext: AppCompatActivity
    /**加载条*/
    var loading: LoadingDialog? = null
    /**存放请求观察者*/
    private lateinit var disposables: CompositeDisposable
    /**初始化Presenter，做数据处理*/
    protected abstract fun initPresenter(): P
    /**初始化布局*/
    abstract fun initLayout(): Int
    /**初始化*/
    abstract fun initView()
    /**是否全屏显示*/
    var mTranslucentStatusBar = false
    /**不销毁Activity*/
    var mNoDismissActivity = false

    /**
     * Only toggles visibility, so margins and text set by an earlier four-argument call are kept.
     */
    override fun noData(visibility: Int) {
        rootBinding.noDataView.visibility = visibility
    }

    /**
     * 无数据
     * @param visibility 是否显示
     * @param top 上边距
     * @param bottom 下边距
     * @param text 显示内容
     */
    fun noData(visibility: Int, top: Int, bottom: Int, text: String) {
        rootBinding.noDataView.visibility = visibility
        // Each call replaces the view's layout params with new MATCH_PARENT params. Only the
        // margins set here survive, e.g. top=100, bottom=0 leaves a 100px gap above.
        val params: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.setMargins(0, top, 0, bottom)
        rootBinding.noDataView.layoutParams = params
        val tvNoData: TextView = rootBinding.noDataView.findViewById<TextView>(R.id.no_data_text)
        tvNoData.text = text

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is created before any layout or super.onCreate, so it already exists when
        // initView runs.
        mPresenter = initPresenter()
        /* Rxjava 监听*/
        disposables = CompositeDisposable()
        mContext = this
        /* 初始化Activity */
        rootBinding = DataBindingUtil.setContentView<LayoutBaseBinding>(this, R.layout.layout_base)
        // Inflated with no parent and attachToRoot false, so the view is only placed by the
        // addView call below.
        mBinding =
            DataBindingUtil.inflate<DB>(LayoutInflater.from(mContext), initLayout(), null, false)

        // Both flags are read here, so a subclass must set them before this onCreate runs for them
        // to take effect.
        if (!mNoDismissActivity)
            CacheActivity.addActivity(this)//添加进入缓存
        else
            CacheActivity.setActivityMain(this)
        if (!mTranslucentStatusBar) {
            StatusBarUtils.initStatusBar(this, R.color.title)
            StatusBarUtils.setStatusTextColor(false, this)
        }
        // Empties the container so that only the subclass root remains inside it.
        rootBinding.layoutBaseContent.removeAllViews()
        rootBinding.layoutBaseContent.addView(mBinding.root)
        super.setContentView(rootBinding.root)
        // super.onCreate runs after the content view is set. initView runs last, so the bindings
        // and presenter are ready when it runs.
        super.onCreate(savedInstanceState)
        initView()

    }

    /**
     * 添加观察者
     */
    protected open fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     *  清空观察者
     */
    open fun clearDisposable() {
        disposables.clear()
    }

    override fun onDestroy() {
        // clear disposes the current subscriptions, but the composite itself stays usable.
        super.onDestroy()
        //清空观察者
        clearDisposable()
        mPresenter.dispose()
        stopLoading()
        //移除Activity 缓存
        CacheActivity.removeActivity(this)
    }

    override fun loading() {
        if (loading == null)
            loading = LoadingDialog(this)
        loading?.showLoading()
    }

    override fun stopLoading() {
        loading?.dismissLoading()
    }

    override fun netError(e: Throwable?) {
        LogF.e("NET_ERROR","网络异常:$e")
        // When this check returns early, the toast and stopLoading below are skipped.
        if (TextUtil.isEmptyString("$e"))
            return
        ToastUtil.showShortToast(this,LogCode.errorCode(e))
        stopLoading()
    }

    override fun toast(text: String?) {
        if (!TextUtil.isEmptyString(text)) {
            ToastUtil.showShortToast(this, text)
        }
    }

    /**
     * 播放语音
     */
    override fun speech(content: String) {
        if (!TextUtil.isEmptyString(content)) {
            TtsHelper.getInstance().readSpeechText(content, false, this.applicationContext)
        }
    }

    /**
     * RxPermission 权限处理
     */
    fun buildReqPermissions(vararg permissions: String): Observable<Boolean> {
        // A new RxPermissions instance is built on each call.
        val rxPermissions = RxPermissions(this)
        return rxPermissions.request(*permissions)
    }

    /**
     * Returns false at the first permission that is not granted, and true for an empty argument
     * list.
     */
    fun hasPermissions(vararg permissions: String): Boolean {
        val rxPermissions = RxPermissions(this)
        for (permission in permissions) {
            if (!rxPermissions.isGranted(permission))
                return false
        }
        return true
    }

    /**
     * Returns true at the first revoked permission, and false for an empty argument list.
     */
    fun hasPermissionsRevoked(vararg permissions: String): Boolean {
        val rxPermissions = RxPermissions(this)
        for (permission in permissions) {
            if (rxPermissions.isRevoked(permission))
                return true
        }
        return false

    }
    /**请求权限*/
    fun requestPermissions( vararg permissions: String){
        // RxPermissions request emits a single combined result that is true only if all the
        // permissions are granted. That result is passed to onRequestPermissions.
        val disposable = buildReqPermissions(*permissions).subscribe(object:Consumer<Boolean>{
            override fun accept(granted: Boolean?) {
                onRequestPermissions(granted!!)
            }
        })
        // Tracked so that onDestroy disposes of the subscription.
        addDisposable(disposable)
    }

    /**
     * 权限申请弹窗
     */
    fun shouldShowRequestPermissionRationale(vararg permissions: String): Boolean {
        // Returns true if any permission needs a rationale, and false for an empty argument list.
        permissions.forEach {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, it))
                return true
        }
        return false
    }
    /**权限回调*/
    open fun onRequestPermissions(result:Boolean){

    }

}
