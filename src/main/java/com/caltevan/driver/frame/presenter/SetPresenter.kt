/*
 * Builds and caches the rows of the settings screen and handles its actions: logging out, saving
 * the chosen navigation app locally, and setting the default business type on the server.
 * getSetData creates the row list once and must run before saveMap or setDefaultBusiness, because
 * those write to fixed positions in the list and throw while it is still null.
 */
package com.caltevan.driver.frame.presenter

import android.content.Context
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.dao.BusinessInfo
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.frame.module.MainModule
import com.caltevan.driver.frame.ui.account.ChangePassword
import com.caltevan.driver.frame.ui.account.ProfileActivity
import com.caltevan.driver.frame.ui.personal.AboutActivity
import com.caltevan.driver.frame.ui.personal.ProtocolList
import com.caltevan.driver.util.AppUtil
import com.caltevan.lib.util.LocalCache
import com.caltevan.driver.util.TextUtil
import javax.inject.Inject

/*
 *描述:      设置
 */

class SetPresenter @Inject constructor(): MainPresenter() {

    /**
     * One settings row; id identifies the row but is not its position, so the business row at
     * index 3 has id 7.
     */
    class SetInfo(var title: String,
                  var content: String,
                  var gip: Boolean,
                  var cls: Class<*>?,
                  var id: Int) {
    }

    /**
     * Stays null until the first getSetData call; after that the same list is returned and changed
     * in place.
     */
    var mSetData: MutableList<SetInfo>? = null
    var mChoiceMap = "请选择"
    var mDefaultBusiness = ""

    fun getSetData(context: Context): List<SetInfo>? {
        val version: String = AppUtil.getVersionName(context)
        val tips: String = LocalCache.getSimpleString(context, Code.SAVE_MAP)
        // A saved choice replaces the placeholder on every call, but the cached row keeps the text
        // it was built with, so only saveMap changes it afterwards.
        if(!TextUtil.isEmptyString(tips)) {
            mChoiceMap = tips
        }
        if(null == mSetData) {
            mSetData = mutableListOf<SetInfo>().apply {
                add(SetInfo("个人资料", "", false,
                    ProfileActivity::class.java, 0))
                add(SetInfo("修改密码", "", true,
                    ChangePassword::class.java, 1))
                add(SetInfo("应用更新", version, false,
                    null, 2))
                add(SetInfo("默认业务类型", mDefaultBusiness, true,
                    null, 7))
                add(SetInfo("默认导航软件设置", mChoiceMap, true,
                    null, 3))
                add(SetInfo("联系我们", "", false,
                    AboutActivity::class.java, 5))
                // The protocol row is added last, so leaving it out for one channel does not shift
                // indexes 3 and 4, which are used below.
                if(AppUtil.getChannelName(context) != Code.CHANNEL_YNWS) {
                    add(SetInfo("协议须知", "", false,
                        ProtocolList::class.java, 6))
                }
            }
        }
        return mSetData
    }

    fun exitLogin() {
        val params = HashMap<String, String>()
        addDisposable(mModule.exitLogin(params, object: OnNetFinishedListener<BaseResult> {
            override fun onSuccess(entity: BaseResult) {

            }

            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }
        }))
        // The local logout and the jump to login run right after the request starts, without
        // waiting for the server's answer, whose success is ignored.
        LoginDao.Instance.exitLogin()
        mView?.jumpToLogin()
    }

    fun saveMap(context: Context, mapChoice: String) {
        // Index 4 is the navigation app row; the choice is shown at once and also saved for later
        // getSetData calls.
        mSetData!![4].content = mapChoice
        LocalCache.writeSimpleString(context, Code.SAVE_MAP, mapChoice)
    }

    fun setDefaultBusiness(businessInfo: BusinessInfo) {
        val params = HashMap<String, String>()
        params["code"] = businessInfo.businessNo
        params["name"] = businessInfo.businessName
        addDisposable(mModule.updateDefaultBusiness(params, object: OnNetFinishedListener<BaseResult> {
            override fun onSuccess(entity: BaseResult) {
                if(entity.head.code == Code.SUCCESS) {
                    // Index 3 is the default business row; it changes only when the server reports
                    // success, and any other code is shown as a toast.
                    mSetData!![3].content = businessInfo.businessName
                    mDefaultBusiness = businessInfo.businessName
                    mView?.initDefaultBusiness()
                } else {
                    mView?.toast(entity.head)
                }
            }

            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }
        }))
    }
}
