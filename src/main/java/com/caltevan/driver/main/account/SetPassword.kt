/*
 * Screen where the user types a new password twice before it is saved for the phone number passed
 * in the launching intent. A button click checks both inputs with DTextUtil.isPassword, then
 * requires them to match, and only then hands the password and phone to
 * SetPwdPresenter.setPassword. The jumpToLogin view callback opens LoginActivity.
 */
package com.caltevan.driver.main.account

import android.view.View
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivitySetPasswordBinding
import com.caltevan.driver.main.account.presenter.SetPwdPresenter
import com.caltevan.driver.util.DTextUtil
import com.caltevan.lib.util.SoftInput
import com.caltevan.lib.util.ToastUtil
import com.jakewharton.rxbinding.view.RxView

/**
 * @desction 密码设置界面
 */
class SetPassword : BaseMVPActivity<SetPwdPresenter, ActivitySetPasswordBinding>(), SetPwdPresenter.SetPwdView {
    override fun initLayout(): Int {
        mStartHeart = false

        return R.layout.activity_set_password
    }

    override fun initView() {
        // If the intent has no extras or no "phone" entry, this yields an empty string, which is
        // still sent to the presenter unchecked.
        val phone = intent.extras?.getString("phone") ?: ""
        RxView.clicks(mBinding.newPasswordClick).subscribe {
             var newPassword = mBinding.newPasswordInput.text.toString()
             val newPasswordAgain = mBinding.newPasswordAgain.text.toString()

             // The format check runs before the match check, so two differing invalid entries show
             // the format toast, not the mismatch one.
             if(!DTextUtil.isPassword(newPassword) || !DTextUtil.isPassword(newPasswordAgain)){
                 ToastUtil.showShortToast(this,this.resources.getString(R.string.please_set_password))
                 return@subscribe
             }

             if(newPassword != newPasswordAgain){
                 ToastUtil.showShortToast(this,this.resources.getString(R.string.password_need_same))
                 return@subscribe
             }

             mPresenter.setPassword(newPassword,phone)

        }



        mBinding.newPasswordTitle.setBackClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                hideKeyboardAndFinish()
            }

        })
    }

    /**
     * 隐藏键盘并关闭页面
     */
    private fun hideKeyboardAndFinish() {
        // Both inputs are cleared of the keyboard because either may hold focus when the back
        // button is tapped.
        SoftInput.hideSoftInput(this, mBinding.newPasswordInput)
        SoftInput.hideSoftInput(this, mBinding.newPasswordAgain)
        finish()
    }

    override fun jumpToLogin() {
        LoginActivity.show(mContext)

    }

    override fun initPresenter(): SetPwdPresenter {
       return SetPwdPresenter(this)
    }

}
