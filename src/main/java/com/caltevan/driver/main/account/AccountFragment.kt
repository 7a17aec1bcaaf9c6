/*
 * Runs the account-and-password login screen. Two text watchers keep the typed account and
 * password in fields and turn the login button on or off, and a click handler checks both values
 * before logging in. A login reaches the presenter only when the host's protocol-agreement and
 * permission checks pass. If the protocol is not yet agreed, a dialog with two clickable links
 * asks first, and confirming it records agreement and carries on with the login. The host activity
 * supplies these checks as a LoginControl, which is captured in onAttach and cleared in onDetach,
 * so every call through it is null-safe.
 */
package com.caltevan.driver.main.account

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.caltevan.driver.R
import com.caltevan.driver.databinding.FragmentAccountBinding
import com.caltevan.driver.main.BaseFragment
import com.caltevan.driver.main.account.presenter.LoginPresenter
import com.caltevan.driver.main.home.MainActivity
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.IMUtils
import com.caltevan.driver.view.popup.ProtocolConfirmDialog
import com.caltevan.lib.util.ToastUtil
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class AccountFragment : BaseFragment<LoginPresenter, FragmentAccountBinding>(),
    LoginPresenter.LoginView {

    /**
     * Set only when the attaching context implements LoginControl. While it is null, the
     * protocol-link, agreement and login actions do nothing.
     */
    private var loginControl: LoginControl? = null

    /**
     * Holds the latest text of the account and password inputs. The watchers in bindInputWatchers
     * update these values, and the login click reads them.
     */
    private var account: String = ""
    private var password: String = ""

    /**
     * Created on first need, reused afterwards, and dismissed in onDestroy.
     */
    private var protocolDialog: ProtocolConfirmDialog? = null

    //显示协议窗口
    private fun showProtocolDialog() {
        // With no context, such as when the fragment is detached, no dialog is shown.
        context?.let {
            // The content is configured only when the dialog is first created. Later calls just
            // show the same instance again.
            if (protocolDialog == null) {
                protocolDialog = ProtocolConfirmDialog(it)
                val string = getString(R.string.hint_read_services_tips)
                val ssb = SpannableString(string)
                // The ranges 15..23 and 24..end are fixed character offsets into the tips string
                // resource. If that text is edited or translated, these offsets must be moved to
                // match, or the wrong characters will be coloured and made clickable.
                ssb.setSpan(
                    ForegroundColorSpan(Color.parseColor("#22A8FF")),
                    15,
                    23,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssb.setSpan(
                    ForegroundColorSpan(Color.parseColor("#22A8FF")),
                    24,
                    ssb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // A tap on the first range goes to the host's privacy protocol handler, and a tap
                // on the second goes to the service protocol handler.
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        loginControl?.onPrivacyProtocol()
                    }

                    // This empty override stops the default link styling, such as the underline,
                    // from being applied. The colour therefore comes only from the
                    // ForegroundColorSpan.
                    override fun updateDrawState(ds: TextPaint) {
                    }
                }, 15, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        loginControl?.onServiceProtocol()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                    }
                }, 24, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


                // The title includes the app's label, read from the package manager.
                protocolDialog?.setTipsTitle("登录${it.applicationInfo.loadLabel(it.packageManager)}")
                protocolDialog?.setContent(ssb)
                // LinkMovementMethod is needed for the ClickableSpans to receive taps.
                protocolDialog?.setContentMovement(LinkMovementMethod.getInstance())
                // Confirming dismisses the dialog, records agreement with the host, and goes
                // straight on to login, so the user does not press login a second time.
                protocolDialog?.setConfirm("同意并登录", object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        dismissProtocolDialog()
                        loginControl?.onAgreeProtocol()
                        loginByAccount()
                    }
                });
                // Cancelling leaves agreement unrecorded, so the next valid login click shows the
                // dialog again.
                protocolDialog?.setCancel("不同意", object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        dismissProtocolDialog()
                    }
                });
            }
            protocolDialog?.show()
        }
    }

    /**
     * Nothing is sent when no host is attached or when its permission check returns false, and no
     * message is shown here in either case.
     */
    private fun loginByAccount() {
        loginControl?.let {
            if (it.onCheckAppPermission())
                mPresenter.doLoginByAccount(mContext, account, password)
        }
    }

    private fun dismissProtocolDialog() {
        protocolDialog?.dismiss()
    }

    /**
     * Both values must pass DTextUtil validation, or a toast is shown. When they pass, the
     * keyboard is hidden first, and then the code either logs in or shows the protocol dialog.
     */
    private fun bindLoginClicks() {
        RxView.clicks(mBinding.accountClickLogin)
            .subscribe(object : Action1<Void?> {
                override fun call(v: Void?) {
                    if (DTextUtil.isAccount(account) && DTextUtil.isPassword(password)) {
                        context?.let { IMUtils.hideKeyboard(it, view?.findFocus()) }
                        if (loginControl?.isAgreeProtocol() == true) {
                            loginByAccount()
                        } else
                            showProtocolDialog()
                    } else {
                        ToastUtil.showShortToast(
                            mContext,
                            resources.getString(R.string.account_login_error)
                        )
                    }
                }

            })
        RxView.clicks(mBinding.accountFindPassword)
            .subscribe(object : Action1<Void?> {
                override fun call(v: Void?) {
                    openFindPassword()
                }

            })
    }

    /**
     * Each watcher stores its own field's text and then checks both fields, so the button state
     * always reflects both current values. For example, a 10-character account keeps the button
     * disabled whatever the password is.
     */
    private fun bindInputWatchers() {
        RxTextView.textChanges(mBinding.accountInputName)
            .map(AccountTextMapper.instance)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<String> {
                override fun call(s: String) {
                    account = s
                    if (account.length == 11 && DTextUtil.isPassword(password)) {
                        mBinding.accountClickLogin.isClickable = true
                        mBinding.accountClickLogin.setBackgroundResource(R.drawable.selector_blue)
                    } else {
                        mBinding.accountClickLogin.isClickable = false
                        mBinding.accountClickLogin.setBackgroundResource(R.drawable.shape_blue_no)
                    }
                }
            })
        RxTextView.textChanges(mBinding.accountInputPassword)
            .map(PasswordTextMapper.instance)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<String> {
                override fun call(s: String) {
                    password = s
                    if (account.length == 11 && DTextUtil.isPassword(password)) {
                        mBinding.accountClickLogin.isClickable = true
                        mBinding.accountClickLogin.setBackgroundResource(R.drawable.selector_blue)
                    } else {
                        mBinding.accountClickLogin.isClickable = false
                        mBinding.accountClickLogin.setBackgroundResource(R.drawable.shape_blue_no)
                    }
                }
            })

    }

    /**
     * Opens the FindPassword screen.
     */
    private fun openFindPassword() {
        startActivity(Intent(mContext, FindPassword::class.java))
    }

    /**
     * Called after a successful login. Finishing the host activity removes the login screen from
     * the back stack.
     */
    override fun jumpToMain() {
        startActivity(Intent(mContext, MainActivity::class.java))
        mContext.finish()
    }

    /**
     * Left empty because this screen has no code button.
     */
    override fun changeCodeButton(isCode: Boolean) {
    }

    override fun initLayout(): Int {
        return R.layout.fragment_account
    }

    override fun initPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    /**
     * initData must run before mAccountInfo is read for the prefill. RxTextView.textChanges emits
     * the current text when subscribed, so the prefilled values reach the fields and set the
     * initial button state.
     */
    override fun initView() {
        mPresenter.initData()
        mBinding.accountInputName.setText(mPresenter.mAccountInfo?.account)
        mBinding.accountInputPassword.setText(mPresenter.mAccountInfo?.password)
        bindInputWatchers();
        bindLoginClicks()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves loginControl null.
        if (context is LoginControl) {
            loginControl = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        loginControl = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog so it does not outlive the fragment.
        dismissProtocolDialog()
    }

}
