/*
 * Settings screen for the driver app: it shows the presenter's setting rows and routes each tap by
 * the row's id to the version-update, business-choice or map-choice dialog, or otherwise starts
 * the row's activity class. The presenter is attached in initLayout and answers through the
 * MainView callbacks. isNeedUpdate fills the version row and keeps the version info that the
 * update dialog needs. initDefaultBusiness refreshes the list after a business is picked, and
 * downProcess and downSucceed feed the progress popup and open the downloaded file. Logging out
 * goes through a confirm popup and is refused with a tip while the driver is still working.
 */
package com.caltevan.driver.frame.ui.personal

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.enmus.UpgradeType
import com.caltevan.driver.data.entity.VersionResultBody
import com.caltevan.driver.databinding.ActivitySetBinding
import com.caltevan.driver.frame.adapter.SetAdapter
import com.caltevan.driver.frame.presenter.MainPresenter
import com.caltevan.driver.frame.presenter.SetPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.frame.ui.account.LoginActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.CacheActivity
import com.caltevan.driver.util.MapChoice
import com.caltevan.driver.util.Toast
import com.caltevan.driver.util.initMapData
import com.caltevan.driver.view.popup.ChoicePopup
import com.caltevan.driver.view.popup.ChoiceTitlePopup
import com.caltevan.driver.view.popup.ProgressPopup
import com.caltevan.driver.view.popup.TipPopup
import com.caltevan.driver.view.popup.WheelPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView

import java.io.File

/**
 * 设置页
 */
class SetActivity : BaseActivity<SetPresenter, ActivitySetBinding>(),MainPresenter.MainView {

    private lateinit var mSetAdapter : SetAdapter
    private lateinit var updatePopup : ChoiceTitlePopup
    /**
     * Created only in updateProgressDialog, so downProcess must not be called before an update is
     * confirmed, or the lateinit access throws.
     */
    private lateinit var progressPopup :ProgressPopup
    private lateinit var mChoicePopup : ChoicePopup
    var tipPopup : TipPopup? = null

    /**
     * Set only when the server reports an update is needed; while null, tapping the version row
     * shows a toast instead of the update dialog.
     */
    var mVersionInfo : VersionResultBody? = null

    override fun initLayout(): Int {
        // Attaches this view to the presenter so that presenter calls made later, such as
        // getUpgrade, can report back through the MainView callbacks.
        mPresenter.attach(this)
        return R.layout.activity_set
    }

    override fun initView() {

        // Takes the first business whose isDefault is 1 as the default name; the break keeps the
        // first match if several are flagged. A null list leaves mDefaultBusiness unchanged.
        mPresenter.getBusinessList()?.let {
            for(business in it){
                if(1 == business.isDefault){
                    mPresenter.mDefaultBusiness = business.businessName
                    break
                }
            }
        }
        mBinding.setList.layoutManager = LinearLayoutManager(this)
        mSetAdapter = SetAdapter(this,mPresenter.getSetData(this)!!)
        mBinding.setList.adapter = mSetAdapter
        mBinding.setList.addOnItemTouchListener(object : OnItemClickListener(){//列表点击事件
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Dispatches on the row's id rather than its position, so the ids 2, 7 and 3 pick
                // the dialogs wherever those rows sit.
                when(mPresenter.mSetData!![position].id){
                    2->{//版本更新
                        updateGradeDialog()
                    }
                    7->{//可服务业务选择
                        selectBusinessDialog()
                    }
                    3 -> { //地图选择
                        selectMapDialog()
                    }
                    else ->{
                        startActivity(Intent(mContext,mPresenter.mSetData!![position].cls))
                    }
                }


            }

        })

