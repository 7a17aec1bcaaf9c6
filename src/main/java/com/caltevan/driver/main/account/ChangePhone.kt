/*
 * Runs the screen for changing the account's phone number, checking the phone and code inputs
 * before handing them to the presenter and updating the view when the presenter calls back. The
 * get-code button asks the presenter for an SMS code, and the presenter then calls
 * changeCodeButton to start or stop a countdown that countdownTask runs on the handler once per
 * second. The confirm button sends both fields to changePhone, and on success changeResult sets
 * isBound, updates the label and opens the login screen. isBound decides whether leaving the
 * screen sets result code 2.
 */
package com.caltevan.driver.main.account

import android.os.Handler
import android.view.KeyEvent
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivityChangePhoneBinding
import com.caltevan.driver.main.account.presenter.ChangePhonePresenter
import com.caltevan.driver.util.DTextUtil
import com.caltevan.lib.util.SoftInput
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.jakewharton.rxbinding.view.RxView

class ChangePhone : BaseMVPActivity<ChangePhonePresenter, ActivityChangePhoneBinding>()
        , ChangePhonePresenter.ChangePhoneView {

    /**
        是否已更换手机号
     **/
    private var isBound: Boolean = false

    /**
        验证码倒计时秒数
     **/
    private var countdown: Int = 60

    /**
         handler
     **/
    private val handler: Handler = Handler()

    override fun initPresenter(): ChangePhonePresenter {
        return ChangePhonePresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_change_phone
    }

    override fun initView() {
        // bindEvents reads mPresenter.mLoginResult at its end, so it runs after initData.
        mPresenter.initData()
        bindEvents()
    }

    /**
        绑定事件
     **/
    private fun bindEvents(){
        //绑定获取验证码
        RxView.clicks(mBinding.changePhoneGet).subscribe {
            val phone: String = mBinding.changePhoneInput.text.toString()
            // An invalid number only shows a toast, and no SMS request is sent.
            if(TextUtil.isMobileNum(phone)){
                mPresenter.getSmsCode(phone)
            }else{
                ToastUtil.showShortToast(mContext , resources.getString(R.string.toast_phone_wrong))
            }
        }

        //绑定点击
        RxView.clicks(mBinding.changePhoneClick).subscribe {
            val phone: String = mBinding.changePhoneInput.text.toString()
            val code: String = mBinding.changeCodeInput.text.toString()
            // Both checks must pass, and a failure of either one shows the same toast.
            if(TextUtil.isMobileNum(phone)&&DTextUtil.isCodeNum(code)){
                mPresenter.changePhone(phone , code)
            }else{
                ToastUtil.showShortToast(mContext , resources.getString(R.string.code_login_error))
            }
        }

        //绑定返回
        mBinding.changePhoneTitle.setBackClickListener {
          finishWithResult()
        }

        val telephone: String? = mPresenter.mLoginResult?.telephone
        // The label is built as HTML, with the telephone passed to getSecretPhone for masking,
        // even if it is null.
        val text: String = "当前手机账号为: <font color=\"#848484\">" +
                "${TextUtil.getSecretPhone(mPresenter.mLoginResult?.telephone)}\n" +
                "</font><br>更换手机号后，可用新手机号登录</br>"
        mBinding.bindPhoneText.text = DTextUtil.fromHtml(text)
    }

    /**
        跳转到登录页
     **/
    fun jumpToLogin(){
        // Stops the heartbeat before the login screen opens.
        stopHeartbeat()
        LoginActivity.show(mContext)
    }

    override fun changeCodeButton(isChange: Boolean) {
        if(isChange){
            mBinding.changePhoneGet.text = countdown.toString() + "s后重新获取"
            mBinding.changePhoneGet.setBackgroundResource(R.drawable.shape_blue_no)
            mBinding.changePhoneGet.isClickable = false
            // Posting at the front of the queue makes the first tick run at once: at 60 it shows
            // "60s", drops to 59 and posts itself again 1000 ms later, until 0 reaches the reset
            // branch.
            handler.postAtFrontOfQueue(countdownTask)
        }else{
            // A value of -1 sends the next tick straight to the reset branch, which ends the
            // countdown.
            countdown = -1
            handler.postAtFrontOfQueue(countdownTask)
        }
    }

    override fun changeResult() {
        isBound = true
        ToastUtil.showShortToast(this , R.string.toast_bind_phone_finish)
        val tele: String? = mPresenter.mLoginResult?.telephone
        val mobile: String = mPresenter.mLoginResult?.telephone ?: ""
        // Keeps the first three and last four digits, so "12345678901" is shown as "123****8901".
        val firstThree: String = mobile.substring(0 , 3)
        val lastFour: String = mobile.substring(mobile.length - 4 ,
                mobile.length)
        val text: String = "当前手机账号为：<font color=\"#848484\">" +
                "$firstThree****$lastFour" +
                "</font><br>更换手机号后，可用新手机号登录</br>"
        mBinding.bindPhoneText.text = DTextUtil.fromHtml(text)
        jumpToLogin()
    }

    private var countdownTask: Runnable = object : Runnable{
        override fun run() {

            if(countdown > 0){
                handler.postDelayed(this , 1000)
                mBinding.changePhoneGet.text = countdown.toString() + "s后重新获取"
                countdown--
            }else{
                mBinding.changePhoneGet.setText(R.string.get_code)
                mBinding.changePhoneGet.isClickable = true
                mBinding.changePhoneGet.setBackgroundResource(R.drawable.selector_blue)
                // Removes any other post still queued, such as one left by a tick that was running
                // when the countdown was reset.
                handler.removeCallbacks(this)
                // Starts the next code request from the full count.
                countdown = 60
            }
        }
    }

    private fun finishWithResult(){
        if(isBound){
            // Result code 2 is set only after a successful change, and otherwise the screen just
            // finishes.
            setResult(2)
            finish()
        }else {
            finish()
        }
    }

    //=========activity生命周期开始===========================

    override fun onDestroy() {
        // Drops any pending tick before the activity is destroyed so no tick runs afterwards.
        handler.removeCallbacks(countdownTask)
        super.onDestroy()
        SoftInput.hideSoftInput(this, mBinding.changeCodeInput)
        SoftInput.hideSoftInput(this, mBinding.changePhoneInput)
    }

    //=========activity生命周期结束===========================


    //============点击事件处理开始===========================

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The back key goes through finishWithResult, the same as the title's back button.
            finishWithResult()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    //============点击事件处理结束===========================

}
