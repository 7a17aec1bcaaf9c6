/*
 * Runs the reset-password screen. Watchers on the phone and code fields keep mPhone and mCode
 * current and turn the get-code and submit buttons on or off. Get-code asks the presenter for an
 * SMS code. The presenter answers through changeCodeButton, which starts or cancels a one-second
 * countdown; the countdown and the phone watcher share mLimit. Submit validates both fields and
 * asks the presenter to check the code. On success the presenter calls jumpToSetPassword.
 */
package com.caltevan.driver.frame.ui.account

import android.content.Intent
import android.os.Handler
import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.VerifyCodeType
import com.caltevan.driver.databinding.ActivityFindPasswordBinding
import com.caltevan.driver.frame.presenter.FindPwdPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.Toast
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import rx.android.schedulers.AndroidSchedulers

/**
 * description: 忘记密码
 */
class FindPassword : BaseActivity<FindPwdPresenter, ActivityFindPasswordBinding>(), FindPwdPresenter.FindPwdView {
    /**
     * Seconds left on the countdown; 60 means no countdown is running, and mClockThread puts it
     * back to 60 when it finishes.
     */
    private var mLimit = 60
    private val mHandler = Handler()
    /**
     * Latest text of the phone and code fields, copied in by the watchers in initInput.
     */
    private var mPhone = ""
    private var mCode = ""
    override fun initLayout(): Int {
        mPresenter.attach(this)
        mStartHeart = false
        return R.layout.activity_find_password
    }

    override fun initView() {
        initInput()
        RxView.clicks(mBinding!!.findPasswordClick).subscribe {
            getValidate()
        }
        RxView.clicks(mBinding!!.findClickGet).subscribe {
            // Enabling the button only checks for 11 characters, so the number is validated again
            // here.
            if (TextUtil.isMobileNum(mPhone)) {
                mPresenter.getSmsCode(mPhone)
            } else {
                Toast.showShortToast(this,
                    resources.getString(R.string.toast_phone_wrong))
            }
        }
        mBinding!!.findPasswordTitle.setBackClickListener { doBack() }
    }

    private fun doBack() {
        // Both fields may hold focus, so the keyboard is hidden for each before the activity
        // closes.
        AppUtil.hideSoftInput(this, mBinding!!.findInputPhone)
        AppUtil.hideSoftInput(this, mBinding!!.findInputCode)
        finish()
    }

    /**
     * The phone is checked first, so only the first failing field's message shows; the presenter
     * is reached only when both pass.
     */
    private fun getValidate() {
        if (!TextUtil.isMobileNum(mPhone)) {
            Toast.showShortToast(this, resources.getString(R.string.toast_phone_wrong))
            return
        }
        if (!TextUtil.isCodeNum(mCode)) {
            Toast.showShortToast(this, resources.getString(R.string.please_input_code))
            return
        }
        mPresenter.getCheckVerify(VerifyCodeType.RESET_PASSWORD.value, mCode, mPhone)
    }

    private fun initInput() {
        val input = mBinding!!.findInputPhone
        RxTextView.textChanges(input).map { charSequence -> charSequence.toString() }
            .observeOn(AndroidSchedulers.mainThread()).subscribe { s ->
                mPhone = s
                // With 11 digits typed while mLimit is 60, the button is enabled; during a
                // countdown (for example mLimit 45), typing cannot re-enable it.
                if (s.length == 11 && mLimit == 60) {
                    AppUtil.hideSoftInput(this@FindPassword, input)
                    mBinding!!.findClickGet.isClickable = true
                    mBinding!!.findClickGet.setBackgroundResource(R.drawable.selector_blue)
                } else {
                    mBinding!!.findClickGet.isClickable = false
                    mBinding!!.findClickGet.setBackgroundResource(R.drawable.shape_blue_no)
                }
                // Submit depends on both fields, so it is recomputed here as well as in the code
                // watcher.
                if (s.length == 11 && mCode.length == 6) {
                    mBinding!!.findPasswordClick.isClickable = true
                    mBinding!!.findPasswordClick.setBackgroundResource(R.drawable.selector_blue)
                } else {
                    mBinding!!.findPasswordClick.isClickable = false
                    mBinding!!.findPasswordClick.setBackgroundResource(R.drawable.shape_blue_no)
                }
            }
        val codeInput = mBinding!!.findInputCode
        RxTextView.textChanges(codeInput).map { charSequence -> charSequence.toString() }
            .observeOn(AndroidSchedulers.mainThread()).subscribe { s ->
                mCode = s
                if (mPhone.length == 11 && mCode.length == 6) {
                    mBinding!!.findPasswordClick.isClickable = true
                    mBinding!!.findPasswordClick.setBackgroundResource(R.drawable.selector_blue)
                } else {
                    mBinding!!.findPasswordClick.isClickable = false
                    mBinding!!.findPasswordClick.setBackgroundResource(R.drawable.shape_blue_no)
                }
            }
    }

    //倒计时获取验证码
    private val mClockThread: Runnable = object : Runnable {
        override fun run() {
            // Each tick above zero reschedules itself 1000 ms later, shows the current value and
            // then decrements it; starting at 60, it shows 60 down to 1 and restores the button on
            // the tick at 0.
            if (mLimit > 0) {
                mHandler.postDelayed(this, 1000)
                mBinding!!.findClickGet.text = "${mLimit}s后重新获取"
                mLimit--
            } else {
                mBinding!!.findClickGet.setText(R.string.get_code)
                mBinding!!.findClickGet.isClickable = true
                mBinding!!.findClickGet.setBackgroundResource(R.drawable.selector_blue)
                // Drops any tick still queued and returns mLimit to the idle value.
                mHandler.removeCallbacks(this)
                mLimit = 60
            }
        }
    }

    override fun changeCodeButton(isCode: Boolean) {
        if (isCode) {
            mBinding!!.findClickGet.text = "${mLimit}s后重新获取"
            mBinding!!.findClickGet.setBackgroundResource(R.drawable.shape_blue_no)
            mBinding!!.findClickGet.isClickable = false
            // Posting at the front of the queue makes the first tick run before other pending
            // messages.
            mHandler.postAtFrontOfQueue(mClockThread)
        } else {
            // With mLimit at -1, the next tick takes the restore branch, which re-enables the
            // button and resets mLimit to 60.
            mLimit = -1
            mHandler.postAtFrontOfQueue(mClockThread)
        }
    }

    override fun onDestroy() {
        // Removes pending ticks so that mClockThread does not run after the activity is destroyed.
        mHandler.removeCallbacks(mClockThread)
        super.onDestroy()
    }

    override fun jumpToSetPassword() {
        val intent = Intent(mContext, SetPassword::class.java)
        intent.putExtra("phone", mBinding!!.findInputPhone.text.toString())
        startActivity(intent)
        finish()
    }
}
