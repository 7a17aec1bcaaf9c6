/*
 * Shows the driver profile screen: a vertical list built from the presenter's mDriverInfo entries,
 * the service phone number and the driver's gender. Tapping a list entry opens the Activity class
 * stored on that entry, but only when the entry's click flag is set. Tapping the phone label dials
 * the same number that is shown.
 */
package com.caltevan.driver.frame.ui.account

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.databinding.ActivityDriverBinding
import com.caltevan.driver.frame.adapter.ProfileAdapter
import com.caltevan.driver.frame.presenter.ProfilePresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView

class ProfileActivity : BaseActivity<ProfilePresenter, ActivityDriverBinding>(), BaseMVPView {
    override fun initView() {
        // initData runs before the list, phone and gender views read mDriverInfo and mLoginInfo
        // from the presenter.
        mPresenter.initData()
        mBinding.driverList.layoutManager = LinearLayoutManager(this)
        mBinding.driverList.adapter = ProfileAdapter(mPresenter.mDriverInfo)
        mBinding.driverList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Entries whose click flag is false are display-only, and taps on them do nothing;
                // the other entries open the Activity class held in cls.
                if (mPresenter.mDriverInfo[position].click) {
                    startActivity(Intent(mContext, mPresenter.mDriverInfo[position].cls))
                }
            }
        })
        // The number passed to doCall is the same providerServicePhone that is shown below, and it
        // is null when mLoginInfo is null.
        RxView.clicks(mBinding.driverCall).subscribe {
            doCall(mPresenter.mLoginInfo?.providerServicePhone)
        }
        mBinding.driverCall.text = mPresenter.mLoginInfo?.providerServicePhone
        // Gender text is written only when a gender is present; otherwise personalSex keeps
        // whatever text it already had.
        if(mPresenter.mLoginInfo?.gender != null){
            mBinding.personalSex.text = mPresenter.mLoginInfo?.gender!!.value
        }
    }

    override fun initLayout(): Int {
        // Attaches this view to the presenter before the layout id is returned.
        mPresenter.attach(this)
        return R.layout.activity_driver
    }
}
