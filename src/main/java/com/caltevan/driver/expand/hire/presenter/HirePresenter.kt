/*
 * Drives the charter-shift screen through `HireModule`: it loads the route list, the shift list
 * and state changes, and shows the electronic protocol. Results land in the public lists, which
 * the view reads only after the matching notify callback. `initStateList` fills the state lists
 * locally. `getCharterLines` fills `mCharterLines` and sends display labels. `getCharterList` goes
 * through `refreshData` into `mCharterShifts` and then `notifyCharterData`. `changeToState` turns
 * a `CharterState` into a request name for `updateCharterState`, whose outcome comes back through
 * `notifyChangeResult`, `showErrorPopup` or a toast.
 */
package com.caltevan.driver.expand.hire.presenter

import android.view.View
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.CharterState
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CharterLinesResult
import com.caltevan.driver.data.entity.CharterShiftsResult
import com.caltevan.driver.data.entity.EleProtocolDetal
import com.caltevan.driver.data.entity.EleProtocolTag
import com.caltevan.driver.data.entity.MidResult
import java.util.ArrayList
import java.util.HashMap

class HirePresenter(iView: CharterView) : BaseMVPPresenter<HirePresenter.CharterView, HireModule>(iView, HireModule()){
    /**
     * Cleared and refilled by `refreshData` on each successful shift query; failures leave it as
     * it was.
     */
    public var mCharterShifts: ArrayList<CharterShiftsResult.CharterShiftsInfo> = ArrayList()
    /**
     * Holds no "all" entry, while the label list sent to the view starts with "全部线路". Label index
     * i therefore maps to `mCharterLines[i-1]`; with routes A-B and C-D the labels are
     * ["全部线路","A-B","C-D"], so label 2 is `mCharterLines[1]`.
     */
    public var mCharterLines: ArrayList<CharterLinesResult.CharterLinesInfo> = ArrayList()
    public var mCharterStates: ArrayList<CharterState> = ArrayList()
    /**
     * Kept in step with `mCharterStates` by `initStateList`, with "全部状态" prepended, so name index
     * i+1 corresponds to `mCharterStates[i]`.
     */
    public var mCharterStateName: MutableList<String> = ArrayList()


    /**
     * 点击确定，向后端报确定电子协议
     */
    public fun clickEnsure(protocolCode: String,target: String){
        // Values are typed `Any`, unlike the String maps the other requests use.
        val params = HashMap<String, Any>()
        params["protocolCode"] = protocolCode
        params["target"] = target

        mModule.clickEnsure(params, object : SingleCallBack<MidResult<EleProtocolTag>>(){
            // A result is ignored; only a failure reaches the view.
            override fun onResult(entity: MidResult<EleProtocolTag>) {}

            override fun onError(e: Throwable) {
                mView?.netError(e)
            }
        })
    }

    /**
     * 获取包车班次线路数据
     */
    public fun getCharterLines(departureDate : String){
        val params = HashMap<String, String>()
        params["bookTime"] = departureDate

        // `stopLoading` is called only in `onResult`; the error path reports through `netError`.
        mView?.loading()
        addDisposable(mModule.getCharterLines(params, object : SingleCallBack<BaseResult<CharterLinesResult>>() {
            override fun onResult(entity: BaseResult<CharterLinesResult>) {
                mView?.stopLoading()
                when {
                    entity.head?.code == Code.SUCCESS -> {
                        entity.body?.run {
                            when {
                                // A null or empty `lines` shows "暂无线路" and leaves `mCharterLines`
                                // holding its previous routes.
                                lines!=null&&lines!!.size>0 -> {
                                    mCharterLines.clear()
                                    mCharterLines.addAll(lines!!)
                                    val lineList = ArrayList<String>()
                                    lineList.add("全部线路")
                                    for (info in lines!!)
                                        // Labels follow the form "departureName-arrivalName", in
                                        // the same order as `mCharterLines`.
                                        lineList.add(info.departureName+"-"+info.arrivalName)
                                    mView?.notifyLinesData(lineList)
                                }
                                else -> mView?.toast("暂无线路")
                            }
                        }?:mView?.toast("暂无线路")
                    }
                    else -> mView?.toast(entity.head?.errorMsg)
                }
            }

            override fun onError(e: Throwable) {
                mView?.netError(e)
            }
        }))
    }