        //获取最新的版本号  如果有新版本更新显示new更新字样，否则显示最新版本号
        mPresenter.getUpgrade(mContext)
        RxView.clicks(mBinding.setExitLogin).subscribe(//退出登录点击事件
                {
                    showExitPopup()
                })
    }

    /**
     * Shared by the map and business dialogs; each dialog builds a new WheelPopup and replaces the
     * previous one.
     */
    private lateinit var mSelectPopup: WheelPopup
    /**
     * 地图选择对话框
     */
    private fun selectMapDialog() {
        val mapList = initMapData(mContext) as ArrayList<MapChoice>
        // With no map entries there is nothing to choose, so a toast is shown and no popup opens.
        if(mapList.isEmpty()){
            Toast.showShortToast(this@SetActivity, resources.getString(R.string.please_install_map))
            return
        }
        val list = ArrayList<String>()
        for(map in mapList){
            list.add(map.name)
        }
        mSelectPopup = WheelPopup(LayoutInflater.from(this).inflate(R.layout.popup_choice_item, null), this)
        mSelectPopup.setList(list)
        mSelectPopup.setCallBack(object : WheelPopup.ChoiceCallBack{
            override fun choiceItem(position: Int) {
                // Ignores a wheel position outside mapList; otherwise the chosen map's name is
                // saved and the list is redrawn to show it.
                if(position<mapList.size){
                    mPresenter.saveMap(this@SetActivity,mapList[position].name)
                    mSetAdapter.notifyDataSetChanged()
                }

            }

        })
        mSelectPopup.show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the screen opened with REQUEST_CODE_UNKNOWN_APP restarts the APK
        // download, whatever the result code is.
        if(requestCode == mPresenter.REQUEST_CODE_UNKNOWN_APP){
            mPresenter.downApk()
        }
    }

    override fun jumpToLogin() {
        val intent = Intent(mContext, LoginActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing LoginActivity before
        // CacheActivity.finishActivity runs.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        CacheActivity.finishActivity()
    }

    private fun showExitPopup(){
        val choicePopup = layoutInflater.inflate(R.layout.popup_choice, null)
        val tipStr = resources.getString(R.string.ask_exit)
        mChoicePopup = ChoicePopup(choicePopup, tipStr)
        mChoicePopup.setOnChoiceListener(object : ChoicePopup.OnChoiceListener{
            override fun onClickEnsure(v: View) {
                // While working, logout is blocked, and the tip depends on the mode: in hailing
                // mode the driver must first finish closing out, otherwise must first stop
                // listening for orders.
                if(MyApplication.getInstancex().isWorking()){
                    showTipPopup(if (MyApplication.getInstancex().isHailingWorking()) "请先完成收车再退出" else "请先停止听单再退出")
                }else{
                    // Logs out, clears the current order, stops the heartbeat and resets the shown
                    // work time to "0:0", in that order.
                    mPresenter.exitLogin()
                    MyApplication.getInstance().resetDoingOrder()
                    stopHeartbeat()
                    HeartbeatService.setShowWorkTime("0:0")
                }
            }

            override fun onClickCancel(v: View) {}
        })
        mChoicePopup.show()
    }

    fun showTipPopup(msg : String){
        val tipView = layoutInflater.inflate(R.layout.popup_tip, null)
        // Replaces any earlier tipPopup reference, and the ensure button does nothing beyond the
        // popup's own handling.
        tipPopup = TipPopup(tipView, "温馨提示", msg, "")
        tipPopup!!.setButtonText("我知道了")
        tipPopup!!.setOnChoiceListener(object : TipPopup.OnChoiceListener{
            override fun onClickEnsure(v: View) {

            }

        })
        tipPopup!!.show()

    }

    fun selectBusinessDialog(){
        val list = ArrayList<String>()
        mPresenter.getBusinessList()?.let {
            for(businessInfo in it){
                list.add(businessInfo.businessName)
            }
            mSelectPopup = WheelPopup(LayoutInflater.from(this).inflate(R.layout.popup_choice_item, null), this)
            mSelectPopup.setList(list)
            mSelectPopup.setCallBack(object : WheelPopup.ChoiceCallBack{
                override fun choiceItem(position: Int) {
                    // Reads the business list again and uses the wheel position as an index into
                    // it, so the list is expected to match the one shown.
                    mPresenter.setDefaultBusiness(mPresenter.getBusinessList()!![position])
                }

            })
            mSelectPopup.show()
        }
    }

    /**
     * Redraws the list so the business row shows the new default, then asks the presenter for the
     * authentication state.
     */
    override fun initDefaultBusiness() {
        mSetAdapter.notifyDataSetChanged()
        mPresenter.getAuthenticate()
    }

    override fun isNeedUpdate(versionResultBody: VersionResultBody) {
        // With needUpdate TRUE, the row at index 2 shows "new" and the version info is kept for
        // the update dialog. Otherwise that row shows the installed version name and mVersionInfo
        // stays as it was.
        if(BooleanType.TRUE == versionResultBody.needUpdate){
            mPresenter.mSetData!![2].content = "new" //New表示有新版本可以升级
            mVersionInfo = versionResultBody
        }else{
            mPresenter.mSetData!![2].content = AppUtil.getVersionName(this)
        }
        mSetAdapter.notifyDataSetChanged()

    }

    private fun updateGradeDialog() {
        if(null==mVersionInfo){
            toast(resources.getString(R.string.new_grade))
            return
        }
        val cancelUpdatePopup = LayoutInflater.from(this).inflate(R.layout.popup_choice_with_title, null)
        updatePopup = ChoiceTitlePopup(cancelUpdatePopup,"有新版本，更新功能如下:",mVersionInfo!!.updateContent
                ,resources.getString(R.string.grade),resources.getString(R.string.cancel) )
        updatePopup.setOnChoiceListener(object : ChoiceTitlePopup.OnChoiceListener{
            override fun onClickEnsure(v: View) {
                updatePopup.dismiss()
                // The download URL is set before initUpdate starts the update, and the progress
                // popup is shown first so that downProcess has a popup to update.
                mPresenter.setDownApkUrl(mVersionInfo!!.setupUrl)
                // mustUpgrade is true only when updateLevel equals UpgradeType.PROMPT_UPGRADE.
                updateProgressDialog(UpgradeType.PROMPT_UPGRADE==mVersionInfo!!.updateLevel)
                mPresenter.initUpdate(this@SetActivity)
            }
            override fun onClickCancel(v: View) {
                updatePopup.dismiss()
            }

        })
        if(!updatePopup.isShowing){
            updatePopup.show()
        }
    }

    private fun updateProgressDialog(mustUpgrade : Boolean) {
        progressPopup = ProgressPopup(this, LayoutInflater.from(this).inflate(R.layout.popup_update_progress, null),mustUpgrade)
        // Cancelling stops the presenter's download before the popup is dismissed.
        progressPopup.setOnCancelListener(View.OnClickListener {
            mPresenter.stopDownLoad()
            progressPopup.dismiss()
        })
        if(!progressPopup.isShowing){
            progressPopup.show()
        }
    }

    override fun downProcess(process: Int,speed : Long) {
        // The progress value is set on the calling thread, while the speed update is posted with
        // runOnUiThread.
        progressPopup.setProgress(process)
        runOnUiThread {
            progressPopup.setSpeed(speed)
        }

    }

    override fun downSucceed(file: File) {
        // Hands the finished download to AppUtil.openFile with this screen's context.
        AppUtil.openFile(mContext,file)
    }


}
