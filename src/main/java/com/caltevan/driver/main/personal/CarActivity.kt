/*
 * Shows the driver's vehicle and the provider's service phone. initView has the presenter load its
 * data, then fills the car summary, plate number and photo from mVehicleInfo. Tapping the service
 * number dials it.
 */
package com.caltevan.driver.main.personal

import android.annotation.SuppressLint
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivityCarBinding
import com.caltevan.driver.main.personal.presenter.CarPresenter
import com.caltevan.lib.util.TextUtil
import com.jakewharton.rxbinding.view.RxView
import com.squareup.picasso.Picasso

/**
 * 车辆信息
 */
class CarActivity :BaseMVPActivity<CarPresenter, ActivityCarBinding>() {
    override fun initPresenter(): CarPresenter {
        return CarPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_car
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mPresenter.initData()
        mBinding.carService.text = mPresenter.mLoginResult?.providerServicePhone
        // With no vehicle info, only the no-fixed-car text is set and the plate number is left
        // untouched.
        if (mPresenter.mVehicleInfo != null) {
            // Joins type, colour and seat count with three spaces. Each null field is skipped, so
            // type A, colour B and seats 5 give "A   B   5座", and a null colour gives "A   5座".
            var carInfo = ""
            if (mPresenter.mVehicleInfo?.vehicleType != null) {
                carInfo += mPresenter.mVehicleInfo?.vehicleType + "   "
            }
            if (mPresenter.mVehicleInfo?.colour != null) {
                carInfo += mPresenter.mVehicleInfo?.colour + "   "
            }
            if (mPresenter.mVehicleInfo?.vehicleSeatNum != null) {
                carInfo += mPresenter.mVehicleInfo?.vehicleSeatNum + "座"
            }
            mBinding.carName.text = carInfo
            mBinding.carNum.text = mPresenter.mVehicleInfo?.vehicleNum
        } else {
            mBinding.carName.text = resources.getString(R.string.no_fixed_car)
        }

        if (!TextUtil.isEmptyString(mPresenter.mVehicleInfo?.vehiclePic?:"")
            && ((mPresenter.mVehicleInfo?.vehiclePic?:"").startsWith("http://")
            || (mPresenter.mVehicleInfo?.vehiclePic?:"").startsWith("https://"))) {
            var url = mPresenter.mVehicleInfo?.vehiclePic
            val picasso = Picasso.with(mContext)
            // car_default is shown while loading and stays if the load fails.
            picasso.load(url)
                .error(R.mipmap.car_default)
                .placeholder(R.mipmap.car_default)
                .into(mBinding.carImage)
        }

        RxView.clicks(mBinding.carService).subscribe {
            // The phone is read at tap time from mLoginResult.
            doCall(mPresenter.mLoginResult?.providerServicePhone)
        }
    }
}
