/*
 * Runs a self-service order form in which the driver signs in with a phone number and a texted
 * code. initView builds the resend timer, wires the buttons and asks the presenter to lock.
 * Sending a code sets requesting, disables the send button and calls reqSendCode. Success starts a
 * 60 s countdown and failure resets the button. Logging in disables the inputs and calls reqLogin,
 * and success closes this screen and opens the place-order screen. Back always goes through an
 * abandon dialog, which asks the presenter to unlock and closes the screen whichever unlock result
 * comes back.
 */
package com.caltevan.driver.expand.driving

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.entity.User
import com.caltevan.driver.databinding.ActivityDrivingPreOrderBinding
import com.caltevan.driver.expand.driving.presenter.PreOrderPresenter
import com.caltevan.driver.view.widget.ClearEditText
import com.caltevan.driver.view.widget.Title
import com.caltevan.lib.popup.TextPopup
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

class DrivingPreOrderActivity : BaseMVPActivity<PreOrderPresenter, ActivityDrivingPreOrderBinding>(), PreOrderPresenter.PreOrderView {

    companion object {
        /**
         * Starts the screen with an empty extras bundle; callers pass only a Context, so no input
         * is carried in.
         */
        fun show(context: Context) {
            val intent = Intent(context, DrivingPreOrderActivity::class.java)
            intent.putExtras(Bundle())
            context.startActivity(intent)
        }
    }

    /**
     * True while a code request is in flight or the resend countdown runs; refreshSendButton reads
     * it to keep the send button disabled until resetSendCode clears it.
     */
    private var requesting = false
    /**
     * Built in initView, so it is lateinit; onDestroy checks isInitialized before cancelling it.
     */
    private lateinit var countDownTimer: CountDownTimer

    override fun initPresenter(): PreOrderPresenter {
        return PreOrderPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_driving_pre_order
    }

    /**
     * The timer must exist before any code response can start it, and lockRequests asks the
     * presenter to lock as soon as the view is ready; both lock callbacks do nothing.
     */
    override fun initView() {
        createCountDownTimer()
        setupListeners()
        lockRequests()
    }

    /**
     * Back, from the system or the title bar, never leaves directly; it goes through the abandon
     * dialog so the presenter can unlock first.
     */
    override fun onBackPressed() {
        showAbandonDialog()
    }

    private fun refreshSendButton() {
        val phone = findViewById<ClearEditText>(R.id.et_phone).editableText.toString()
        val sendView = findViewById<TextView>(R.id.tv_send)
        // The button is enabled only with a non-empty phone and no pending request; this is
        // recomputed only where requesting changes, not while the user types.
        sendView.isEnabled = phone.isNotEmpty() && !requesting
    }

    private fun setupListeners() {
        val title = findViewById<Title>(R.id.tb_title)
        title.setBackClickListener { onBackPressed() }

        // throttleFirst passes the first tap and drops further taps for 500 ms, so a double tap
        // sends one request.
        RxView.clicks(mBinding.tvNext)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { attemptLogin() }

        RxView.clicks(mBinding.tvSend)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { validateAndSendCode() }
    }

    private fun createCountDownTimer() {
        // Runs 60 s in total with 1 s ticks; with 59500 ms left, 59500 / 1000 gives 59 on the send
        // button.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                resetSendCode()
            }

