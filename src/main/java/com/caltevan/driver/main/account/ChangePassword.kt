/*
 * Lets a logged-in user change their password. On click, it reads the old, new and repeated
 * passwords and requires all three to pass DTextUtil.isPassword. The new password must also equal
 * the repeated one before the presenter is asked to change it. On success the presenter calls
 * changeSucceed, which shows a toast, opens LoginActivity and finishes this screen. The back key
 * also finishes the screen, and the soft keyboard is hidden for all three fields on destroy.
 */
package com.caltevan.driver.main.account

import android.content.Intent
import android.view.KeyEvent

import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivityChangePasswordBinding
import com.caltevan.driver.main.account.presenter.ChangePwdPresenter
import com.caltevan.driver.util.DTextUtil
import com.caltevan.lib.util.SoftInput
import com.caltevan.lib.util.ToastUtil
import com.jakewharton.rxbinding.view.RxView

import rx.functions.Action1

class ChangePassword : BaseMVPActivity<ChangePwdPresenter, ActivityChangePasswordBinding>(),
    ChangePwdPresenter.ChangePwdView {

    /**
     * The user must log in again after the change, and finish removes this screen from the back
     * stack.
     */
    override fun changeSucceed() {
        ToastUtil.showShortToast(mContext, resources.getString(R.string.password_set_success))
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun initView() {
        RxView.clicks(mBinding.changePasswordClick)
            .subscribe(object : Action1<Void?> {
                override fun call(v: Void?) {
                    val oldPassword = mBinding.changePasswordOld.text.toString()
                    val newPassword = mBinding.changePasswordInput.text.toString()
                    val passwordAge = mBinding.changePasswordAgain.text.toString()

                    // The format check runs on all three fields before the match check, so the
                    // mismatch message appears only when each field is well-formed. For example, a
                    // valid old and new password with an empty repeat gives the set-password
                    // toast, not the mismatch toast.
                    if (DTextUtil.isPassword(oldPassword) && DTextUtil.isPassword(newPassword) && DTextUtil.isPassword(passwordAge)
                    ) {
                        if (newPassword == passwordAge) {
                            // Only the old and new passwords are sent; the repeated one serves
                            // only as confirmation.
                            mPresenter.getChangePwd(oldPassword, newPassword)
                        } else {
                            ToastUtil.showShortToast(
                                this@ChangePassword,
                                resources.getString(R.string.password_need_same)
                            );
                        }
                    } else {
                        ToastUtil.showShortToast(
                            this@ChangePassword,
                            resources.getString(R.string.please_set_password)
                        );
                    }
                }
            })
    }

    /**
     * Releasing the back key finishes the activity explicitly, and the event is still passed on to
     * super.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the soft keyboard for each of the three input fields.
        SoftInput.hideSoftInput(this, mBinding.changePasswordOld);
        SoftInput.hideSoftInput(this, mBinding.changePasswordInput);
        SoftInput.hideSoftInput(this, mBinding.changePasswordAgain);
    }

    override fun initLayout(): Int {
        return R.layout.activity_change_password
    }

    override fun initPresenter(): ChangePwdPresenter {
        return ChangePwdPresenter(this)
    }
}
