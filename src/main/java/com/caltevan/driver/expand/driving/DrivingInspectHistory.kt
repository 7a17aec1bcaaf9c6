/*
 * Displays the photos and remarks already recorded for a trip, identified by the order number
 * passed in the intent. The grid adapter is built on the presenter's imgList, so the data the
 * presenter loads shows up once notifyInspectDetail refreshes the adapter. The same callback
 * writes the photo count and all remarks into the header. Tapping a photo opens it in
 * DrivingInspectImage with the flag set to true.
 */
package com.caltevan.driver.expand.driving

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivityDrivingInspectHistoryBinding
import com.caltevan.driver.expand.driving.adapter.DrivingHistoryAdapter
import com.caltevan.driver.expand.driving.presenter.DrivingHistoryPresenter
import com.caltevan.lib.util.TextUtil

class DrivingInspectHistory : BaseMVPActivity<DrivingHistoryPresenter, ActivityDrivingInspectHistoryBinding>()
                                , DrivingHistoryPresenter.InspectView {

    companion object {
        /**
         * 查看行程详情
         */
        fun show(context: Activity, orderNo : String?) {
            val intent = Intent(context, DrivingInspectHistory::class.java)
            intent.putExtra("orderNo", orderNo)
            context.startActivity(intent)
        }
    }

    private var orderNo : String? = null
    private var adapter : DrivingHistoryAdapter? = null

    //获取意图参数
    private fun readIntentExtras(intent: Intent){
        val extras = intent.extras
        if (extras != null){

            if (extras.containsKey("orderNo"))
                orderNo =  extras.getString("orderNo")

        }
    }

    private fun setupRecycler(){
        mBinding.vDrivingHistoryRecycler.layoutManager = GridLayoutManager(this, 3)
        // The adapter shares the presenter's list rather than a copy, so notifyDataSetChanged is
        // enough to show newly loaded images.
        adapter = DrivingHistoryAdapter(this, mPresenter.imgList)
        mBinding.vDrivingHistoryRecycler.adapter = adapter

        //查看行程截图
        adapter?.setOnItemClickListener{adapter, view, position ->
            DrivingInspectImage.show(this@DrivingInspectHistory, mPresenter.imgList[position], true)
        }
    }

    override fun initPresenter(): DrivingHistoryPresenter {
        return DrivingHistoryPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_driving_inspect_history
    }

    override fun initView() {
        readIntentExtras(intent)
        setupRecycler()
        // A missing order number is sent to the presenter as an empty string.
        mPresenter.getTripImgInfo(orderNo?:"")
    }

    @SuppressLint("SetTextI18n")
    override fun notifyInspectDetail() {
        // Refreshes the grid first, so the images still show even if the header update below
        // throws.
        adapter?.notifyDataSetChanged()
        try {
            //更新头部信息
            val count = mPresenter.tripInfo?.paths?.size
            // The count is highlighted inside the label in orange.
            mBinding.vDrivingHistoryCount.text = TextUtil.getSpannableString(mContext, "行前照${count}张", """$count""", R.color.orange_slide)
            var dec = ""
            //更新备注信息
            mPresenter.tripInfo?.remarks?.let {
                for (item in it){
                    // Each remark is placed on its own line, with a newline after every entry,
                    // including the last.
                    dec += item + "\n"
                }
            }
            mBinding.vDrivingHistoryDec.text = "行程备注：$dec"
        }catch (e : Exception){

        }
    }
}
