/*
 * Loads the paged protocol list for the driver's businesses plus COMMON, and single protocol
 * details, and reports both to a ProtocolView. getProtocolList records the page number and
 * requests that page; on success, refreshData merges the page into mProtocolList, which
 * getProtocolData returns as the same instance, and sets mMaxPage. The flag passed to notifyData
 * tells the view whether to keep load-more on.
 */
package com.caltevan.driver.main.personal.presenter

import android.view.View
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.ProtocolListResult
import com.caltevan.driver.data.entity.ProtocolMidResult
import com.caltevan.driver.data.entity.manager.DbLoginDao
import java.util.HashMap

class ProtocolPresenter(iView: ProtocolView) : BaseMVPPresenter<ProtocolPresenter.ProtocolView, PersonalModule>
    (iView, PersonalModule()) {

    private var pageNum=0
    var mProtocolList:MutableList<ProtocolListResult.Protocol> = mutableListOf()
    var mMaxPage=1
    private var bizType:String=""

    /**
     * bizType joins every business number with commas and always ends with COMMON; for example,
     * businesses A and B give "A,B,COMMON", and no businesses give just "COMMON".
     */
    init {
        val builder=StringBuilder()
        DbLoginDao.getInstance().business?.forEach {
            builder.append(it.businessNo)
            builder.append(",")
        }
        bizType=builder.append("COMMON").toString()
    }

    fun getProtocolData():MutableList<ProtocolListResult.Protocol> = mProtocolList

    /**
     * 获取相应业务协议
     * @param protocolNo 协议号
     * @param bizType 业务类型
     * */
    fun getProtocolDetail(protocolNo: String,bizType: String) {
        // The bizType parameter shadows the field, so the caller's single type is sent rather than
        // the joined list.
        val map:HashMap<String,Any> = hashMapOf()
        map["code"] = protocolNo
        map["type"] = "protocol"
        map["bizType"] = bizType
        addDisposable(mModule.getProtocolMidDetail(map, object : SingleCallBack<MidResult<ProtocolMidResult>>(){
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: MidResult<ProtocolMidResult>) {
                mView?.refreshDetail(protocolNo,entity.body)
            }
        }))
    }

    /**
     * 获取相应业务协议列表
     * @param page 第几页
     * */
    fun getProtocolList(page: Int) {
        mView?.loading()
        pageNum=page
        val map: HashMap<String,Any> = hashMapOf()
        // Page number and page size are sent as strings; refreshData treats page 1 as the first
        // page.
        map["pageNo"] = ""+pageNum
        map["pageSize"] = "10"
        map["type"] = "protocol"
        map["bizType"] = bizType
        addDisposable(mModule.getProtocolMidList(map,object :SingleCallBack<MidResult<ProtocolListResult>>(){
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.netError(e)
            }

            override fun onResult(entity: MidResult<ProtocolListResult>) {
                mView?.stopLoading()
                // On a failing code, head's error message is shown and the list is left as it was.
                if(Code.success(entity.pubResponse?.code)){
                    refreshData(entity.body)
                }else{
                    mView?.toast(entity.head?.errorMsg)
                }
            }
        }))
    }

    fun refreshData(entity: ProtocolListResult?) {
        // A null body leaves the list and the view untouched; otherwise page 1 clears the list
        // first, so a refresh replaces the items instead of appending to them.
        if(entity==null)return
        mMaxPage = entity.pages.toInt()
        if (pageNum == 1) {
            mProtocolList.clear()
        }
        // An empty first page shows the no-data view and skips notifyData, while an empty later
        // page still hides no-data and appends nothing.
        if(pageNum == 1&&(entity.list== null|| entity.list!!.isEmpty())){
            mView?.noData()
            return
        }
        mView?.noData(View.GONE)

        mProtocolList.addAll(entity.list ?: emptyList())
        val listSize = entity.list?.size ?: 0

        // Load more stays on while pageNum is below pages, unless page 1 holds fewer than 10
        // items; e.g. with 3 pages, page 2 gives true and page 3 false.
        if (pageNum < entity.pages.toInt() && !(pageNum == 1 && listSize < 10)) {
            mView?.notifyData(true)
        } else {
            mView?.notifyData(false)
        }
    }

    interface ProtocolView: BaseMVPView{
        fun refreshDetail(code: String, result: ProtocolMidResult?) {}
        fun notifyData(isLoadMore: Boolean) {}
        fun noData() {}
    }
}
