/*
 * Builds the rows of the settings screen and carries out the actions behind some of them: logout,
 * saving the chosen navigation app, and setting the default business type on the server. Rows are
 * SetInfo objects kept in mSetData. setInfoContent finds a row by its nonzero id and rewrites its
 * displayed content in place. getSetData must run before saveMap or setDefaultBusiness can change
 * a row, because until then mSetData is null and setInfoContent does nothing. Errors and toasts go
 * through the inherited mView, and screen-specific callbacks go through sView.
 */
package com.caltevan.driver.main.account.presenter

import android.content.Context

import com.caltevan.driver.MyApplication
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.dao.DbBusinessInfo
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.main.account.ChangePassword
import com.caltevan.driver.main.account.ProfileActivity
import com.caltevan.driver.main.account.TieCardActivity
import com.caltevan.driver.main.home.presenter.MainPresenter
import com.caltevan.driver.main.personal.AboutActivity
import com.caltevan.driver.main.personal.ProtocolList
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.ConfigUtils
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.TextUtil

/**
 * description ：SetPresenter
 */
class SetPresenter(iView: MainPresenter.MainView, var sView: SetView?)
    : MainPresenter(iView) {

    /**
     * Full list of rows in display order. It is built on the first getSetData call and reused
     * afterwards.
     */
    var mSetData: MutableList<SetInfo>? = null
    /**
     * Middle block of rows appended into mSetData. It is created only once, together with
     * mSetData.
     */
    var mSetDataTemp: MutableList<SetInfo>? = null
    /**
     * Displayed content of the navigation row (id 3). getSetData replaces it with the cached
     * choice when one is stored under Code.SAVE_MAP.
     */
    var mChoiceMap: String = "请选择"
    /**
     * Read only when the list is first built. After that, setDefaultBusiness updates it together
     * with row 7.
     */
    var mDefaultBusiness: String = "" //默认的业务


    /**
     * Logout happens locally right away. The request is sent, then the stored login is cleared and
     * the view jumps to login without waiting for the reply. Only a network error is reported.
     */
    fun exitLogin() {
        val map = HashMap<String, String>()
        addDisposable(mModule.exitLogin(map,
                object : SingleCallBack<BaseResult<Any>>() {
                    override fun onResult(result: BaseResult<Any>?) {
                    }

                    override fun onError(e: Throwable?) {
                        mView?.netError(e)
                    }

                }))
        DbLoginDao.getInstance().exitLogin()
        sView?.jumpToLogin()
    }


    /**
     * Returns the rows, building them on the first call. The id argument marks rows that need
     * special handling: 1 cancellation, 2 update, 3 navigation, 7 default business. Rows with id 0
     * carry a screen class instead.
     */
    fun getSetData(context: Context): MutableList<SetInfo>? {
        val versionName = AppUtil.getVersionName(context)
        val simpleString = LocalCache.getSimpleString(context, Code.SAVE_MAP)
        // This check runs on every call, but mChoiceMap only reaches the row when the list is
        // created. After that, only saveMap changes the row.
        if (!TextUtil.isEmptyString(simpleString)) {
            mChoiceMap = simpleString
        }
        if (mSetData == null) {
            mSetData = mutableListOf()
            mSetData?.add(SetInfo("个人资料", "", false, ProfileActivity::class.java))
            mSetData?.add(SetInfo("修改密码", "", false, ChangePassword::class.java))
            mSetData?.add(SetInfo("绑定银行卡", "", true, TieCardActivity::class.java))
            if (mSetData != null) {
                if (mSetDataTemp == null) {
                    mSetDataTemp = mutableListOf()
                    mSetDataTemp?.add(SetInfo("应用更新", versionName, false, null, 2))
                    mSetDataTemp?.add(SetInfo("默认业务类型", mDefaultBusiness, true, null, 7))
                    mSetDataTemp?.add(SetInfo("默认导航软件设置", mChoiceMap, true, null, 3))
                    // Toggle-style row that carries the current push status from ConfigUtils as
                    // its data. Its id is -1, so it is not one of the ids that saveMap or
                    // setDefaultBusiness update.
                    mSetDataTemp?.add(SetInfo("推送通知设置", "", true, null, -1, SetInfo.STYLE_ID_TOGGLE, ConfigUtils.getAppPushStatus(MyApplication.instancex)))
                    mSetDataTemp?.add(SetInfo("联系我们", "", false, AboutActivity::class.java))
                    mSetData?.addAll(mSetDataTemp ?: arrayListOf())
                }
                // When the channel equals Code.CHANNEL_YNWS, the protocol row is left out and the
                // list has one row fewer.
                if (AppUtil.getChannelName(context) != Code.CHANNEL_YNWS) {
                    mSetData?.add(SetInfo("协议须知", "", false, ProtocolList::class.java))
                }
                mSetData?.add(SetInfo("注销账号", "", false, null, 1))
            }
        }
        return mSetData
    }

    /**
     * Updates row 3 in memory and persists the choice under Code.SAVE_MAP, where getSetData reads
     * it back.
     */
    fun saveMap(context: Context, mapChoice: String) {
        setInfoContent(3, mapChoice)
        LocalCache.writeSimpleString(context, Code.SAVE_MAP, mapChoice)
    }


    fun setDefaultBusiness(businessInfo: DbBusinessInfo) {
        val map = HashMap<String, String>()
        map["code"] = businessInfo.businessNo
        map["name"] = businessInfo.businessName
        addDisposable(mModule.updateDefaultBusiness(map, object : SingleCallBack<BaseResult<Any>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            // Only a head code equal to Code.SUCCESS updates row 7, stores the name and notifies
            // sView. Any other reply shows the server's error message.
            override fun onResult(entity: BaseResult<Any>) {
                if (entity.head?.code == Code.SUCCESS) {
                    setInfoContent(7, businessInfo.businessName)
                    mDefaultBusiness = businessInfo.businessName
                    sView?.initDefaultBusiness()
                } else
                    mView?.toast(entity.head?.errorMsg)
            }
        }))
    }

    /**
     * Sets content on the first row whose id matches. The return inside the inline onEach lambda
     * exits setInfoContent itself, so later rows with the same id stay unchanged. Does nothing if
     * the list is unbuilt or no id matches.
     */
    fun setInfoContent(id: Int, content: String) {
        var i = 0
        mSetData?.onEach { setInfo ->
            if (setInfo.id == id) {
                mSetData?.get(i)?.content = content
                return
            }
            i++
        }
    }

    interface SetView {
        fun jumpToLogin()
        fun initDefaultBusiness()
    }

    /**
     * One settings row. cls holds a screen class such as ProfileActivity, or null. styleId picks
     * the default or toggle layout, and data holds extra state such as the push status.
     */
    class SetInfo(var title: String, var content: String, var gip: Boolean, var cls: Class<*>?, var id: Int = 0, val styleId: Int = STYLE_ID_DEFAULT, var data: Any? = null) {
        companion object {
            const val STYLE_ID_DEFAULT = 0
            const val STYLE_ID_TOGGLE = 1
        }
    }

}
