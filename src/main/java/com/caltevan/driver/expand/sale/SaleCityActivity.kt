/*
 * Shows a city list supplied by the caller and returns the one the user taps. show puts the list
 * under "arg.data". initView builds the adapter over the shared cities list, fills that list from
 * the intent, then attaches the adapter and the tap listener. A tap looks up the city by position,
 * sets it as the RESULT_OK result under "city", and closes the screen.
 */
package com.caltevan.driver.expand.sale

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.entity.SaleCityResult
import com.caltevan.driver.databinding.ActivitySaleCityBinding
import com.caltevan.driver.expand.sale.adapter.SaleCityAdapter
import com.caltevan.driver.main.BlankPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 描述:地点定位城市选择
 */
class SaleCityActivity : BaseMVPActivity<BlankPresenter, ActivitySaleCityBinding>() {
    companion object {
        fun show(context: Activity, data: ArrayList<SaleCityResult>, requestCode: Int) {
            val intent = Intent(context, SaleCityActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelableArrayList("arg.data", data)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The adapter wraps this same list instance, so cities added after createAdapter still appear
     * once the adapter is attached.
     */
    private val cities: ArrayList<SaleCityResult> by lazy { ArrayList<SaleCityResult>() }
    private lateinit var adapter: SaleCityAdapter

// 选择城市的item点击
    private fun selectCity(position: Int) {
        try {
            // If the position is out of range, the exception is swallowed and no result is set.
            // finish still runs, so the caller gets Android's default cancelled result.
            val city = cities[position]
            val intent = Intent(this, SaleLocationActivity::class.java)
            intent.putExtra("city", city)
            setResult(Activity.RESULT_OK, intent)
        } catch (e: Exception) {
        }

        finish()
    }

    /* 初始化选择城市的recycler */
    private fun setupRecycler() {
        mBinding.rvContent.layoutManager = LinearLayoutManager(this)
        mBinding.rvContent.adapter = adapter
        //每个item的点击监听
        mBinding.rvContent.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                selectCity(position)
            }
        })
    }

    /* 创建adapter */
    private fun createAdapter() {
        adapter = SaleCityAdapter(cities)
    }

    /* 加载可选城市列表 */
    private fun loadCities(intent: Intent) {
        val bundle = intent.extras
        // With no extras, or no "arg.data" key, the list stays empty and nothing is shown.
        if (bundle != null && bundle.containsKey("arg.data")) {
            val data = bundle.getParcelableArrayList<SaleCityResult>("arg.data")
            data?.let {
                cities.addAll(data)
            }
        }
    }

    override fun initPresenter(): BlankPresenter {
        return BlankPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_sale_city
    }

    override fun initView() {
        // The order matters. The lateinit adapter must exist before setupRecycler reads it, and
        // the cities are loaded before attaching so the first layout already has its data.
        createAdapter()
        // 加载正常城市列表
        val intent = intent
        loadCities(intent)
        setupRecycler()
    }
}
