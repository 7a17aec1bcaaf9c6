/*
 * Shows the provider's service phone and the assigned vehicle: a name line, the plate and a
 * picture, all taken from the presenter after initData. Tapping the service number dials it
 * through doCall.
 */
package com.caltevan.driver.frame.ui.personal

import android.annotation.SuppressLint

import com.caltevan.driver.R
import com.caltevan.driver.databinding.ActivityCarBinding
import com.caltevan.driver.frame.presenter.CarPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.util.TextUtil
import com.jakewharton.rxbinding.view.RxView
import com.squareup.picasso.Picasso

class CarActivity : BaseActivity<CarPresenter, ActivityCarBinding>() {
    override fun initLayout(): Int {
        mPresenter.attach(this)
        return R.layout.activity_car
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mPresenter.initData()
        mBinding.carService.text = mPresenter.mLoginInfo?.providerServicePhone
        if (mPresenter.mVehicleInfo != null) {
            // Each part is added only when it is non-null, with three spaces after each. For
            // example, type SUV, colour white and 5 seats give "SUV   white   5座".
            var nameStr = ""
            if (mPresenter.mVehicleInfo?.vehicleType != null) {
                nameStr += "${mPresenter.mVehicleInfo?.vehicleType}   "
            }
            if (mPresenter.mVehicleInfo?.colour != null) {
                nameStr += "${mPresenter.mVehicleInfo?.colour}   "
            }
            if (mPresenter.mVehicleInfo?.vehicleSeatNum != null) {
                nameStr += "${mPresenter.mVehicleInfo?.vehicleSeatNum}座"
            }

            mBinding.carName.text = nameStr
            mBinding.carNum.text = mPresenter.mVehicleInfo?.vehicleNum
        } else {
            // With no vehicle, only the name line changes and carNum keeps its layout value.
            mBinding.carName.text = resources.getString(R.string.no_fixed_car)
        }
        if (!TextUtil.isEmptyString(mPresenter.mVehicleInfo?.vehiclePic)) {
            if (mPresenter.mVehicleInfo!!.vehiclePic!!.startsWith("http://") || mPresenter.mVehicleInfo!!.vehiclePic!!.startsWith("https://")) {
                // car_default is shown while the image loads and if loading fails.
                Picasso.with(mContext).load(mPresenter.mVehicleInfo?.vehiclePic).error(R.mipmap.car_default)
                        .placeholder(R.mipmap.car_default).into(mBinding.carImage)
            }
        }
        RxView.clicks(mBinding.carService).subscribe { doCall(mPresenter.mLoginInfo?.providerServicePhone) }
    }
}
