/*
 * Shows a driver's rating screen inside the reused statistical layout. The activity sets the title
 * and inflates view_driver_content into the layout's container. It fills the score text and star
 * image from the "value" double extra. It then fills a three-column grid with the "libs" string
 * list. Each step on the content view uses safe calls, so a null binding skips the work without
 * failing.
 */
package com.caltevan.driver.frame.ui

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caltevan.driver.R
import com.caltevan.driver.databinding.ActivityStatisticalBinding
import com.caltevan.driver.databinding.ViewDriverContentBinding
import com.caltevan.driver.frame.presenter.DriverCommentPresenter
import com.caltevan.driver.util.ImageUtil
import com.caltevan.driver.util.TextUtil

class DriverCommentActivity : BaseActivity<DriverCommentPresenter,ActivityStatisticalBinding>(), DriverCommentPresenter.View {

    override fun initLayout(): Int {
        mPresenter.attach(this)
        return R.layout.activity_statistical
    }

    override fun initView() {
        mBinding.statisticalTitle.getTitleView().text = getText(R.string.driver_comment_title)
        // DataBindingUtil.bind can yield null, which is why every later access goes through
        // contentView?.
        val contentView: ViewDriverContentBinding? = DataBindingUtil.bind(View.inflate(this, R.layout.view_driver_content, null))
        mBinding.statisticalLayout.addView(contentView?.root)
        if (intent.hasExtra("value")) {
            contentView?.driverCommentTextView?.text = TextUtil.numFormat(intent.getDoubleExtra("value", 0.0), "#.##")
        } else {
            // A missing "value" extra shows the literal "0" instead of going through numFormat.
            contentView?.driverCommentTextView?.text = "0"
        }
        // This reads "value" again with a 0.0 default, so an intent without it draws the star
        // image for 0f, with 5 passed alongside.
        contentView?.driverCommentImg?.setImageBitmap(ImageUtil.getStarImageBig(intent.getDoubleExtra("value", 0.0).toFloat(), 5, this))
        initRecycler(contentView?.driverCommentRecyclerView);
    }

    private fun initRecycler(mRecyclerView: RecyclerView?) {
        // Three columns, so with the adapter's cap of six entries the grid has at most two rows.
        val mLayoutManager = GridLayoutManager(this, 3)
        mRecyclerView?.layoutManager = mLayoutManager
        val mAdapter = DriverCommentAdapter()
        mRecyclerView?.adapter = mAdapter
        val libs: ArrayList<String>? = intent.getStringArrayListExtra("libs")
        // An intent without a "libs" list leaves the adapter empty.
        if (libs != null) mAdapter.data = libs
        mAdapter.notifyDataSetChanged()
    }

}
