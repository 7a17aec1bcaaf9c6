/*
 * Shows the provider's phone, name and address from the presenter's login result, and dials that
 * phone when its row is tapped. initView has the presenter load its data, then fills three text
 * views through DTextUtil.fromHtml, with the phone number coloured by a font tag.
 */
package com.caltevan.driver.main.personal

import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivityAboutBinding
import com.caltevan.driver.main.personal.presenter.AboutPresenter
import com.caltevan.driver.util.DTextUtil
import com.jakewharton.rxbinding.view.RxView

/**
 * 关于我们
 */
class AboutActivity : BaseMVPActivity<AboutPresenter, ActivityAboutBinding>() {

    override fun initPresenter(): AboutPresenter {
        return AboutPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_about
    }

    override fun initView() {
        // Must run first, since every read of mLoginResult below depends on it.
        mPresenter.initData()

        RxView.clicks(mBinding.aboutCompanyPhone).subscribe {
            // The number is read again at each tap, not when the listener is set.
            doCall(mPresenter.mLoginResult?.providerPhone)
        }
        // If mLoginResult is null, Kotlin's string concatenation puts the text null into the
        // label.
        var phone = "单位电话: <font color=\"#0D87E4\">" + mPresenter.mLoginResult?.providerPhone + "\n</font>"
        mBinding.aboutCompanyPhone.text = DTextUtil.fromHtml(phone)
        var name = "单位名称: " + mPresenter.mLoginResult?.providerName + "\n"
        mBinding.aboutCompanyName.text = DTextUtil.fromHtml(name)
        var address = "单位地址: " + mPresenter.mLoginResult?.providerAddress +"\n"
        mBinding.aboutCompanyAddress.text = DTextUtil.fromHtml(address)
    }
}
