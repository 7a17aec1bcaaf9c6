/*
 * Loads the face verification protocol text for the driving business. The request is fixed to a
 * protocol code, a bizType and a type, and the body goes to FaceView.notifyProtocol.
 */
package com.caltevan.driver.expand.driving.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.ProtocolMidResult

class DrivingFacePresenter(iView : FaceView):BaseMVPPresenter<DrivingFacePresenter.FaceView,DrivingModule>(iView,DrivingModule()){

    fun getProtocolDetail(){
        val params = HashMap<String,Any>()
        params["code"] = "face_verify_protocol"
        params["bizType"] = BizType.DRIVING.biz
        params["type"] = "protocol"
        addDisposable(mModule.getProtocolDetail(params,object:SingleCallBack<MidResult<ProtocolMidResult>>(){

            override fun onError(e: Throwable) {
                // Transport errors go to the view's generic netError.
                mView?.netError(e)
            }

            override fun onResult(entity:MidResult<ProtocolMidResult>) {
                // A non-success pubResponse code is dropped silently, with no view callback, so
                // the view must not wait for one.
                if(entity.pubResponse?.code== Code.CODE_SUCCESS){
                    mView?.notifyProtocol(entity.body)
                }
            }

        }))
    }

    interface FaceView: BaseMVPView{
        fun notifyProtocol(entity:ProtocolMidResult?)
    }
}
