/*
 * Shows a driver's rating screen built on the statistical layout. It sets the title, then inflates
 * the driver-content view and adds it into the layout's container. The launching intent fills that
 * view: the "value" double becomes both the score text and a five-star image, and the "libs"
 * string list feeds a three-column grid of labels through DriverCommentAdapter.
 */
package com.caltevan.driver.main.home

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.databinding.ActivityStatisticalBinding
import com.caltevan.driver.databinding.ViewDriverContentBinding
import com.caltevan.driver.main.BlankPresenter
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.ImageUtil

/**
 * Driver evaluation
 */
class DriverCommentActivity:BaseMVPActivity<BlankPresenter, ActivityStatisticalBinding>(),BaseMVPView{
    override fun initLayout(): Int = R.layout.activity_statistical

    override fun initPresenter(): BlankPresenter = BlankPresenter(this)

    override fun initView() {
        mBinding.statisticalTitle.titleView.text = getText(R.string.driver_comment_title)
        val driverCommentDetailViewBinding: ViewDriverContentBinding? = DataBindingUtil
                .bind(View.inflate(this, R.layout.view_driver_content, null))
        mBinding.statisticalLayout.addView(driverCommentDetailViewBinding?.root);

        // Without a "value" extra the score text falls back to "0" instead of formatting a
        // default.
        if (intent.hasExtra("value")) {
            val commentScore = intent.getDoubleExtra("value", 0.0)
            val score = DTextUtil.numFormat(commentScore, "#.##")
            driverCommentDetailViewBinding?.driverCommentTextView?.text = score
        } else {
            driverCommentDetailViewBinding?.driverCommentTextView?.text = "0"
        }
        // The star image reads "value" again with the same 0.0 default, so it draws a 0 rating
        // whenever the extra is absent, matching the "0" text.
        driverCommentDetailViewBinding?.driverCommentImg?.setImageBitmap(ImageUtil.getStarImageBig(intent.getDoubleExtra("value", 0.0).toFloat(), 5, this))
        setupRecyclerView(driverCommentDetailViewBinding?.driverCommentRecyclerView);
    }

    private fun setupRecyclerView(recyclerView: RecyclerView?) {
        // Three labels per row; the adapter caps the list at six, so at most two rows appear.
        recyclerView?.layoutManager = GridLayoutManager(this, 3);
        var driverCommentAdapter = DriverCommentAdapter();
        recyclerView?.adapter = driverCommentAdapter;
        var arrayList = intent.getStringArrayListExtra("libs");
        // When "libs" is missing, the adapter's data stays unassigned and its getItemCount reports
        // 0, so the grid stays empty instead of failing.
        if (arrayList != null) {
            driverCommentAdapter.data = arrayList;
        }
        driverCommentAdapter.notifyDataSetChanged()
    }
}
