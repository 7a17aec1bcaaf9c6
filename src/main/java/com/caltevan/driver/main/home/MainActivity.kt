/*
 * Runs the driver app's home screen: it builds business tabs from the presenter's business list,
 * sends launch and push extras to the matching tab fragment, and shows popups for personal info,
 * vehicle choice, the menu, upgrades and new-feature notes. After creation it starts a chain of
 * permission requests that ends in an upgrade check. The result of that check comes back through
 * isNeedUpdate and opens either the update dialog (then the download progress popup) or the
 * new-feature popup. The presenter holds the shared state (businesses, vehicles, login, download
 * URL) and calls back through the MainView methods. GPS and doing-order events from the base
 * listener are passed on to the hailing and driving fragments when those businesses exist.
 */
package com.caltevan.driver.main.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.MapMVPActivity
import com.caltevan.driver.base.live.GrayService
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.enmus.UpgradeType
import com.caltevan.driver.data.entity.DriverComment
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.data.entity.VersionResult
import com.caltevan.driver.databinding.ActivityMainBinding
import com.caltevan.driver.expand.driving.DrivingOrdersActivity
import com.caltevan.driver.expand.hailing.HailingOrderList
import com.caltevan.driver.expand.quick.QuickShiftActivity
import com.caltevan.driver.expand.sale.QuickSale
import com.caltevan.driver.main.BaseActivity
import com.caltevan.driver.main.account.LoginActivity
import com.caltevan.driver.main.home.presenter.MainPresenter
import com.caltevan.driver.main.home.widget.MainTabWidget
import com.caltevan.driver.main.personal.PersonalPopup
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.ConfigUtils
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.PermissionUtils
import com.caltevan.driver.view.popup.ChoiceTitlePopup
import com.caltevan.driver.view.popup.MenuPopup
import com.caltevan.driver.view.popup.NewFeaturePopup
import com.caltevan.driver.view.popup.ProgressPopup
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.lib.util.ToastUtil
import com.jakewharton.rxbinding.view.RxView
import com.tencent.ocr.sdk.common.OcrModeType
import com.tencent.ocr.sdk.common.OcrSDKConfig
import com.tencent.ocr.sdk.common.OcrSDKKit
import com.tencent.ocr.sdk.common.OcrType
import io.reactivex.functions.Consumer
import java.io.File
import java.util.Locale

