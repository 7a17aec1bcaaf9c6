/*
 * Bank-card binding screen. On start it asks TieCardPresenter for the saved card and the bank
 * list, and setBankInfo fills the form. The user picks a bank from a wheel popup built from
 * mPresenter.mBankList, then confirms in a second popup, which sends name, number and bank name to
 * bindCard. At most one wheel popup and one confirmation popup are kept, and each new one
 * dismisses the previous. The bind outcome comes back through showBindResult as a toast.
 */
package com.caltevan.driver.main.account

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivityTieCardBinding
import com.caltevan.driver.main.account.presenter.TieCardPresenter
import com.caltevan.driver.view.popup.TieCardPopup
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.lib.util.ToastUtil
import com.jakewharton.rxbinding.view.RxView

class TieCardActivity : BaseMVPActivity<TieCardPresenter, ActivityTieCardBinding>(), TieCardPresenter.TieCardView {

    override fun initLayout(): Int {
        return R.layout.activity_tie_card
    }

    override fun initView() {
        mPresenter.getBankCardInfo()
        mPresenter.getBankList(false)
        RxView.clicks(mBinding.bankChoice).subscribe {
            hideSoftInput()
            // With the list loaded the picker opens at once; otherwise the list is requested
            // again, this time with true.
            if (mPresenter.mBankList.size > 0) {
                selectBankDialog()
            } else {
                mPresenter.getBankList(true)
            }
        }
        RxView.clicks(mBinding.tieCardClick).subscribe {
            val name = mBinding.tieCardName.text.toString()
            val cardNumber = mBinding.tieCardNumber.text.toString()
            val area = mBinding.bankName.text.toString()
            // The bank name label counts as the third required field, so an unchosen bank blocks
            // the confirmation popup.
            if (name.isEmpty() || cardNumber.isEmpty() || area.isEmpty()) {
                toast("请填入完整信息")
            } else {
                showTieCardPopup(name, cardNumber, area)
            }
        }

    }

    override fun selectBankDialog() {
        // As a view callback this can run with nothing loaded, so an empty list only shows a
        // toast.
        if(mPresenter.mBankList.isEmpty()){
            ToastUtil.showShortToast(this,this@TieCardActivity.resources.getString(R.string.bank_list_null))
            return
        }

        if (wheelPopup != null) {
            wheelPopup!!.dismiss()
        }
        val data = arrayListOf<String>()
        for (item in mPresenter.mBankList) {
            // A null desc becomes "--" rather than being skipped, so data stays index-aligned with
            // mBankList: choosing position 2 reads mBankList[2].
            data.add(item.desc ?: "--")
        }

        val view = LayoutInflater.from(this).inflate(
            R.layout.popup_choice_item,
            null
        )
        wheelPopup = WheelPopup(view, this)
        wheelPopup!!.setList(data)
        wheelPopup!!.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                // Guards against a position past the end of the list, which leaves the current
                // choice unchanged.
                if (position < mPresenter.mBankList.size) {
                    val result = mPresenter.mBankList[position]
                    mBinding.bankName.text = result.desc
                    mBinding.bankName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
        })
        wheelPopup!!.show()
    }

    override fun setBankInfo(bankAccountName: String, bankAccountNo: String, bankName: String) {
        mBinding.bankName.text = bankName
        mBinding.tieCardName.setText(bankAccountName)
        mBinding.tieCardNumber.setText(bankAccountNo)
        // Bold marks the bank as chosen, the same style choiceItem applies after a pick.
        mBinding.bankName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    /**
     * Only the message is shown; success does not change the screen.
     */
    override fun showBindResult(success: Boolean, msg: String) {
        toast(msg)
    }

    private var wheelPopup: WheelPopup? = null
    // 确认银行卡信息
    private var tieCardPopup: TieCardPopup? = null

    @SuppressLint("ServiceCast")
    private fun hideSoftInput() {
        val view = currentFocus
        if (view != null) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun showTieCardPopup(name: String, cardNumber: String, area: String) {
        tieCardPopup?.dismiss()
        val view = this.layoutInflater.inflate(R.layout.popup_tie_card, null)
        tieCardPopup = TieCardPopup(view, name, cardNumber, area)
        tieCardPopup?.setContent(name, cardNumber, area)
        tieCardPopup?.setOnChoiceListener(object : TieCardPopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {
                // 提交绑定信息
                mPresenter.bindCard(mBinding.tieCardName.text.toString(), mBinding.tieCardNumber.text.toString(),
                    mBinding.bankName.text.toString())
            }

            override fun onClickCancel(v: View) {
            }
        })
        tieCardPopup?.show()
    }

    override fun initPresenter(): TieCardPresenter {
        return TieCardPresenter(this)
    }

}
