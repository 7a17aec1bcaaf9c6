package com.caltevan.driver.view.widget

import com.caltevan.driver.R
import com.chad.library.adapter.base.loadmore.LoadMoreView

/**
 * Footer of the paged lists (layout view_load_more): loading, failed and no-more rows.
 */
class CustomLoadMoreView : LoadMoreView() {

    override fun getLayoutId(): Int = R.layout.view_load_more

    override fun getLoadingViewId(): Int = R.id.load_more_loading

    override fun getLoadFailViewId(): Int = R.id.load_more_fail

    override fun getLoadEndViewId(): Int = R.id.load_more_end
}
