package com.caltevan.driver.view.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Pull-to-refresh layout of the lists: the AndroidX one, with stopRefresh() to end the indicator.
 */
class SwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout(context, attrs) {

    interface OnRefreshListener : androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

    fun stopRefresh() {
        isRefreshing = false
    }
}
