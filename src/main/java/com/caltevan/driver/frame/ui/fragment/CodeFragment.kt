/*
 * Runs a login screen that uses an SMS code. Two text watchers copy the inputs into mPhone and
 * mCode and set whether the get-code and login buttons can be clicked. A get-code tap sends the
 * phone to the presenter, which answers through changeCodeButton. That call starts or ends a
 * countdown, driven by mClockThread on mHandler and counted in mLimit, where 60 means no countdown
 * is running. A login tap hands the phone and code to the presenter, and jumpToMain opens
 * MainActivity.
 */
package com.caltevan.driver.frame.ui.fragment

import android.content.Intent
import android.os.Handler

import com.caltevan.driver.R
import com.caltevan.driver.databinding.FragmentCodeBinding
import com.caltevan.driver.frame.presenter.LoginPresenter
import com.caltevan.driver.frame.ui.MainActivity
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.Toast
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView

import rx.android.schedulers.AndroidSchedulers

class CodeFragment : BaseFragment<LoginPresenter, FragmentCodeBinding>(), LoginPresenter.LoginView {

    private var mPhone = ""
    private var mCode = ""
    /**
     * Seconds left before another code can be asked for: 60 means idle, and -1 forces the next
     * tick to reset the button.
     */
    private var mLimit = 60
    /**
     * With no arguments this binds to the Looper of the thread that builds the fragment, so the
     * ticks run on that thread.
     */
    private val mHandler = Handler()

    override fun initLayout(): Int {
        // The presenter is attached before the layout is built, so its callbacks already have this
        // view.
        mPresenter.attach(this)
        return R.layout.fragment_code
    }

    override fun initView() {
        initInput()
        initClick()
    }

    private fun initClick() {
        mBinding.codeClickGet.isEnabled = true
        RxView.clicks(mBinding.codeClickLogin).subscribe {
            // Clickability only checks lengths, so the TextUtil formats are checked again here.
            if (TextUtil.isMobileNum(mPhone) && TextUtil.isCodeNum(mCode)) {
                mPresenter.doLoginByCode(mContext, mPhone, mCode)
            } else {
                Toast.showShortToast(mContext, resources.getString(R.string.code_login_error))
            }
        }
        RxView.clicks(mBinding.codeClickGet).subscribe {
            val phone: String = mBinding.codeInputPhone.text.toString()
            if (TextUtil.isMobileNum(phone)) {
                // Kept disabled until changeCodeButton enables it again, which stops repeat
                // requests while one is pending.
                mBinding.codeClickGet.isEnabled = false
                mPresenter.getSmsCode(phone)
            } else {
                Toast.showShortToast(mContext, resources.getString(R.string.toast_phone_wrong))
            }
        }
    }

    private fun initInput() {
        RxTextView.textChanges(mBinding.codeInputPhone).map { it -> it.toString() }
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
            mPhone = it
            // The get-code button is only clickable with 11 characters and no countdown. For
            // example, at mLimit 42, editing the phone leaves it unclickable.
            if (mPhone.length == 11 && mLimit == 60) {
                mBinding.codeClickGet.isClickable = true
                mBinding.codeClickGet.setBackgroundResource(R.drawable.selector_blue)
            } else {
                mBinding.codeClickGet.isClickable = false
                mBinding.codeClickGet.setBackgroundResource(R.drawable.shape_blue_no)
            }

            // The login state is worked out again here because editing the phone changes it too.
            if (mPhone.length == 11 && mCode.length == 6) {
                mBinding.codeClickLogin.isClickable = true
                mBinding.codeClickLogin.setBackgroundResource(R.drawable.selector_blue)
            } else {
                mBinding.codeClickLogin.isClickable = false
                mBinding.codeClickLogin.setBackgroundResource(R.drawable.shape_blue_no)
            }
        }
        RxTextView.textChanges(mBinding.codeInputCode).map { i -> i.toString() }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
            mCode = it
            if (mPhone.length == 11 && mCode.length == 6) {
                mBinding.codeClickLogin.isClickable = true
                mBinding.codeClickLogin.setBackgroundResource(R.drawable.selector_blue)
            } else {
                mBinding.codeClickLogin.isClickable = false
                mBinding.codeClickLogin.setBackgroundResource(R.drawable.shape_blue_no)
            }
        })
    }

    override fun changeCodeButton(isCode: Boolean) {
        mBinding.codeClickGet.isEnabled = true
        // When false, setting mLimit to -1 makes the runnable take its reset branch at once.
        if (isCode) {
            mBinding.codeClickGet.text = mLimit.toString() + "s后重新获取"
            mBinding.codeClickGet.setBackgroundResource(R.drawable.shape_blue_no)
            mBinding.codeClickGet.isClickable = false
            // The first tick runs ahead of any queued messages.
            mHandler.postAtFrontOfQueue(mClockThread)
        } else {
            mLimit = -1
            mHandler.postAtFrontOfQueue(mClockThread)
        }
    }

    /**
     * Trace: at 60 it queues the next tick, shows 60s and drops to 59, down to showing 1 and
     * dropping to 0. The next tick restores the button and sets 60 again.
     */
    private val mClockThread = object : Runnable {
        override fun run() {
            if (mLimit > 0) {
                mHandler.postDelayed(this, 1000)
                mBinding.codeClickGet.text = mLimit.toString() + "s后重新获取"
                mLimit--
            } else {
                mBinding.codeClickGet.setText(R.string.get_code)
                mBinding.codeClickGet.isClickable = true
                mBinding.codeClickGet.setBackgroundResource(R.drawable.selector_blue)
                // Drops any tick still queued. Without this, a tick left over after the reset to
                // 60 would start the countdown again.
                mHandler.removeCallbacks(this)
                mLimit = 60
            }
        }
    }

    override fun onDestroyView() {
        // Ticks write to mBinding, so they stop with the view, and the reset lets a new view start
        // idle.
        mHandler.removeCallbacks(mClockThread)
        mLimit = 60
        super.onDestroyView()
    }

    override fun jumpToMain() {
        startActivity(Intent(mContext, MainActivity::class.java))
        // Finishes the host activity, so back does not return to login.
        mContext.finish()
    }
}