class MainActivity : MapMVPActivity<MainPresenter, ActivityMainBinding>(),
    MainPresenter.MainView {
    /**
     * Each popup field is replaced by a new instance every time its show method runs, so these
     * always refer to the most recent popup; closePopup and the dismiss calls act only on that
     * one.
     */
    private var personalPopup: PersonalPopup? = null
    private var menuPopup: MenuPopup? = null
    private var wheelPopup: WheelPopup? = null
    private var newFeaturePopup: NewFeaturePopup? = null
    /**
     * Assigned only in showUpdateDialog, so it is read only inside that dialog's own listener.
     */
    private lateinit var updatePopup: ChoiceTitlePopup
    /**
     * Assigned in showProgressPopup; the download callbacks initTotal and downProcess write to
     * whichever instance was assigned last.
     */
    private lateinit var progressPopup: ProgressPopup
    /**
     * Holds the upgrade result only when needUpdate is TRUE; showUpdateDialog reads its
     * updateLevel, content and setupUrl.
     */
    var mVersionInfo: VersionResult? = null

    override fun initLayout(): Int {
        mNoDismissActivity = true
        isRegisterGpsState = true
        return R.layout.activity_main
    }

    override fun initPresenter(): MainPresenter {
        return MainPresenter(this)
    }

    /**
     * Starts loading and asks the presenter for authentication and config before the tabs are
     * built. Tabs, the vehicle tip and intent extras are handled here only when the business list
     * is already present; otherwise updateNoDataVisibility shows the empty view because the tab
     * count is zero.
     */
    override fun initView() {
        loading()
        mPresenter.getAuthenticate()
        mPresenter.getConfig(this)
        mPresenter.getConfigFront(this)
        checkVendorPermissions()//检查厂商权限
        updateNoDataVisibility()
        //判断业务的显示
        if (mPresenter.businessList != null) {
            initTabs()
            refreshVehicleTip()
            handleIntentExtras(intent)
            updateNoDataVisibility()
        }
        //点击车辆提示，拉起选择车辆弹框
        RxView.clicks(mBinding.mainTitleTab.mainTip).subscribe { showVehicleChoicePopup() }
        //设置进行中订单与GPS状态监听
        setOnBaseListener(object : BaseActivity.OnBaseListener {
            override fun onGPSStateChanged() {
                checkWorkingGPSPermissions()
            }

            override fun onDoingOrderChanged() {
                doingOrderChanged()
            }

            override fun onDoingOrderDSTModified() {

            }

            override fun onOrderCancel(orderNo: String) {

            }
        })
    }

    override fun initTotal(total: Long) {
        progressPopup.setTotal(total)
    }

    /**
     * The percentage is set directly, but the speed update is posted to the UI thread with
     * runOnUiThread.
     */
    override fun downProcess(process: Int, e: Long) {
        progressPopup.setProgress(process)
        this.runOnUiThread { progressPopup.setSpeed(e) }
    }

    override fun downSucceed(file: File) {
        AppUtil.openFile(mContext, file)
    }

    /**
     * Called when driver data is refreshed. It updates the vehicle tip, then the open personal
     * popup if there is one, then the selected tab's fragment with no push message.
     */
    override fun showPersonalInfo() {
        refreshVehicleTip()
        personalPopup?.showPersonalInfo()
        mBinding.mainTitleTab.fragment.refresh(null)
    }

    /**
     * Only a needUpdate of TRUE keeps the result and opens the update dialog. Any other value,
     * including a null result, skips straight to the new-feature check.
     */
    override fun isNeedUpdate(result: VersionResult?) {
        if (BooleanType.TRUE == result?.needUpdate) {
            mVersionInfo = result
            showUpdateDialog()
        } else {
            showNewFeatureIfNeeded(result)
        }
    }

    override fun notifyTotalResult(totalResult: TotalResult?) {
        personalPopup?.notifyTotalResult(totalResult)
    }

    override fun notifyDriverInfo(driverComment: DriverComment?) {
        personalPopup?.notifyDriverInfo(driverComment)
    }

    /**
     * The selected tab's fragment is refreshed only while the hailing business is the chosen tab;
     * on other tabs this does nothing.
     */
    override fun refreshWorkState() {
        if (BizType.HAILING.biz == mBinding.mainTitleTab.getChoiceBizNo()) mBinding.mainTitleTab.fragment.refresh(
            null
        )
    }

    /**
     * Wrapped in runOnUiThread so the presenter can call it from any thread.
     */
    override fun showTip() {
        runOnUiThread {
            mBinding.mainTitleTab.mainTip.text =
                resources.getString(R.string.please_choice_out_car)
        }
    }

    override fun refreshLoginCarChanged() {
        refreshVehicleTip()
    }

    /**
     * Opens the login screen only when the presenter has no login result; an existing result
     * leaves the screen as it is.
     */
    override fun refreshReLogin() {
        if (mPresenter.loginResult == null) {
            LoginActivity.show(mContext)
        }
    }

    /**
     * For the two silent levels (no prompt without upgrade, hidden prompt with upgrade) no dialog
     * is shown and the new-feature check runs instead. A null mVersionInfo just returns.
     */
    private fun showUpdateDialog() {
        if (mVersionInfo == null || mVersionInfo!!.updateLevel === UpgradeType.NO_PROMPT_NO_UPGRADE || mVersionInfo!!.updateLevel === UpgradeType.HIDE_PROMPT_UPGRADE) {//不弹框的需要展示新版特性介绍
            mVersionInfo?.let { showNewFeatureIfNeeded(it) }
            return
        }
        val contentView = LayoutInflater.from(this)
            .inflate(R.layout.popup_choice_with_title, null)
        val updateContent = mVersionInfo?.updateContent ?: ""
        val cancelText = resources.getString(R.string.grade)
        val sureText: String
        // At the PROMPT_UPGRADE level the second button text is empty, and the same level is
        // passed as isForceUpdate to the progress popup. Any other level shown here gets the
        // "later" text.
        sureText =
            if (UpgradeType.PROMPT_UPGRADE === mVersionInfo!!.updateLevel) "" else resources.getString(
                R.string.hint_later
            )
        updatePopup =
            ChoiceTitlePopup(contentView, "升级提示", updateContent, cancelText, sureText)
        updatePopup.setOnChoiceListener(object : ChoiceTitlePopup.OnChoiceListener {
            override fun onClickCancel(v: View) {
                updatePopup.dismiss()
            }

            override fun onClickEnsure(v: View) {//弹出进度条显示界面
                updatePopup.dismiss()
                // The download URL is assigned before initUpdate is called, and falls back to an
                // empty string when setupUrl is null.
                mPresenter.downApkUrl = mVersionInfo?.setupUrl ?: ""
                showProgressPopup(
                    mVersionInfo?.updateLevel === UpgradeType.PROMPT_UPGRADE
                )
                mPresenter.initUpdate(this@MainActivity)
            }
        })
        if (!updatePopup.isShowing) {
            updatePopup.show()
        }
    }

    /*===新版特性===*/
    private fun showNewFeatureIfNeeded(result: VersionResult?) {
        // The popup keeps appearing on every call until the stored feature version equals this
        // literal. The popup's ensure button stores that same literal, so acknowledging it once
        // stops it from showing again.
        if (ConfigUtils.getAppFeatureVersion(this) != "6.6.0") {
            showNewFeaturePopup(result)
        }
    }

    private fun showNewFeaturePopup(result: VersionResult?) {
        // Dismisses any earlier instance first so that two feature popups never stack.
        newFeaturePopup?.dismiss()
        val view = LayoutInflater.from(this)
            .inflate(R.layout.popup_new_feature, null)
        val title =
            String.format(Locale.CHINESE, "您已升级至%s版本，此版本更新内容如下：", "6.6.0")
        // Falls back to an empty body when the result or its currentUpdateContent is null.
        val fetaure = result?.currentUpdateContent ?: ""
        newFeaturePopup = NewFeaturePopup(
            view,
            "新版本功能介绍",
            title,
            fetaure,
            "我知道了"
        )
        newFeaturePopup?.setOnChoiceListener(object : NewFeaturePopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {
                ConfigUtils.confAppFeatureVersion(MyApplication.getInstancex(), "6.6.0")
                newFeaturePopup?.dismiss()
            }
        })
        newFeaturePopup?.show()
    }

    /*===业务类===*/
    private fun initTabs() {
        val businessList = mPresenter.businessList
        if (businessList != null) {
            mBinding.mainTitleTab.removeAllTab()
            mBinding.mainTitleTab.initTab(supportFragmentManager, businessList)
            mBinding.mainTitleTab.setOnTabSelected(object : MainTabWidget.OnTabSelectListener {
                override fun onBack() {
                    showPersonalPopup()
                }

                override fun onMenu(bizNo: String) {
                    if (bizNo == BizType.QUICK.biz) showMenuPopup() else if (bizNo == BizType.HAILING.biz) {//去往电招订单列表
                        HailingOrderList.show(mContext)
                    } else if (bizNo == BizType.DRIVING.biz) {
                        DrivingOrdersActivity.show(mContext)
                    }
                }

                override fun onSelect(position: Int) {

                }

                override fun onUnSelect(position: Int) {

                }
            })
        }
        // A "Tab" extra in the launch intent overrides the presenter's default business. A null
        // value under that key becomes an empty string, which matches no business, so the tab
        // selection stays unchanged.
        val extras = intent.extras
        val defaultBiz: String = if (null != extras && extras.containsKey("Tab")) {
            extras.getString("Tab") ?: ""
        } else {
            mPresenter.getBusinessDefault()
        }
        selectBusinessTab(defaultBiz)
    }

    /**
     * Popups are closed before the new extras are handled. setIntent runs last so that later reads
     * of intent, as in initTabs, see the new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        closePopup() //隐藏弹出
        handleIntentExtras(intent) //处理推单信息
        setIntent(intent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //按返回键退出
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Request code 80 resumes the APK download through the presenter. The result is then forwarded
     * to every attached fragment, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //请求码80返回后继续下载安装包
        if (requestCode == 80) {
            mPresenter.downApk()
        }
        //结果分发给所有fragment
        if (supportFragmentManager.fragments.size > 0) {
            for (fragment in supportFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    protected override fun onResume() {
        super.onResume()
        checkDriverMapService()
    }

    private fun checkOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(mContext)) {
                showNormalDialog()
            }
        }
    }

    /**
     * Only shows a toast when any of the four permissions is missing; nothing else happens.
     */
    private fun checkPermissions() {
        if (!hasPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            ToastUtil.showShortToast(this, R.string.toast_app_permission_denied)
        }
    }

    /**
     * A new personal popup is built each time with the tab that is currently chosen, so its
     * content follows the selected business.
     */
    private fun showPersonalPopup() {
        val contentView = layoutInflater
            .inflate(R.layout.activity_personal, null)
        personalPopup = PersonalPopup(
            contentView,
            this,
            mPresenter,
            mBinding.mainTitleTab.getChoiceBizNo()
        )
        personalPopup?.show()
    }

    /**
     * Sends a broadcast with the CAR_INFO_RECEIVE action and a "state" extra of true; hideAllPopup
     * calls this before the base behavior runs.
     */
    private fun sendCarInfoBroadcast() {
        val intent = Intent()
        intent.action = Code.CAR_INFO_RECEIVE
        val bundle = Bundle()
        bundle.putBoolean("state", true)
        intent.putExtras(bundle)
        sendBroadcast(intent)
    }

    private fun updateNoDataVisibility() {
        if (mBinding.mainTitleTab.getCount() == 0) {
            noData(View.VISIBLE)
        } else {
            noData(View.GONE)
        }
    }

    /**
     * Text and image are set only when showing the view; GONE just hides it.
     */
    override fun noData(visibility: Int) {
        if (visibility == View.VISIBLE) {
            (mBinding.noData.findViewById<View>(R.id.no_data_text) as TextView).setText("业务数据获取失败，请尝试重新登录")
            (mBinding.noData.findViewById<View>(R.id.no_data_image) as ImageView).setImageResource(
                R.mipmap.car_default
            )
        }
        mBinding.noData.visibility = visibility
    }

    /**
     * The three extra groups are checked independently, so one intent can trigger more than one of
     * them. Each value is cast with as, which means a key holding an object of another type throws
     * ClassCastException.
     */
    private fun handleIntentExtras(intent: Intent) {
        val bundle = intent.extras ?: return
        //推送订单信息
        if (bundle.containsKey("Msg")) {
            val message = bundle.getSerializable("Msg") as PushMessage
            //设置默认选项卡
            val biz = message.biz
            // A push for a business the presenter doesn't hold is ignored, with no tab change and
            // no refresh.
            if (biz != null && mPresenter.hasBiz(biz)) {
                selectBusinessTab(biz.biz)
                //刷新选中业务的fragment
                mBinding.mainTitleTab.fragment.refresh(message)
            }
        }
        if (bundle.containsKey("OnLine")) {
            val order = bundle.getSerializable("OnLine") as NetOrderResult
            //切换到电招
            selectBusinessTab(BizType.HAILING.biz)
            //转发订单
            val argument = Bundle()
            argument.putSerializable("message", order)
            mBinding.mainTitleTab.fragment.arguments = argument
        }
        //数据推送
        if (bundle.containsKey("data") && bundle.containsKey("type")) {
            LogF.e("testPopup", "应用在后台需要前台弹框:首页")
            // The order is read from the "type" key, even though "data" must also be present for
            // this branch to run.
            val order = bundle.getSerializable("type") as NetOrderResult
            onCheckNoticeOrderChanged(order)
        }
    }

    /**
     * Selects the first business whose businessNo equals the given string. For example, with
     * businesses [QUICK, HAILING] and "HAILING", index 1 is selected in both the pager and the
     * widget. With no match, nothing changes.
     */
    private fun selectBusinessTab(defaultBiz: String) {
        val businessList = mPresenter.businessList
        if (businessList != null) {
            for (i in businessList.indices) {
                LogF.e("menuTest", defaultBiz)
                if (defaultBiz == businessList[i].businessNo) {
                    mBinding.mainTitleTab.setCurrentItem(i)
                    mBinding.mainTitleTab.selectBusiness(i)
                    break
                }
            }
        }
    }

    /**
     * Created with the no-argument constructor while the activity is being built, so delayed posts
     * run on that thread's looper; onDestroy removes any that are still pending.
     */
    private val wheelHandler = Handler()

    private fun showWheelPopupDelayed(delayMillis: Long) {
        wheelHandler.postDelayed({ showVehicleChoicePopup() }, delayMillis)
    }

    /**
     * Dismisses the previous wheel, then lists the presenter's vehicle numbers. A choice sends the
     * chosen position and the current tab's business to the presenter's changeState.
     */
    private fun showVehicleChoicePopup() {
        wheelPopup?.dismiss()
        val contentView = LayoutInflater.from(mContext)
            .inflate(R.layout.popup_choice_item, null)
        wheelPopup = WheelPopup(contentView, mContext)
        wheelPopup?.setTitle(resources.getString(R.string.please_choice_car))
        wheelPopup?.setList(mPresenter.vehicleNumList)
        wheelPopup?.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                wheelPopup?.dismiss()
                mPresenter.changeState(mBinding.mainTitleTab.getChoiceBizNo(), position)
            }
        })
        wheelPopup?.show()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshVehicleTip() {
        if (mPresenter.isManyVehicle) {
            mBinding.mainTitleTab.mainTip.visibility = View.VISIBLE
            val vehicleDefault = mPresenter.vehicleDefault
            if (vehicleDefault != null) {
                mBinding.mainTitleTab.mainTip.text =
                    resources.getString(R.string.now_car) + ":" + vehicleDefault.vehicleType + vehicleDefault.vehicleNum
            } else {
                mBinding.mainTitleTab.mainTip.text =
                    resources.getString(R.string.please_choice_out_car)
                showWheelPopupDelayed(200)
            }
        } else {
            mBinding.mainTitleTab.mainTip.visibility = View.GONE
        }
    }

    /**
     * Last link of the chain storage → phone state → audio. Whether or not audio is granted, it
     * reports missing permissions, checks overlay permission and then posts the upgrade check to
     * the root view.
     */
    private fun requestRecordAudioPermission() {
        val disposable = buildReqPermissions(Manifest.permission.RECORD_AUDIO).subscribe(Consumer { granted: Boolean ->
            checkPermissions()
            checkOverlayPermission()
            mBinding.root.post { mPresenter.getUpgrade(mContext) }
        })
        addDisposable(disposable)
    }

    /**
     * The grant result is ignored, and the chain always goes on to the audio request.
     */
    private fun requestPhoneStatePermission() {
        val disposable = buildReqPermissions(Manifest.permission.READ_PHONE_STATE).subscribe(Consumer { granted: Boolean ->
            requestRecordAudioPermission()
        })
        addDisposable(disposable)
    }

    /**
     * The grant result is ignored, and the chain always goes on to the phone-state request.
     */
    private fun requestStoragePermission() {
        val disposable = buildReqPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
            Consumer { granted: Boolean -> requestPhoneStatePermission() })
        addDisposable(disposable)
    }

    /**
     * Sets the OCR SDK to front-side ID-card recognition in automatic-or-manual detection mode;
     * onDestroy releases the same singleton.
     */
    private fun initOcrSdk() {
        val config = OcrSDKConfig
            .newBuilder(
                "YOUR_OCR_SECRET_ID",
                "YOUR_OCR_SECRET_KEY",
                null
            )
            .ocrType(OcrType.IDCardOCR_FRONT)
            .setModeType(OcrModeType.OCR_DETECT_AUTO_MANUAL)
            .build()
        OcrSDKKit.getInstance().initWithConfig(this, config)
    }

    @SuppressLint("CheckResult")
    private fun requestForegroundService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val disposable = buildReqPermissions(Manifest.permission.FOREGROUND_SERVICE)
                .subscribe(Consumer { granted: Boolean ->
                    if (!granted) {
                        ToastUtil.showShortToast(mContext, "服务权限被您拒绝")
                    } else {
                        startGrayService()
                    }
                })
            addDisposable(disposable)
        } else {
            startGrayService()
        }
        requestStoragePermission()
    }

    private fun startGrayService() {
        val intent = Intent(mContext, GrayService::class.java)
        startService(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestForegroundService()
        initOcrSdk()
    }

    protected override fun onDestroy() {
        super.onDestroy()
        wheelHandler.removeCallbacksAndMessages(null)
        OcrSDKKit.getInstance().release()
    }

    /**
     * For one manufacturer, a blocked background start or lock-screen display shows the settings
     * dialog, and the autostart dialog is added when autostart is off. Another manufacturer gets
     * the dialog when either of its status checks returns a nonzero value.
     */
    private fun checkVendorPermissions() {
        if (!PermissionUtils.canBackgroundStart(this) || !PermissionUtils.canShowWhenLocked(this)) {
            if ("Xiaomi" == Build.MANUFACTURER) {
                if (!PermissionUtils.canAutoStart(this)) {
                    showAutostartDialog()
                }
                showNormalDialog()
            }
        }
        if (PermissionUtils.getvivoBgStartActivityPermissionStatus(this) != 0 || PermissionUtils.getVivoLockStatus(this) != 0) {
            if ("vivo" == Build.MANUFACTURER) showNormalDialog()
        }
    }

    /**
     * Does something only when a hailing business exists. With GPS off while hailing is working,
     * the hailing tab is selected first. The hailing fragment is then notified of the GPS change
     * in every case.
     */
    fun checkWorkingGPSPermissions() {
        if (mPresenter.hasHailing()) {
            //电招工作中且GPS未开启时切换到电招
            if (!AppUtil.isGPSOpened(mContext) && MyApplication.getInstancex().isHailingWorking()) {
                selectBusinessTab(BizType.HAILING.biz)
            }
            mBinding.mainTitleTab.getFragment(BizType.HAILING.biz).onGPSStateChanged()
        }
    }

    fun closePopup() {
        personalPopup?.dismiss()
        menuPopup?.dismiss()
        wheelPopup?.dismiss()
    }

    /**
     * With an order in a doing state, listening stops and serving starts for that order's
     * business. Any other non-null order restarts listening for the working business. A null order
     * skips both, but the fragments are still refreshed.
     */
    fun doingOrderChanged() {
        hideAllPopup()
        //处理服务状态
        val order = MyApplication.getInstancex().doingOrder
        if (order != null) {
            //订单正在进行，则需要进行服务
            if (ServiceState.isDoingOrder(order.reserved.value, order.serviceState)) {//服务
                stopListening(false)
                val bizType = MyApplication.getInstancex().doingOrderBiz
                startServing(bizType)
            } else {//监听
                val bizType = MyApplication.getInstancex().workingBizType
                startListening(bizType)
            }
        }
        //电招刷新订单列表
        if (mPresenter.hasHailing()) {
            LogF.e("testDoing", "MainActivity监听到刷新进行中订单")
            mBinding.mainTitleTab.getFragment(BizType.HAILING.biz).onDoingOrderChanged()
        }
        //代驾刷新订单列表
        if (mPresenter.hasDriving()) {
            mBinding.mainTitleTab.getFragment(BizType.DRIVING.biz).onDoingOrderChanged()
        }
    }

    /**
     * The menu has two entries. The chosen entry is matched back by comparing it with the same
     * string resources, so a mismatch in resource text would start nothing.
     */
    private fun showMenuPopup() {
        val contentView = layoutInflater.inflate(R.layout.popup_bubble_right, null)
        val list: MutableList<String> =
            ArrayList()
        list.add(getString(R.string.menu_sale))
        list.add(getString(R.string.menu_shift))
        menuPopup = MenuPopup(contentView, this, list)
        menuPopup?.setOnChoiceListener(object : MenuPopup.OnChoiceListener {
            override fun onChoice(choice: String) {
                if (getString(R.string.menu_sale) == choice) {
                    startActivity(Intent(mContext, QuickSale::class.java))
                } else if (getString(R.string.menu_shift) == choice) {
                    startActivity(Intent(mContext, QuickShiftActivity::class.java))
                }
            }
        })
        menuPopup?.setOnDismissListener { }
        menuPopup?.show()
    }

    /**
     * Cancelling the progress popup stops the presenter's download before dismissing it.
     */
    private fun showProgressPopup(isForceUpdate: Boolean) {
        val contentView = LayoutInflater.from(this)
            .inflate(R.layout.popup_update_progress, null)
        progressPopup = ProgressPopup(this, contentView, isForceUpdate)
        progressPopup.setOnCancelListener {
            mPresenter.stopDownLoad()
            progressPopup.dismiss()
        }
        if (!progressPopup.isShowing) {
            progressPopup.show()
        }
    }

    /**
     * The car-info broadcast goes out before the base class hides the popups.
     */
    override fun hideAllPopup(orderNo: String) {
        sendCarInfoBroadcast()
        super.hideAllPopup(orderNo)
    }
}
