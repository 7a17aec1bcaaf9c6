/*
 * Shows a list of cities handed in by the caller and returns the tapped one. initView reads the
 * list from the "cityList" extra. initCityList then binds that list to the RecyclerView and
 * installs a click listener, which sends the chosen SaleCityBean back with result code 1 and
 * closes the screen.
 */
package com.caltevan.driver.expand.sale

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.driver.R
import com.caltevan.driver.base.BlankPresenter
import com.caltevan.driver.data.entity.SaleCityBean
import com.caltevan.driver.databinding.ActivitySpotCityBinding
import com.caltevan.driver.expand.sale.adapter.SaleCityAdapter
import com.caltevan.driver.frame.ui.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 城市选择，选中结果返回给 SaleLocation
 */
class SaleCity : BaseActivity<BlankPresenter, ActivitySpotCityBinding>() {

    private var mCityList: ArrayList<SaleCityBean> = ArrayList()
    private lateinit var mCityAdapter: SaleCityAdapter

    override fun initLayout(): Int {
        mPresenter.attach(this)
        return R.layout.activity_spot_city
    }

    override fun initView() {
        // Both the extras bundle and the "cityList" entry must be present, because a null in
        // either makes the !! throw here.
        mCityList = intent.extras!!.getParcelableArrayList<SaleCityBean>("cityList")!!
        initCityList()
    }

    /**
     * 加载区县列表
     */
    private fun initCityList() {
        mBinding.spotCityList.layoutManager = LinearLayoutManager(mContext)
        mCityAdapter = SaleCityAdapter(mCityList)
        mBinding.spotCityList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val intent = Intent(this@SaleCity, SaleLocationActivity::class.java)
                // The adapter was built on this same list, so the clicked position indexes
                // straight into mCityList.
                intent.putExtra("city", mCityList[position])
                setResult(1, intent)
                finish()
            }
        })
        mBinding.spotCityList.adapter = mCityAdapter
    }
}
