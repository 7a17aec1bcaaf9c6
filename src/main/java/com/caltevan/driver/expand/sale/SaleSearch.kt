/*
 * Lets the user type a place name, shows matching map points of interest, and returns the tapped
 * one to the caller with result code 0 under "searchPoint". initView first stores the service area
 * in the presenter and keeps the city, then asks for fine location permission. Only once
 * permission is granted, or on devices below M, does initMap register the search-result listener
 * and setRanger start watching the text field. Results are copied into mMapSearchList in place,
 * since the adapter shares that list. The embedded map view receives the activity's lifecycle
 * calls forwarded to it.
 */
package com.caltevan.driver.expand.sale

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.services.core.PoiItem
import com.caltevan.driver.R
import com.caltevan.driver.databinding.ActivitySaleSearchBinding
import com.caltevan.driver.expand.sale.adapter.SaleSearchAdapter
import com.caltevan.driver.expand.sale.presenter.SaleLocationPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.Toast
import com.caltevan.driver.view.widget.map.DriverMapView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.widget.RxTextView
import com.tbruyelle.rxpermissions2.RxPermissions

import rx.android.schedulers.AndroidSchedulers

class SaleSearch : BaseActivity<SaleLocationPresenter, ActivitySaleSearchBinding>(), SaleLocationPresenter.SaleLocationView {

    var mCity: String? = null
    lateinit var mSearchAdapter: SaleSearchAdapter
    var mMapSearchList: MutableList<PoiItem> = ArrayList()

    override fun initLayout(): Int {
        mPresenter.attach(this)
        return R.layout.activity_sale_search
    }

    override fun initView() {
        // The "area" extra is required, because a missing bundle or entry makes the !! throw. It
        // is stored in the presenter so that setRanger can read it back later.
        mPresenter.setMArea((intent.extras?.getSerializable("area") as ArrayList<*>?)!!)
        mCity = intent.extras?.getString("city")
        // A missing city becomes an empty string, so the later mCity!! in setRanger cannot throw.
        if (mCity == null) {
            mCity = ""
        }
        initMapPermission()
        initRangerList()
        mBinding.saleSearchCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //隐藏键盘
                AppUtil.hideSoftInput(this@SaleSearch, mBinding.saleSearchEdit)
                // The screen finishes 100 ms after the keyboard is hidden, not immediately.
                handler.postDelayed(rannable, 100);
            }

        })

    }

    /**
     * 载入列表
     */
    private fun initRangerList() {
        mBinding.saleSearchList.layoutManager = LinearLayoutManager(mContext)
        mSearchAdapter = SaleSearchAdapter(mMapSearchList)
        mBinding.saleSearchList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                choiceData(position)
            }
        })
        mBinding.saleSearchList.adapter = mSearchAdapter
    }

    /**
     *  数据点击
     */
    private fun choiceData(position: Int) {
        // The adapter was built on this same list instance, so the position indexes mMapSearchList
        // directly.
        val data = mMapSearchList.get(position);
        val intent = Intent(this@SaleSearch, SaleLocationActivity::class.java)
        intent.putExtra("searchPoint", data)
        setResult(0, intent)
        finish()
    }

    /**
     * 监听输入内容进行搜索，并设置服务范围
     */
    private fun setRanger() {
        // Each text change, including the initial value emitted on subscription, is turned into a
        // string and searched within mCity. Blank text is skipped, which leaves the previous
        // results showing.
        RxTextView.textChanges(mBinding.saleSearchEdit)
                .map { it.toString() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!TextUtil.isEmptyString(it)) {
                        mBinding.saleSearchMap.doSearchQuery(it, mCity!!)
                    }
                }
        // The service area is drawn once, right after the text subscription is set up.
        mBinding.saleSearchMap.initRanger(mPresenter.getMArea())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.saleSearchMap.onCreate(savedInstanceState)
    }


    @SuppressLint("CheckResult")
    private fun initMapPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val rxPermission = RxPermissions(this)
            rxPermission.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe { permission ->
                        if (permission.granted) {
                            initMap()
                        } else {
                            Toast.showShortToast(this@SaleSearch, R.string.toast_location_denied)
                        }

                    }
        } else {
            initMap()
        }
    }

    private fun initMap() {
        mBinding.saleSearchMap.initMap(object : DriverMapView.OnSearchListener {
            override fun onSearch(poiItems: List<PoiItem>) {
                // An empty result is ignored, so the previous list stays visible instead of being
                // cleared.
                if (!poiItems.isEmpty()) {
                    noData(View.GONE)
                    // Clearing and refilling keeps the same list object the adapter holds, and the
                    // full refresh that follows redraws it.
                    mMapSearchList.clear()
                    mMapSearchList.addAll(poiItems)
                    mSearchAdapter.notifyDataSetChanged()
                }
            }
        });
        setRanger()
    }

    override fun onResume() {
        super.onResume()
        mBinding.saleSearchMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.saleSearchMap.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.saleSearchMap.onDestroy()
    }

    private val handler: Handler = Handler()
    var rannable: Runnable = Runnable { finish() }
}
