/*
 * Builds the settings screen as a list of rows supplied by the presenter. Tapping a row opens a
 * page, the logout web page, the upgrade flow, a map-app picker or a business picker, and switch
 * rows turn push on or off. The activity acts as the view for both SetPresenter and MainPresenter,
 * and it refreshes the adapter when the presenter reports upgrade info or a business change. The
 * upgrade flow has a fixed order: getUpgrade fills mVersionInfo through isNeedUpdate, then
 * confirming the popup sets downApkUrl, opens the progress popup and calls initUpdate. Logging out
 * is refused while the driver is working.
 */
package com.caltevan.driver.main.personal

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.enmus.MapType
import com.caltevan.driver.data.enmus.UpgradeType
import com.caltevan.driver.data.entity.DriverComment
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.data.entity.VersionResult
import com.caltevan.driver.databinding.ActivitySetBinding
import com.caltevan.driver.main.account.LoginActivity
import com.caltevan.driver.main.account.presenter.SetPresenter
import com.caltevan.driver.main.home.presenter.MainPresenter
import com.caltevan.driver.main.personal.adapter.SetAdapter
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.ConfigUtils
import com.caltevan.driver.util.IntentUtil
import com.caltevan.driver.util.MapUtils
import com.caltevan.driver.view.popup.ChoiceTitlePopup
import com.caltevan.driver.view.popup.ProgressPopup
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushSettingCallback
import java.io.File

/**
 * 设置页面
 */
