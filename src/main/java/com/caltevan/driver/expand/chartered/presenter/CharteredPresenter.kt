/*
 * Loads chartered shifts and charter lines through CharteredModule and caches the results in
 * public lists. It then tells CharteredView to redraw. It also builds the state filter list and
 * sends driver state changes. Each request is registered through addDisposable. The line and state
 * name lists both begin with an "all" entry, so a name at index i matches cached item i-1.
 */
package com.caltevan.driver.expand.chartered.presenter

import android.view.View
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.CharteredState
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CharterLinesResult
import com.caltevan.driver.data.entity.CharteredShiftsResult
import com.caltevan.driver.data.entity.CharteredShiftsResult.CharteredShiftsInfo
import com.caltevan.driver.expand.chartered.CharteredModule
import javax.inject.Inject

class CharteredPresenter @Inject constructor():BaseMVPPresenter<CharteredPresenter.CharteredView,CharteredModule>(){

    var mCharterShifts = ArrayList<CharteredShiftsInfo>()//专车派班列表数据
    /**
     * Filled only by a non-empty lines response. Its index is one less than the matching entry in
     * the names sent to notifyLinesData.
     */
    var mCharterLines = ArrayList<CharterLinesResult.CharterLinesInfo>()
    /**
     * Holds every CharteredState in declaration order. mCharterStateName[i] is the label of
     * mCharterStates[i-1], because index 0 is "全部状态".
     */
    var mCharterStates = ArrayList<CharteredState>()
    var mCharterStateName = mutableListOf<String>()

    /**
     * 获取专车派班列表
     * */
    fun getCharteredList(bookTime:String,departureName:String,arrivalName:String,serviceState:String){
        // All four filters are always sent, whether or not they are empty.
        val param = HashMap<String,String>()
        param["bookTime"] = bookTime
        param["departureName"] = departureName
        param["arrivalName"] = arrivalName
        param["serviceState"] = serviceState
        mView?.loading()
        addDisposable(mModule.getCharteredShifts(param,object :OnNetFinishedListener<BaseResult<CharteredShiftsResult>>{
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
                // The view is refreshed even when the request fails.
                mView?.notifyCharterData()
            }

            override fun onSuccess(entity: BaseResult<CharteredShiftsResult>) {
                mView?.stopLoading()
                if(entity.head?.code == Code.SUCCESS){
                    refreshData(entity.body!!)
                }else{
                    mView?.toast(entity.head?.errorMsg)
                    mView?.notifyCharterData()
                }
            }
        }))
    }

    /**
     * 刷新数据
     * */
    fun refreshData(entity:CharteredShiftsResult){
        // The list is cleared before the empty check, so an empty response leaves no old shifts on
        // screen.
        mCharterShifts.clear()
        if(entity.orders.isEmpty()){
            mView?.noData(View.VISIBLE)
        }else{
            mView?.noData(View.GONE)
            mCharterShifts.addAll(entity.orders)
        }
        mView?.notifyCharterData()
    }

    /**
     * 获取线路数据
     * */
    fun getCharteredLines(departureDate:String){
        val param = HashMap<String,String>()
        param["departureDate"] = departureDate
        mView?.loading()
        addDisposable(mModule.getCharteredLines(param,object :OnNetFinishedListener<BaseResult<CharterLinesResult>>{
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }

            override fun onSuccess(entity: BaseResult<CharterLinesResult>) {
                mView?.stopLoading()
                if(entity.head?.code == Code.SUCCESS){
                    // Only a non-empty lines response replaces the cache. A null or empty response
                    // keeps the previous lines and shows the "暂无线路" toast. For example, two lines
                    // give three names: "全部线路" plus two "departure-arrival" labels.
                    val lines = entity.body!!.lines
                    if(lines!=null){
                        if(lines.isNotEmpty()) {
                            mCharterLines.clear()
                            mCharterLines.addAll(lines)

                            val linesStr = mutableListOf<String>()
                            linesStr.add("全部线路")
                            for(line in lines){
                                linesStr.add("${line.departureName}-${line.arrivalName}")
                            }
                            mView?.notifyLinesData(linesStr)
                            // This return skips the "no lines" toast below.
                            return
                        }
                    }
                    mView?.toast("暂无线路")
                }else{
                    mView?.toast(entity.head?.errorMsg)
                }
            }
        }))
    }

    /**
     * 初始化状态列表
     * */
    fun initStateList(){
        // Rebuilding the list from scratch keeps repeated calls from adding duplicate entries.
        mCharterStates.clear()
        mCharterStates.addAll(CharteredState.values())
        mCharterStateName.clear()
        mCharterStateName.add("全部状态")
        for(state in mCharterStates){
            mCharterStateName.add(state.state)
        }
    }

    /**
     * 改变状态
     * */
    private fun changeState(state:String,orderDisNo:String){
        val param = HashMap<String,String>()
        param["orderDisNo"] = orderDisNo
        // The target state is passed to the module as its own argument. The form parameters carry
        // only the dispatch order number.
        addDisposable(mModule.changeCharteredState(state,param,object :OnNetFinishedListener<BaseResult<Any>>{
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }

            override fun onSuccess(entity: BaseResult<Any>) {
                if(entity.head?.code == Code.SUCCESS){
                    mView?.notifyChangeResult()
                }else if(entity.head?.code == Code.HAVE_SHIFT){
                    mView?.showErrorPopup(entity.head?.msg.orEmpty())
                }else{
                    mView?.toast(entity.head?.errorMsg)
                }
            }
        }))
    }

    /**
     * 修改到某种状态
     * */
    fun changeToState(dispatchBillNo:String,state:CharteredState?){
        // Only two states lead to a request: WAIT sends "drive" and ACCEPT_END sends "finish". For
        // any other state, or null, nothing is sent and the view is not notified.
        when(state){
            CharteredState.WAIT->changeState("drive",dispatchBillNo)
            CharteredState.ACCEPT_END->changeState("finish",dispatchBillNo)
            else->{

            }
        }
    }


    /**
     * The callbacks the presenter uses to push list refreshes, line names, state change results
     * and error popups to the screen.
     */
    interface CharteredView:BaseMVPView{
        fun notifyCharterData()
        fun notifyLinesData(lines:MutableList<String>)
        fun notifyChangeResult()
        fun showErrorPopup(content:String)
    }
}
