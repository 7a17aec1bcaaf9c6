/*
 * Lets the user change their password. A click on the submit button reads the old, new and
 * confirmation fields and checks them locally. Only then does it pass the old and new values to
 * ChangePwdPresenter. The presenter is attached to this view in initLayout, and it reports success
 * through changeSucceed, which opens LoginActivity and closes this screen.
 */
package com.caltevan.driver.frame.ui.account

import android.content.Intent
import android.view.KeyEvent

import com.caltevan.driver.R
import com.caltevan.driver.databinding.ActivityChangePasswordBinding
import com.caltevan.driver.frame.presenter.ChangePwdPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.Toast
import com.jakewharton.rxbinding.view.RxView

import rx.functions.Action1

class ChangePassword :
    BaseActivity<ChangePwdPresenter, ActivityChangePasswordBinding>(),ChangePwdPresenter.ChangePwdView {
    override fun initLayout(): Int {
        // Attaching here, before the layout is returned, ties the presenter to this view before
        // initView wires up the click that calls it.
        mPresenter.attach(this)
        return R.layout.activity_change_password
    }

    override fun initView() {
        RxView.clicks(mBinding.changePasswordClick).subscribe(object :Action1<Void>{
            override fun call(v: Void?) {
                val passwordOld = mBinding.changePasswordOld.text.toString()
                val passwordNew = mBinding.changePasswordInput.text.toString()
                val passwordAgain = mBinding.changePasswordAgain.text.toString() //再次确认密码输入—框
                // All three entries must pass TextUtil.isPassword first, and only then is the new
                // value compared with the confirmation, so the mismatch toast shows only for
                // well-formed input.
                if (TextUtil.isPassword(passwordOld) && TextUtil.isPassword(passwordNew) && TextUtil.isPassword(passwordAgain)) {
                    if (passwordNew == passwordAgain) {
                        mPresenter.getChangePwd(passwordOld, passwordNew)
                    } else
                        Toast.showShortToast(this@ChangePassword, resources.getString(R.string.password_need_same))
                } else
                    Toast.showShortToast(this@ChangePassword, resources.getString(R.string.please_set_password))
            }
        })
    }

    override fun changeSucceed() {
        Toast.showShortToast(mContext ,resources.getString(R.string.password_set_success))
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Releasing the back key closes this screen, and the event still goes on to the superclass
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard for each of the three fields as the screen is torn down.
        AppUtil.hideSoftInput(this, mBinding.changePasswordOld)
        AppUtil.hideSoftInput(this, mBinding.changePasswordInput)
        AppUtil.hideSoftInput(this, mBinding.changePasswordAgain)
    }
}