    /**
     * 获取包车班次数据
     */
    public fun getCharterList(bookTime: String,departureName: String,arrivalName: String,serviceState: String){
        val params = HashMap<String, String>()
        params["bookTime"] = bookTime
        params["departureName"] = departureName
        params["arrivalName"] = arrivalName
        params["serviceState"] = serviceState


        mView?.loading()
        addDisposable(mModule.getCharterShifts(params, object : SingleCallBack<BaseResult<CharterShiftsResult>>() {
            override fun onResult(entity: BaseResult<CharterShiftsResult>) {
                mView?.stopLoading()
                when {
                    entity.head?.code == Code.SUCCESS -> refreshData(entity.body)
                    else -> {
                        mView?.toast(entity.head?.errorMsg)
                        // Still notifies the view, so the list redraws from the unchanged
                        // `mCharterShifts`.
                        mView?.notifyCharterData()
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView?.netError(e)
                // As on a failed result, the view is asked to redraw the current list after the
                // error is shown.
                mView?.notifyCharterData()
            }
        }))
    }

    /**
     * 包车班次状态改变
     */
    private fun updateCharterState(url: String,number: String){
        val params = HashMap<String, String>()
        // The dispatch bill number from `changeToState` is sent under the key "orderDisNo".
        params["orderDisNo"] = number

        addDisposable(mModule.changeCharterState(url,params, object : SingleCallBack<BaseResult<Any>>() {
            override fun onResult(entity: BaseResult<Any>) {
                when {
                    entity.head?.code == Code.SUCCESS -> mView?.notifyChangeResult()
                    // `HAVE_SHIFT` gets a popup carrying the server message, while other failure
                    // codes only toast.
                    entity.head?.code == Code.HAVE_SHIFT ->mView?.showErrorPopup(entity.head?.errorMsg)
                    else -> mView?.toast(entity.head?.errorMsg)
                }
            }

            override fun onError(e: Throwable) {
                mView?.netError(e)
            }
        }))
    }

    /**
     * 切换到当前状态
     */
    public fun changeToState(dispatchBillNo: String,state: CharterState?) {
        // Maps each state to the action that moves it forward, e.g. `ACCEPT_START` sends "drive".
        // Any other state, and null, sends nothing.
        when(state){
            CharterState.WAIT -> updateCharterState("take",dispatchBillNo)
            CharterState.ACCEPT_START -> updateCharterState("drive",dispatchBillNo)
            CharterState.ACCEPT_END -> updateCharterState("finish",dispatchBillNo)
            else -> {}
        }
    }

    public fun getEleProtocol(supplierNo:String,bizType:String,target: String,params: HashMap<String, String>){
        val map = HashMap<String, Any>()
        map["supplierNo"] = supplierNo
        map["bizType"] = bizType
        map["target"] = target
        // The caller's map is nested as a single value under "params", which is why this map is
        // typed `Any`.
        map["params"] = params

        mModule.getEleProtocol(map,object : SingleCallBack<MidResult<EleProtocolDetal>>(){
            override fun onError(e: Throwable) {
              mView?.netError(e)
            }

            override fun onResult(entity: MidResult<EleProtocolDetal>) {
                // This response reads `pubResponse` and `Code.CODE_SUCCESS` rather than `head` and
                // `Code.SUCCESS`; any other code is dropped without feedback.
                when(entity.pubResponse?.code){
                    Code.CODE_SUCCESS ->{
                        entity.body?.apply {
                            // The protocol is shown only when `hasSign` is 0.
                            if (hasSign==0)
                                mView?.showProtocol(title,content,bizType,protocolCode)
                        }
                    }
                }
            }

        })
    }

    /**
     * 初始化班次列表状态
     */
    public fun initStateList(){
        mCharterStates.clear()
        // State order, and so the name order, follows the declaration order of `CharterState`.
        mCharterStates.addAll(CharterState.values())

        mCharterStateName.clear()
        mCharterStateName.add("全部状态")
        for (state in mCharterStates)
            mCharterStateName.add(state.state)
    }

    public fun refreshData(body: CharterShiftsResult?){
        // A null body returns before clearing or notifying, so the view keeps its previous list.
        body?:return
        mCharterShifts.clear()
        // An empty `orders` shows the no-data view and leaves the list cleared;
        // `notifyCharterData` runs in both branches.
        if (body.orders.size==0){
            mView?.noData(View.VISIBLE)
        }else{
            mView?.noData(View.GONE)
            mCharterShifts.addAll(body.orders)
        }
        mView?.notifyCharterData()
    }

    interface CharterView : BaseMVPView{
        public fun notifyCharterData()
        public fun notifyChangeResult()
        public fun notifyLinesData(lines: MutableList<String>)
        public fun showProtocol(title:String,content:String,bizType:String,protocolCode:String)
        public fun  showErrorPopup(content: String?)
    }
}
