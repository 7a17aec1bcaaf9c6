/*
 * Runs the SMS-code login screen. Two text streams keep phoneText and codeText current and switch
 * the get-code and login buttons on or off. Two click streams send the code request or the login
 * through LoginPresenter. The presenter answers through changeCodeButton, which starts or cancels
 * a one-second countdown driven by handler and runnableTimeCode, and through jumpToMain. Before
 * logging in, the host's LoginControl must report that the protocol is agreed. Otherwise a dialog,
 * built once and then reused, asks for agreement and logs in on confirm.
 */
package com.caltevan.driver.main.account

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.caltevan.driver.R
import com.caltevan.driver.databinding.FragmentCodeBinding
import com.caltevan.driver.main.BaseFragment
import com.caltevan.driver.main.account.presenter.LoginPresenter
import com.caltevan.driver.main.home.MainActivity
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.IMUtils
import com.caltevan.driver.view.popup.ProtocolConfirmDialog
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class CodeFragment : BaseFragment<LoginPresenter,FragmentCodeBinding>(), LoginPresenter.LoginView {

    /**
     * Host activity, but only when it implements LoginControl. It is set in onAttach and cleared
     * in onDetach, so every call through it is skipped while it is absent.
     */
    private var loginControl: LoginControl?=null
    /**
     * Built on the first showProtocolDialog call, reused afterwards and dismissed in onDestroy.
     */
    private var protocolDialog: ProtocolConfirmDialog? = null

    /**
     * Seconds left in the resend countdown. The value 60 means no countdown is running, and
     * observeInputChanges only makes the get-code button clickable at that value.
     */
    private var codeTimeSec = 60

    /**
     * Latest input snapshots, written by the text streams and read by the login click and
     * loginByCode.
     */
    private var phoneText = ""
    private var codeText = ""

    /**
     * Uses the looper of the thread that constructs the fragment and runs every countdown tick.
     */
    private val handler = Handler()
    /**
     * Each tick shows the remaining seconds, decrements and reschedules itself one second later.
     * Starting from 60, the label runs from 60s down to 1s; the next tick finds 0, restores the
     * button and resets the counter to 60 for the next request.
     */
    private var runnableTimeCode = object : Runnable {
        override fun run() {
            if (codeTimeSec > 0) {
                handler.postDelayed(this, 1000)
                mBinding.codeClickGet.text = "${codeTimeSec}s后重新获取"
                codeTimeSec--
            } else {
                mBinding.codeClickGet.setText(R.string.get_code)
                mBinding.codeClickGet.isClickable = true
                mBinding.codeClickGet.setBackgroundResource(R.drawable.selector_blue)
                handler.removeCallbacks(this)
                codeTimeSec = 60
            }
        }
    }

    /**
     * 授权 弹窗提醒
     */
    private fun showProtocolDialog() {
        // Does nothing while the fragment has no context.
        context?.run {
            if (null == protocolDialog) {
                protocolDialog = ProtocolConfirmDialog(this).apply {
                    val tipsContent = getString(R.string.hint_read_services_tips)
                    // Offsets 15 to 23 and 24 to the end are fixed positions in
                    // hint_read_services_tips, so a change to that text's wording needs new
                    // offsets here. Each range gets both a colour span and a click span.
                    val hint = SpannableString(tipsContent)
                    //部分变色
                    hint.setSpan(ForegroundColorSpan(Color.parseColor("#22A8FF")), 15, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    hint.setSpan(ForegroundColorSpan(Color.parseColor("#22A8FF")), 24, hint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    hint.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            //隐私政策
                           loginControl?.onPrivacyProtocol()
                        }

                        // The empty override drops the default link colour and underline, so the
                        // ForegroundColorSpan colour stays.
                        override fun updateDrawState(ds: TextPaint) {}
                    }, 15, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    hint.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            //服务协议
                            loginControl?.onServiceProtocol()
                        }

                        override fun updateDrawState(ds: TextPaint) {}
                    }, 24, hint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setTipsTitle("登录${applicationInfo.loadLabel(packageManager)}")
                    setContent(hint)
                    // LinkMovementMethod is what lets a TextView pass taps on to its
                    // ClickableSpans.
                    setContentMovement(LinkMovementMethod.getInstance())
                    setConfirm("同意并登录", object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Agreement is recorded on the host before logging in, so later login
                            // clicks skip this dialog.
                            dismissProtocolDialog()
                            loginControl?.onAgreeProtocol()
                            loginByCode()
                        }
                    })
                    setCancel("不同意", object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            dismissProtocolDialog()
                        }
                    })
                }
            }
            protocolDialog?.show()
        }
    }

    /**
     * 验证码登陆
     */
    private fun loginByCode() {
        // The login is only sent when the host confirms app permissions. A false answer or a
        // missing host ends the attempt here with no message.
        if (loginControl?.onCheckAppPermission() == true) {
            mPresenter.doLoginByCode(mContext, phoneText, codeText)
        }
    }

    private fun dismissProtocolDialog() {
        protocolDialog?.dismiss()
    }

    private fun bindClickListeners() {
       // isEnabled and isClickable work apart. The get-code click clears isEnabled while a request
       // is pending, and isClickable follows the countdown and the phone length.
       mBinding.codeClickGet.isEnabled = true
        RxView.clicks(mBinding.codeClickLogin)
                .subscribe(object : Action1<Void?> {
                    override fun call(tVoid: Void?) {
                        //点击验证码登陆
                        if (TextUtil.isMobileNum(phoneText) && DTextUtil.isCodeNum(codeText)) {
                            // Both inputs passed the TextUtil and DTextUtil format checks. The
                            // keyboard is hidden before either the login or the dialog.
                            context?.let { ctx ->
                                IMUtils.hideKeyboard(ctx, view?.findFocus())
                            }
                            if (loginControl?.isAgreeProtocol() == true) {
                                loginByCode()
                            } else {
                                //弹出协议界面
                                showProtocolDialog()
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, resources.getString(R.string.code_login_error))
                        }
                    }
                })
        //点击获取验证码
        RxView.clicks(mBinding.codeClickGet)
                .subscribe(object : Action1<Void?> {
                    override fun call(tVoid: Void?) {
                        //点击获取验证码
                        val sPhone = mBinding.codeInputPhone.text.toString()
                        // Reads the field directly rather than phoneText. The button stays
                        // disabled until changeCodeButton re-enables it after the presenter
                        // answers.
                        if (TextUtil.isMobileNum(sPhone)) {
                            mBinding.codeClickGet.isEnabled = false
                            mPresenter.getSmsCode(sPhone)
                        } else {
                            ToastUtil.showShortToast(mContext, resources.getString(R.string.toast_phone_wrong))
                        }
                    }
                })
    }

    private fun observeInputChanges() {
        RxTextView.textChanges(mBinding.codeInputPhone)
                .map(PhoneTextMapper.instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<String> {
                    override fun call(s: String) {
                        //手机号
                        phoneText = s
                        // An 11-character phone makes get-code clickable only while codeTimeSec is
                        // 60, so editing the number during a countdown cannot unlock the button
                        // early.
                        if (phoneText.length == 11 && codeTimeSec == 60) {
                            mBinding.codeClickGet.isClickable = true
                            mBinding.codeClickGet.setBackgroundResource(R.drawable.selector_blue)
                        } else {
                            mBinding.codeClickGet.isClickable = false
                            mBinding.codeClickGet.setBackgroundResource(R.drawable.shape_blue_no)
                        }

                        // Login readiness depends on both inputs, so the code stream below repeats
                        // this check.
                        if (phoneText.length == 11 && codeText.length == 6) {
                            mBinding.codeClickLogin.isClickable = true
                            mBinding.codeClickLogin.setBackgroundResource(R.drawable.selector_blue)
                        } else {
                            mBinding.codeClickLogin.isClickable = false
                            mBinding.codeClickLogin.setBackgroundResource(R.drawable.shape_blue_no)
                        }
                    }
                })
        RxTextView.textChanges(mBinding.codeInputCode)
                .map(CodeTextMapper.instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<String> {
                    override fun call(s: String) {
                        //验证码
                        codeText = s
                        if (phoneText.length == 11 && codeText.length == 6) {
                            mBinding.codeClickLogin.isClickable = true
                            mBinding.codeClickLogin.setBackgroundResource(R.drawable.selector_blue)
                        } else {
                            mBinding.codeClickLogin.isClickable = false
                            mBinding.codeClickLogin.setBackgroundResource(R.drawable.shape_blue_no)
                        }
                    }
                })
    }

    /**
     * The presenter calls this after a code request. It always re-enables the button that the
     * get-code click disabled.
     */
    override fun changeCodeButton(isCode: Boolean) {
        mBinding.codeClickGet.isEnabled = true

        if (isCode) {
            //等待60s 点不可点
            mBinding.codeClickGet.text = "${codeTimeSec}s后重新获取"

            mBinding.codeClickGet.setBackgroundResource(R.drawable.shape_blue_no)
            mBinding.codeClickGet.isClickable = false

            // Posting at the front runs the first tick ahead of other queued messages. That tick
            // shows the same 60s label and decrements the counter to 59.
            handler.postAtFrontOfQueue(runnableTimeCode)
        } else {
            // With -1, the first tick takes the reset branch at once, restoring the button and
            // setting codeTimeSec back to 60 without waiting.
            codeTimeSec = -1
            //不等待60s 点可点
            handler.postAtFrontOfQueue(runnableTimeCode)
        }
    }

    override fun initView() {
        // Both streams write phoneText and codeText, which the click handlers read.
        observeInputChanges()
        bindClickListeners()
    }

    override fun jumpToMain() {
        startActivity(Intent(mContext, MainActivity::class.java))
        // Finishes the hosting activity so that going back does not return to this screen.
        mContext.finish()
    }

    override fun initLayout(): Int {
        return R.layout.fragment_code
    }

    override fun initPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that do not implement LoginControl leave it null, which turns protocol checks,
        // permission checks and the login itself into no-ops.
        if (context is LoginControl) {
            loginControl = context
        }
    }

    override fun onDestroy() {
        // Removes pending countdown ticks so that they cannot touch mBinding after the fragment is
        // destroyed.
        handler.removeCallbacks(runnableTimeCode)
        super.onDestroy()
        dismissProtocolDialog()
    }

    override fun onDetach() {
        super.onDetach()
        loginControl = null
    }

}
