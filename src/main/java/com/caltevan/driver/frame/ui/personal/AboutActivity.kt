/*
 * Shows the provider's phone, name and address from the presenter's login info. initData must fill
 * that info before it is read. A tap on the phone row dials the number through doCall.
 */
package com.caltevan.driver.frame.ui.personal

import com.caltevan.driver.R
import com.caltevan.driver.databinding.ActivityAboutBinding
import com.caltevan.driver.frame.presenter.AboutPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.TextUtil
import com.jakewharton.rxbinding.view.RxView

class AboutActivity : BaseActivity<AboutPresenter, ActivityAboutBinding>() {
    override fun initLayout(): Int {
        mPresenter.attach(this)
        return R.layout.activity_about
    }

    override fun initView() {
        mPresenter.initData()
        LogF.e("MapKey", AppUtil.getMapKey(mContext))
        RxView.clicks(mBinding.aboutCompanyPhone).subscribe { doCall(mPresenter.mLoginInfo?.providerPhone) }
        // A null field shows as the text "null", because Kotlin templates print null that way.
        var t: String?
        t = "单位电话: <font color=\"#0D87E4\">${mPresenter.mLoginInfo?.providerPhone}\n</font>"
        // fromHtml is needed so that the font tag colours the phone number.
        mBinding.aboutCompanyPhone.text = TextUtil.fromHtml(t)
        t = "单位名称: ${mPresenter.mLoginInfo?.providerName}\n"
        mBinding.aboutCompanyName.text = TextUtil.fromHtml(t)
        t = "单位地址: ${mPresenter.mLoginInfo?.providerAddress}\n"
        mBinding.aboutCompanyAddress.text = TextUtil.fromHtml(t)
    }
}
