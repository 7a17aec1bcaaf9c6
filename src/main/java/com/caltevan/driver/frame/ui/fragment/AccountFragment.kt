/*
 * Provides the account-and-password login form. It prefills both inputs from the presenter's
 * stored account info, and mirrors each input through RxTextView into a field. Every change to
 * either input re-evaluates whether the login button is enabled. A click validates both values and
 * calls LoginPresenter.doLoginByAccount. When the presenter calls jumpToMain, the fragment hides
 * the keyboard, starts MainActivity and finishes the host activity.
 */
package com.caltevan.driver.frame.ui.fragment

import android.content.Context
import android.content.Intent

import com.caltevan.driver.R
import com.caltevan.driver.databinding.FragmentAccountBinding
import com.caltevan.driver.frame.presenter.LoginPresenter
import com.caltevan.driver.frame.ui.MainActivity
import com.caltevan.driver.frame.ui.account.FindPassword
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.Toast
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView

import rx.android.schedulers.AndroidSchedulers

class AccountFragment : BaseFragment<LoginPresenter, FragmentAccountBinding>(),LoginPresenter.LoginView{
    /**
     * Holds the latest text of each input, written only by the textChanges streams. Both streams
     * and the login click read both fields.
     */
    private var mAccountName :String = ""
    private var mPassword :String = ""
    override fun initView() {
        mPresenter.initData()
        // Prefilling before initInput matters: textChanges emits the current text on subscription,
        // so mAccountName and mPassword pick up these stored values at once.
        mBinding.accountInputName.setText(mPresenter.mAccountInfo?.account)
        mBinding.accountInputPassword.setText(mPresenter.mAccountInfo?.password)

        initInput()
        initClick()
    }

    private fun initClick() {
        RxView.clicks(mBinding.accountClickLogin)
                .subscribe {
                    // The click check is stricter than the enable rule. It applies
                    // TextUtil.isAccount rather than only a length of 11, so an 11-character
                    // account that fails isAccount still gets the account_login_error toast.
                    if (TextUtil.isAccount(mAccountName) && TextUtil.isPassword(mPassword)){
                        mPresenter.doLoginByAccount(mContext!!,mAccountName,mPassword)
                    }else{
                        Toast.showShortToast(mContext!!, resources.getString(R.string.account_login_error))
                    }
                }
        RxView.clicks(mBinding.accountFindPassword)
                .subscribe {
                    jumpToFindPwd()
                }
    }

    // The login button is only enabled for an 11-character account and a valid password
    private fun initInput() {
        // Emits on subscription and on each edit; map turns the CharSequence into a String before
        // it is stored.
        RxTextView.textChanges(mBinding.accountInputName)
                .map {
                    return@map it.toString()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mAccountName = it
                    // Example: typing the 11th character while mPassword is already valid enables
                    // the button, and deleting one character disables it again.
                    if (mAccountName.length == 11 && TextUtil.isPassword(mPassword)){
                        mBinding.accountClickLogin.isClickable = true
                        mBinding.accountClickLogin.setBackgroundResource(R.drawable.selector_blue)
                    } else{
                        mBinding.accountClickLogin.isClickable = false
                        mBinding.accountClickLogin.setBackgroundResource(R.drawable.shape_blue_no)
                    }
                }
        RxTextView.textChanges(mBinding.accountInputPassword)
                .map {
                    return@map it.toString()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Mirrors the account stream, so a change in either field re-checks the same
                    // rule against the other field's last value.
                    mPassword = it
                    if (mAccountName.length == 11 && TextUtil.isPassword(mPassword)){
                        mBinding.accountClickLogin.isClickable = true
                        mBinding.accountClickLogin.setBackgroundResource(R.drawable.selector_blue)
                    }else{
                        mBinding.accountClickLogin.isClickable = false
                        mBinding.accountClickLogin.setBackgroundResource(R.drawable.shape_blue_no)
                    }
                }
    }

    private fun hindInput(context: Context){
        AppUtil.hideSoftInput(context,mBinding.accountInputName)
        AppUtil.hideSoftInput(context,mBinding.accountInputPassword)
    }

    /**
     * Left empty: this form has no verification-code button to toggle.
     */
    override fun changeCodeButton(isCode: Boolean) {

    }

    override fun jumpToMain() {
        // The keyboard is hidden first. Finishing the host activity (mContext) means Back from
        // MainActivity does not return to the login form.
        hindInput(mContext!!)
        startActivity(Intent(mContext,MainActivity::class.java))
        mContext!!.finish()
    }

    private fun jumpToFindPwd(){
        startActivity(Intent(mContext,FindPassword::class.java))
    }
    override fun initLayout(): Int {
        // Registers this fragment as the presenter's LoginView before the layout id is returned.
        mPresenter.attach(this)
        return R.layout.fragment_account
    }
}