class SetActivity : BaseMVPActivity<SetPresenter, ActivitySetBinding>(),
    MainPresenter.MainView, SetPresenter.SetView {
    /**
     * Created in initView; initDefaultBusiness, showMapAppPopup and isNeedUpdate call
     * notifyDataSetChanged on it, so they must not run before initView.
     */
    private lateinit var setAdapter: SetAdapter
    private lateinit var updatePopup: ChoiceTitlePopup
    /**
     * Stays null until the user confirms an upgrade, so download callbacks that arrive earlier are
     * ignored through the safe calls.
     */
    private var progressPopup: ProgressPopup? = null
    /**
     * The map picker and the business picker share this field, and each opening replaces the
     * earlier instance.
     */
    private lateinit var selectPopup: WheelPopup
    /**
     * Set only by isNeedUpdate when the server reports an update; while it is null, tapping the
     * upgrade row shows a toast instead of the popup.
     */
    var mVersionInfo: VersionResult? = null
    var tipPopup: TextPopup? = null
    override fun initPresenter(): SetPresenter = SetPresenter(this, this)
    override fun initLayout(): Int = R.layout.activity_set
    override fun initView() {
        val list = mPresenter.businessList
        // The first business with isDefault == 1 supplies the default name; with a null list or no
        // such entry the presenter's value is left as it was.
        list?.firstOrNull { business -> business.isDefault == 1 }?.let {
            mPresenter.mDefaultBusiness = it.businessName
        }
        mBinding.setList.layoutManager = LinearLayoutManager(this)
        // Both click handlers index mPresenter.mSetData by adapter position, so the adapter rows
        // and that list must stay in the same order.
        setAdapter = SetAdapter(this, mPresenter.getSetData(this) ?: arrayListOf())
        mBinding.setList.adapter = setAdapter
        mBinding.setList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Child clicks are dropped when the presenter's row list is null.
                val data = mPresenter.mSetData?.get(position) ?: return
                when (view.id) {
                    R.id.item_set_next -> {
                        // 开关类型的设置项
                        if (data.styleId == 1) {
                            // For a switch row, data holds the current state, and any value that
                            // is not a Boolean counts as off, so the first tap turns it on; the
                            // row is flipped, redrawn, then its side effect runs.
                            val value = data.data
                            val isChecked = if (value is Boolean) value else false
                            data.data = !isChecked
                            adapter?.notifyItemChanged(position)
                            handleToggleAction(data.id, !isChecked)
                        }
                    }
                    else -> super.onItemChildClick(adapter, view, position)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val setData = mPresenter.mSetData ?: return
                // Rows dispatch on their id, not their position: 0 starts the activity class
                // stored in the row, 1 opens the logout page with the user token appended, 2, 3
                // and 7 open popups, and other ids do nothing; failures to start a screen are
                // swallowed.
                when (setData[position].id) {
                    0 -> try {
                        startActivity(Intent(mContext, setData[position].cls))
                    } catch (e: Exception) {
                    }
                    1 -> try {
                        val userToken: String = MyApplication.instance.getToken()
                        var url = "https://h5.example/module-h5/driverLogout/#/index"
                        url = "$url?userToken=" + userToken + "&token=" + "YOUR_LOGOUT_TOKEN"
                        IntentUtil.startWeb(this@SetActivity, "", url)
                    } catch (e: Exception) {
                    }
                    2 -> showUpdatePopup()
                    3 -> showMapAppPopup()
                    7 -> selectBusinessDialog()
                }
            }
        })
        // Starts the version check; the answer arrives in isNeedUpdate, which updates the upgrade
        // row.
        mPresenter.getUpgrade(mContext)
        // Each tap on the exit button emits a click that opens the confirmation popup.
        RxView.clicks(mBinding.setExitLogin)
            .subscribe { showExitLoginPopup() }
    }

    /**
     * Called by the presenter; all rows are redrawn before getAuthenticate is requested.
     */
    override fun initDefaultBusiness() {
        setAdapter.notifyDataSetChanged()
        mPresenter.getAuthenticate()
    }

    private fun handleToggleAction(adapterId: Int, isChecked: Boolean) {
        // Only switch id -1 has an action: the flag is stored through ConfigUtils first, then the
        // push SDK is enabled or disabled with callbacks that ignore both success and failure.
        when (adapterId) {
            // 推送开关
            -1 -> {
                ConfigUtils.confAppPushStatus(MyApplication.instance, isChecked)
                if (isChecked) {
                    PushAgent.getInstance(MyApplication.instance)
                        .enable(object : UPushSettingCallback {
                            override fun onSuccess() {}
                            override fun onFailure(errCode: String?, errDesc: String?) {}
                        })
                } else {
                    PushAgent.getInstance(MyApplication.instance)
                        .disable(object : UPushSettingCallback {
                            override fun onSuccess() {}
                            override fun onFailure(errCode: String?, errDesc: String?) {}
                        })
                }
            }
        }
    }

    /**
     * 展示地图选择弹窗
     */
    private fun showMapAppPopup() {
        val mapList = MapUtils.getAvailableMapApp(mContext)
        // With no map app available a toast is shown and no popup opens.
        if (mapList.isEmpty()) {
            ToastUtil.showShortToast(
                this,
                resources.getString(R.string.please_install_map)
            )
            return
        }
        val list: MutableList<String> = ArrayList()
        for (map in mapList) {
            list.add(map.appName)
        }
        selectPopup = WheelPopup(
            LayoutInflater.from(this).inflate(R.layout.popup_choice_item, null),
            this
        )
        selectPopup.setList(list)
        selectPopup.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(select: Int) {
                // The wheel reports a position in the name list built from mapList, so
                // out-of-range picks are ignored; the chosen app name is saved and the rows are
                // redrawn to show it.
                if (select < mapList.size) {
                    val type: MapType = mapList[select]
                    mPresenter.saveMap(this@SetActivity, type.appName)
                    setAdapter.notifyDataSetChanged()
                }
            }

        })
        selectPopup.show()
    }

    /**
     * 退出登录弹窗
     */
    private fun showExitLoginPopup() {
        TextPopup(mContext)
            .setType(TextPopup.TEXT_TWO_BUTTON)
            .setText(resources.getString(R.string.ask_exit))
            .setOnRightListener {
                // A working driver gets a tip instead; which text is shown depends on
                // isHailingWorking. Otherwise logout runs, then the cached order is cleared and
                // the heartbeat stopped.
                if (MyApplication.instance.isWorking) {
                    showTipPopup(if (MyApplication.instance.isHailingWorking) "请先完成收车再退出" else "请先停止听单再退出")
                    return@setOnRightListener
                }
                mPresenter.exitLogin()
                //重置订单缓存 停止心跳
                MyApplication.instance.resetDoingOrder()
                stopHeartbeat()
                // Resets the shared work-time text so the next session starts from zero.
                HeartbeatService.showWorkTime = "0:0"
            }
            .showPopup()
    }

    /**
     * 升级弹窗
     */
    private fun showUpdatePopup() {
        // A null mVersionInfo means no update was reported, so a toast replaces the popup.
        if (mVersionInfo == null) {
            toast(resources.getString(R.string.new_grade))
            return
        }
        // For PROMPT_UPGRADE the second button text is an empty string; every other level gets the
        // later label.
        updatePopup = ChoiceTitlePopup(
            LayoutInflater.from(this).inflate(R.layout.popup_choice_with_title, null),
            "升级提示",
            mVersionInfo?.updateContent ?: "",
            resources.getString(R.string.grade),
            if (mVersionInfo?.updateLevel === UpgradeType.PROMPT_UPGRADE
            ) ""
            else resources.getString(R.string.hint_later)
        )
        updatePopup.setOnChoiceListener(object : ChoiceTitlePopup.OnChoiceListener {
            override fun onClickCancel(view: View) {
                updatePopup.dismiss()
            }

            override fun onClickEnsure(view: View) {
                updatePopup.dismiss()
                // downApkUrl must be set before initUpdate starts the download, and the progress
                // popup is created first so progress callbacks have a target; the same
                // PROMPT_UPGRADE check is passed on as isMsg.
                mPresenter.downApkUrl = mVersionInfo?.setupUrl ?: ""
                showDownloadPopup(
                    mVersionInfo?.updateLevel === UpgradeType.PROMPT_UPGRADE
                )
                mPresenter.initUpdate(this@SetActivity)
            }
        })
        if (!updatePopup.isShowing) {
            updatePopup.show()
        }
    }

    /**
     * 更新下载中的弹窗
     */
    private fun showDownloadPopup(isMsg: Boolean) {
        // A new popup is built on every call; cancelling it stops the presenter's download and
        // then dismisses it.
        progressPopup = ProgressPopup(
            this,
            LayoutInflater.from(this).inflate(R.layout.popup_update_progress, null),
            isMsg
        )
        progressPopup?.setOnCancelListener {
            mPresenter.stopDownLoad()
            progressPopup?.dismiss()
        }
        if (progressPopup == null || !progressPopup?.isShowing!!) {
            progressPopup?.show()
        }
    }

    /**
     * The progress value is set directly, while the speed update is posted to the UI thread.
     */
    override fun downProcess(progress: Int, speed: Long) {
        progressPopup?.setProgress(progress)
        runOnUiThread { progressPopup?.setSpeed(speed) }
    }

    /**
     * The finished package is passed to AppUtil.openFile.
     */
    override fun downSucceed(file: File) {
        AppUtil.openFile(mContext, file)
    }

    override fun initTotal(total: Long) {
        progressPopup?.setTotal(total)
    }

    override fun isNeedUpdate(updateInfo: VersionResult?) {
        // When needUpdate is TRUE, content 2 becomes "new" and the result is kept for the upgrade
        // popup; otherwise it shows the installed version name, and mVersionInfo keeps whatever it
        // held before.
        if (updateInfo?.needUpdate === BooleanType.TRUE) {
            mPresenter.setInfoContent(2, "new")
            mVersionInfo = updateInfo
        } else {
            mPresenter.setInfoContent(2, AppUtil.getVersionName(this))
        }
        setAdapter.notifyDataSetChanged()
    }

    /**
     * These MainView callbacks are empty, so the screen does not react to them.
     */
    override fun refreshWorkState() {
    }

    override fun refreshLoginCarChanged() {
    }

    override fun showPersonalInfo() {
    }

    override fun refreshReLogin() {
    }

    override fun notifyTotalResult(totalResult: TotalResult?) {
    }

    override fun notifyDriverInfo(data: DriverComment?) {
    }

    override fun jumpToLogin() {
        LoginActivity.show(mContext)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 返回后继续下载安装包
        if (requestCode == 80) {
            // The result code is not checked, so the download resumes however the returned screen
            // finished.
            mPresenter.downApk()
        }
    }

    fun selectBusinessDialog() {
        val list: MutableList<String> = ArrayList()
        val dataList = mPresenter.businessList
        // A null business list opens nothing, while an empty list still opens an empty wheel.
        if (dataList != null) {
            dataList.forEach {
                list.add(it.businessName)
            }
            selectPopup = WheelPopup(
                LayoutInflater.from(this).inflate(R.layout.popup_choice_item, null),
                this
            )
            selectPopup.setList(list)
            selectPopup.setCallBack(object : WheelPopup.ChoiceCallBack {
                override fun choiceItem(select: Int) {
                    mPresenter.businessList?.let {
                        // The size check drops a stale index if the list changed while the wheel
                        // was open; a valid choice goes to setDefaultBusiness.
                        if (it.size > select)
                            mPresenter.setDefaultBusiness(it[select])
                    }
                }

            })
            selectPopup.show()
        }
    }

    /**
     * 提示框
     */
    fun showTipPopup(msg: String) {
        // Each call builds a new popup, and tipPopup keeps only the last one shown.
        tipPopup = TextPopup(mContext)
            .setType(TextPopup.TITLE_ONE_BUTTON)
            .setTitle("温馨提示")
            .setText(msg)
            .setButton("我知道了")
            .showPopup()
    }
}
