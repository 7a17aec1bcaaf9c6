/*
 * Handles the driver's bank card: it loads the currently bound card, loads the banks the user can
 * pick from, and submits a new card. Each call shows loading, sends a request through
 * AccountModule, stops loading on reply and hands the data to the view. Success is judged by
 * Code.success on pubResponse.code. The bank list stays in mBankList so the dialog opened by
 * selectBankDialog can read it.
 */
package com.caltevan.driver.main.account.presenter

import com.caltevan.driver.MyApplication
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BankCardInfoResult
import com.caltevan.driver.data.entity.BankListResult
import com.caltevan.driver.data.entity.BindCardResult
import com.caltevan.driver.data.entity.MidResult

/**
 * description ：TieCardPresenter
 */
class TieCardPresenter(iView: TieCardView) : BaseMVPPresenter<TieCardPresenter.TieCardView, AccountModule>(iView, AccountModule()) {

    /**
     * Replaced as a whole only by a successful getBankList reply that has a body. On failure it
     * stays as it was.
     */
    var mBankList: ArrayList<BankListResult> = arrayListOf()

    interface TieCardView : BaseMVPView {
        fun setBankInfo(bankAccountName: String, bankAccountNo: String, bankName: String)
        fun selectBankDialog()
        fun showBindResult(success: Boolean, msg: String)
    }

    /**
     * 将用户输入的银行卡信息绑定到后台
     */
    fun bindCard(bankAccountName: String, bankAccountNo: String, bankName: String) {
        // Every outcome ends in showBindResult. Success gives true with a fixed message; a refusal
        // passes the server's msg or a default text; a network error gives false with a network
        // message.
        mView?.loading()
        val map = HashMap<String, Any>()
        map["bankAccountNo"] = bankAccountNo
        map["bankAccountName"] = bankAccountName
        map["bankName"] = bankName
        // The driver token is read at call time from MyApplication and sent with the card fields.
        map["driverToken"] = MyApplication.instancex.token

        mModule.bindCard(map, object : SingleCallBack<MidResult<BindCardResult>>() {
            override fun onResult(entity: MidResult<BindCardResult>){
                mView?.stopLoading()
                if(Code.success(entity.pubResponse?.code)){
                    mView?.showBindResult(true, "绑卡成功")
                }else{
                    mView?.showBindResult(false, entity.pubResponse?.msg?:"绑卡失败")
                }
            }

            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.showBindResult(false, "网络异常，绑卡失败")
            }
        })

    }

    /**
     * 获取当前用户绑定的银行卡信息
     */
    fun getBankCardInfo() {
        mView?.loading()
        val map = HashMap<String, Any>()
        map["driverToken"] = MyApplication.instancex.token
        mModule.getBankInfo(map, object : SingleCallBack<MidResult<BankCardInfoResult>>() {
            override fun onResult(entity: MidResult<BankCardInfoResult>) {
                mView?.stopLoading()
                // On a failed code only loading is stopped. Missing body fields reach setBankInfo
                // as empty strings.
                if(Code.success(entity.pubResponse?.code)){
                    mView?.setBankInfo(entity.body?.bankAccountName?:"", entity.body?.bankAccountNo?:"", entity.body?.bankName?:"")
                }
            }

            override fun onError(e: Throwable) {
                mView?.netError(e)
            }
        })
    }

    /**
     * 获取银行列表
     * @param isShow true:显示银行卡列表供用户选择 false：仅更新银行列表
     */
    fun getBankList(isShow:Boolean) {
        mView?.loading()
        val map = HashMap<String, Any>()
        mModule.getBankList(map, object : SingleCallBack<MidResult<List<BankListResult>>>() {
            override fun onResult(entity: MidResult<List<BankListResult>>){
                mView?.stopLoading()
                if (Code.success(entity.pubResponse?.code)) {
                    // A null body changes nothing and opens no dialog. With isShow true, the
                    // dialog opens only after the list has been refreshed.
                    entity.body?.let {
                        mBankList.clear()
                        mBankList.addAll(it)
                        if(isShow) {
                            mView?.selectBankDialog()
                        }
                    }
                }else{
                    // Server refusals show the server's msg and leave mBankList unchanged.
                    mView?.toast(entity.pubResponse?.msg)
                }
            }

            override fun onError(e: Throwable) {
                mView?.netError(e)
            }
        })
    }
}
