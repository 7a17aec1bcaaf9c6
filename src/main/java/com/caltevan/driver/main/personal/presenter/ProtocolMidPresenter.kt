/*
 * Fetches one protocol's content by code and business type and passes it to a ProtocolView; unlike
 * ProtocolPresenter, it shows no loading state and checks no response code.
 */
package com.caltevan.driver.main.personal.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.ProtocolMidResult
import java.util.HashMap

class ProtocolMidPresenter(iView: ProtocolView) : BaseMVPPresenter<ProtocolMidPresenter.ProtocolView,
        PersonalModule>(iView, PersonalModule()) {

    fun getProtocolDetail(code:String,bizNo: String) {
        val map:HashMap<String,Any> = hashMapOf()
        map["code"] = code
        map["bizType"] = bizNo
        map["type"] = "protocol"
        addDisposable(mModule.getProtocolMidDetail(map, object : SingleCallBack<MidResult<ProtocolMidResult>>(){
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: MidResult<ProtocolMidResult>) {
                // The requested code is handed back with the body so the view can tell which
                // protocol this result belongs to; the body may be null.
                mView?.refreshDetail(code,entity.body)
            }
        }))
    }

    interface ProtocolView: BaseMVPView{
        fun refreshDetail(code:String,result: ProtocolMidResult?)

    }
}