            override fun onTick(millisUntilFinished: Long) {
                showCountdown(millisUntilFinished / 1000)
            }
        }
    }

    private fun attemptLogin() {
        val phone = findViewById<ClearEditText>(R.id.et_phone).editableText.toString()
        if (phone.isEmpty()) {
            toast(getString(R.string.msg_phone_empty))
            return
        }
        // Only the length is checked: a 10-character entry is rejected, and 11 or more characters
        // pass with no check on digits.
        if (phone.length < 11) {
            toast(getString(R.string.msg_phone_error))
            return
        }
        val code = findViewById<ClearEditText>(R.id.et_code).editableText.toString()
        if (code.isEmpty()) {
            toast(getString(R.string.msg_code_empty))
            return
        }
        // Disables the inputs here; resetNextButton re-enables them in either login callback.
        showNextRequesting()
        loginWithCode(phone, code)
    }

    private fun validateAndSendCode() {
        val phone = findViewById<ClearEditText>(R.id.et_phone).editableText.toString()
        if (phone.isEmpty()) {
            toast(getString(R.string.msg_phone_empty))
            return
        }
        if (phone.length < 11) {
            toast(getString(R.string.msg_phone_error))
            return
        }
        beginSendCode(phone)
    }

    private fun loginWithCode(phone: String, code: String) {
        mPresenter.reqLogin(phone, code)
    }

    private fun beginSendCode(phone: String) {
        showSendRequesting()
        requestSendCode(phone)
    }

    private fun showCountdown(seconds: Long) {
        val sendView = findViewById<TextView>(R.id.tv_send)
        sendView.text = getString(R.string.fmt_code_resend, seconds)
    }

    private fun requestSendCode(phone: String) {
        mPresenter.reqSendCode(phone)
    }

    private fun lockRequests() {
        mPresenter.lock()
    }

    private fun unlockRequests() {
        // Inputs stay disabled until the presenter answers; onReqUnlock and onReqUnlockError both
        // re-enable them and finish, so the screen closes whether or not unlocking succeeds.
        setInputsEnabled(false)
        mPresenter.unlock()
    }

    private fun resetSendCode() {
        requesting = false
        // Called from the timer's onFinish and on a send error; in the error case cancelling also
        // stops a running countdown before the label and enabled state are restored.
        countDownTimer.cancel()
        val sendView = findViewById<TextView>(R.id.tv_send)
        sendView.text = getString(R.string.text_send_code)
        refreshSendButton()
    }

    private fun resetNextButton() {
        val nextView = findViewById<TextView>(R.id.tv_next)
        nextView.text = getString(R.string.text_action_next)
        setInputsEnabled(true)
    }

    private fun showAbandonDialog() {
        val textPopup = TextPopup(mContext)
        textPopup.setType(TextPopup.TEXT_TWO_BUTTON)
            .setText("是否确定放弃自助报单")
            .setButton("点错了", "放弃报单")
            .setOnRightListener { unlockRequests() }
            .showPopup()
    }

    private fun showNextRequesting() {
        val nextView = findViewById<TextView>(R.id.tv_next)
        nextView.text = getString(R.string.text_action_next_requesting)
        setInputsEnabled(false)
    }

    private fun showSendRequesting() {
        requesting = true
        refreshSendButton()
        val sendView = findViewById<TextView>(R.id.tv_send)
        sendView.text = getString(R.string.text_send_code_requesting)
    }

    private fun startCountdown() {
        // Keeps requesting true after the code is sent, so the button stays disabled for the whole
        // 60 s; showCountdown(60) fills the label before the first tick arrives.
        requesting = true
        refreshSendButton()
        showCountdown(60)
        countDownTimer.start()
    }

    private fun setInputsEnabled(enabled: Boolean) {
        val phoneView = findViewById<ClearEditText>(R.id.et_phone)
        phoneView.isEnabled = enabled
        val codeView = findViewById<ClearEditText>(R.id.et_code)
        codeView.isEnabled = enabled
        val nextView = findViewById<TextView>(R.id.tv_next)
        nextView.isEnabled = enabled
    }

    override fun onReqCode() {
        startCountdown()
    }

    override fun onReqCodeError(code: String?, error: String?) {
        resetSendCode()
        toast(error)
    }

    override fun onReqLogin(user: User?) {
        resetNextButton()
        // Finishes this screen before the next one opens; a null user closes the screen without
        // opening the order screen.
        finish()
        user?.let { DrivingPlaceOrderActivity.show(this, it) }
    }

    override fun onReqLoginError(code: String?, error: String?) {
        resetNextButton()
        // Falls back to a fixed message when the server error is null or empty.
        toast(if (TextUtils.isEmpty(error)) "用户信息获取失败" else error)
    }

    override fun onReqLock() {
    }

    override fun onReqLockError(code: String?, error: String?) {
    }

    override fun onReqUnlock() {
        setInputsEnabled(true)
        finish()
    }

    override fun onReqUnlockError(code: String?, error: String?) {
        setInputsEnabled(true)
        finish()
    }

    override fun onDestroy() {
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        super.onDestroy()
    }
}
