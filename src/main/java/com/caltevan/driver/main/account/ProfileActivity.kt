/*
 * Shows the driver's profile once the presenter has loaded its data. A list built from mDriverInfo
 * opens an entry's cls screen when that entry is clickable. The header views show the service
 * phone, gender and a rounded head image taken from mLoginResult, and tapping the phone text
 * passes the same number to doCall.
 */
package com.caltevan.driver.main.account

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.databinding.ActivityDriverBinding
import com.caltevan.driver.main.account.adapter.ProfileAdapter
import com.caltevan.driver.main.account.presenter.ProfilePresenter
import com.caltevan.driver.util.DensityTools
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView
import kotlin.math.roundToInt

class ProfileActivity : BaseMVPActivity<ProfilePresenter, ActivityDriverBinding>(), BaseMVPView {
    override fun initPresenter() = ProfilePresenter(this)
    override fun initLayout(): Int = R.layout.activity_driver

    override fun initView() {
        // Must run first, because the adapter below takes mDriverInfo and the header fields read
        // mLoginResult.
        mPresenter.initData()
        mBinding.driverList.layoutManager = LinearLayoutManager(this)
        val adapter = ProfileAdapter(mPresenter.mDriverInfo)
        mBinding.driverList.adapter = adapter
        mBinding.driverList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // A tap on an entry whose click is false does nothing.
                if (mPresenter.mDriverInfo[position].click) {
                    startActivity(Intent(mContext, mPresenter.mDriverInfo[position].cls))
                }
            }
        })
        RxView.clicks(mBinding.driverCall).subscribe {
            doCall(mPresenter.mLoginResult?.providerServicePhone)
        }
        // Without a login result, both this text and the number passed to doCall are null.
        mBinding.driverCall.text = mPresenter.mLoginResult?.providerServicePhone
        mBinding.personalSex.text = mPresenter.mLoginResult?.gender?.value
        // The corner radius is 30dp converted by dp2px and rounded to whole pixels.
        val size = DensityTools.dp2px(this, 30f).roundToInt()
        val options = RequestOptions().transform(CenterCrop(), RoundedCorners(size))
                .error(R.mipmap.default_head)
                .placeholder(R.mipmap.default_head)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // A missing head URL is replaced by an empty string, and the default head image serves as
        // both the placeholder and the error image.
        Glide.with(this).load(mPresenter.mLoginResult?.driverHead ?: "").apply(options).into(mBinding.driverHead)
    }
}
