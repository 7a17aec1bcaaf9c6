/*
 * Lets the user set a new password for the phone number passed in the launching Intent. Both
 * entries are checked locally before SetPwdPresenter.setPassword is called. The presenter then
 * calls back through jumpToLogin, which opens the login screen and closes this one.
 */
package com.caltevan.driver.frame.ui.account

import android.content.Intent
import android.view.View

import com.caltevan.driver.R
import com.caltevan.driver.databinding.ActivitySetPasswordBinding
import com.caltevan.driver.frame.presenter.SetPwdPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.Toast
import com.jakewharton.rxbinding.view.RxView

class SetPassword : BaseActivity<SetPwdPresenter, ActivitySetPasswordBinding>(),
        SetPwdPresenter.SetPwdView {
    override fun initView() {
        // The launching Intent must carry a non-null "phone" extra; without extras, or without
        // that key, the !! throws while the view is being built.
        val phoneId = intent.extras!!.getString("phone")!!
        RxView.clicks(mBinding.newPasswordClick)
                .subscribe {
                    val pwd01 = mBinding.newPasswordInput.text.toString()
                    val pwd02 = mBinding.newPasswordAgain.text.toString()
                    // Both entries must pass TextUtil.isPassword before they are compared. For
                    // example, two identical but invalid strings get the please_set_password
                    // toast, not the mismatch toast.
                    if (!TextUtil.isPassword(pwd01) || !TextUtil.isPassword(pwd02)) {
                        Toast.showShortToast(this@SetPassword, resources.getString(R.string.please_set_password))
                        return@subscribe
                    }
                    if (pwd01 != pwd02) {
                        Toast.showShortToast(this@SetPassword, resources.getString(R.string.password_need_same))
                        return@subscribe
                    }
                    // Only pwd01 is sent, because at this point it is known to equal pwd02.
                    mPresenter.setPassword(pwd01, phoneId)
                }
        mBinding.newPasswordTitle.setBackClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                doBack()
            }
        })
    }

    /**
     * Hides the soft keyboard for both password inputs before finishing, so it does not stay open
     * over the previous screen.
     */
    private fun doBack() {
        AppUtil.hideSoftInput(this,mBinding.newPasswordInput)
        AppUtil.hideSoftInput(this,mBinding.newPasswordAgain)
        finish()
    }

    override fun initLayout(): Int {
        mPresenter.attach(this)
        setMStartHeart(false)
        return R.layout.activity_set_password
    }

    /**
     * Called by SetPwdPresenter; finishing here means Back from LoginActivity does not return to
     * this screen.
     */
    override fun jumpToLogin() {
        startActivity(Intent(mContext,LoginActivity::class.java))
        finish()
    }
}
