/*
 * Lets the user bind a new phone number. One button requests an SMS code for the typed number, and
 * another submits the number and code to ChangePhonePresenter. The presenter is attached in
 * initLayout and loaded in initView, then drives this screen through two callbacks.
 * changeCodeButton starts or stops a 60-second resend countdown that mClockThread runs on
 * mHandler. changeResult records the change and moves to LoginActivity, and isChangePhone decides
 * whether leaving through doBack reports result code 2.
 */
package com.caltevan.driver.frame.ui.account

import android.content.Intent
import android.os.Handler
import android.view.KeyEvent

import com.caltevan.driver.R
import com.caltevan.driver.databinding.ActivityChangePhoneBinding
import com.caltevan.driver.frame.presenter.ChangePhonePresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.CacheActivity
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.Toast
import com.jakewharton.rxbinding.view.RxView

import rx.functions.Action1

/**
  * desc   : 更换手机
 */

class ChangePhone : BaseActivity<ChangePhonePresenter, ActivityChangePhoneBinding>(),ChangePhonePresenter.ChangePhoneView {
    /**
     * Set only by changeResult and read only by doBack.
     */
    private var isChangePhone = false//是否更换手机号

    /**
     * Seconds left on the resend countdown; it is 60 at rest, and changeCodeButton(false) sets it
     * to -1 to force an immediate stop.
     */
    private var mLimit = 60

    private val mHandler = Handler()

    /**
     * While mLimit > 0, each run schedules itself one second later, shows mLimit and then
     * decrements it; starting from 60, the label reads 60s down to 1s, and the run after that,
     * about 60 seconds in, takes the else branch.
     */
    private var mClockThread = object : Runnable {
        override fun run() {
            if (mLimit > 0) {
                mHandler.postDelayed(this, 1000)
                mBinding.changePhoneGet.text = mLimit.toString() + "s后重新获取"
                mLimit--
            } else {
                // Re-enables the button, removes any pending tick and resets mLimit to 60, so the
                // next request starts a full countdown.
                mBinding.changePhoneGet.setText(R.string.get_code)
                mBinding.changePhoneGet.isClickable = true//可点击获取验证码
                mBinding.changePhoneGet.setBackgroundResource(R.drawable.selector_blue)
                mHandler.removeCallbacks(this)
                mLimit = 60
            }
        }
    }

    override fun initLayout(): Int {
        mPresenter.attach(this)
        return R.layout.activity_change_phone
    }

    override fun initView() {
        mPresenter.initData()

        initClick()

    }

    private fun initClick() {
        // 获取验证码
        RxView.clicks(mBinding.changePhoneGet).subscribe(object : Action1<Void> {
            override fun call(v: Void?) {
                val phone = mBinding.changePhoneInput.text.toString()
                // A code is requested only for a number that passes TextUtil.isMobileNum, and the
                // countdown starts only when the presenter calls changeCodeButton(true).
                if (TextUtil.isMobileNum(phone)) {
                    mPresenter.getSmsCode(phone)
                } else
                    Toast.showShortToast(mContext, resources.getString(R.string.toast_phone_wrong))
            }
        })
        RxView.clicks(mBinding.changePhoneClick).subscribe(object : Action1<Void> {
            override fun call(v: Void?) {
                val phone = mBinding.changePhoneInput.text.toString()
                val code = mBinding.changeCodeInput.text.toString()
                // The number and the code must both pass their checks before the presenter is
                // asked to change the phone.
                if (TextUtil.isMobileNum(phone) && TextUtil.isCodeNum(code)) {
                    mPresenter.changePhone(phone, code)
                } else {
                    Toast.showShortToast(mContext, resources.getString(R.string.code_login_error))
                }
            }
        })
        mBinding.changePhoneTitle.setBackClickListener {
            doBack()
        }

        val phone = mPresenter.mLoginInfo?.telephone
        // Shows the current number masked by TextUtil.setMobileHide inside HTML, which
        // TextUtil.fromHtml then renders.
        val string = "当前手机账号为: <font color=\"#848484\">" + TextUtil.setMobileHide(mPresenter.mLoginInfo?.telephone) +
                "\n</font><br>更换手机号后，可用新手机号登录</br>"

        mBinding.bindPhoneText.text = TextUtil.fromHtml(string)
    }

    override fun changeResult() {
        isChangePhone = true
        Toast.showShortToast(this, R.string.toast_bind_phone_finish)
        val phone = mPresenter.mLoginInfo?.telephone!!
        // Masks the number by hand, keeping the first three and last four digits, so 13812345678
        // becomes 138****5678.
        val string = "当前手机账号为：<font color=\"#848484\">" + phone.substring(0, 3) + "****" +
                phone.substring(phone.length - 4, phone.length) +
                "</font><br>更换手机号后，可用新手机号登录</br>"
        mBinding.bindPhoneText.text = TextUtil.fromHtml(string)
        //更换完手机号返回登录
        jumpToLogin()
    }

    /**
     * 跳转至登陆
     */
    fun jumpToLogin() {
        stopHeartbeat()
        val intent = Intent(mContext, LoginActivity::class.java)
        // If LoginActivity is already in the task, the activities above it are cleared instead of
        // a new one being stacked on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        CacheActivity.finishActivity()//关闭页面
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            doBack()
            // The superclass is skipped for the back key, so the default back handling does not
            // run alongside doBack.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun doBack() {
        if (isChangePhone) {
            // Result code 2 is set only after changeResult has run, and an unchanged number just
            // closes the screen.
            setResult(2)
            finish()
        } else
            finish()
    }

    override fun onDestroy() {
        // Pending countdown ticks are removed first, so no delayed run touches the button after
        // the activity is destroyed.
        mHandler.removeCallbacks(mClockThread)
        super.onDestroy()
        AppUtil.hideSoftInput(this, mBinding.changeCodeInput)
        AppUtil.hideSoftInput(this, mBinding.changePhoneInput)
    }

    /**
     * 验证码按钮状态改变
     * @param isChange true 60秒倒计时    false 停止倒计时并恢复按钮
     */
    override fun changeCodeButton(isChange: Boolean) {
        if (isChange) {
            // Shows the full count at once and disables the button, and posting at the front of
            // the queue makes the first tick run ahead of other pending messages.
            mBinding.changePhoneGet.text = mLimit.toString() + "s后重新获取"
            mBinding.changePhoneGet.setBackgroundResource(R.drawable.shape_blue_no)
            mBinding.changePhoneGet.isClickable = false
            mHandler.postAtFrontOfQueue(mClockThread)
        } else {
            // With mLimit at -1, the posted run takes its else branch at once, which also removes
            // the delayed tick still queued.
            mLimit = -1
            mHandler.postAtFrontOfQueue(mClockThread)
        }
    }
}
