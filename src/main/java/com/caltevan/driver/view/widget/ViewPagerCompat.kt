package com.caltevan.driver.view.widget

import android.content.Context
import android.util.AttributeSet
import com.caltevan.lib.layout.NoScrollViewPager

/**
 * Pager of the main tabs: pages change only through the tabs, so swipes reach the maps inside.
 */
class ViewPagerCompat(context: Context, attrs: AttributeSet?) : NoScrollViewPager(context, attrs) {
    /** Swipes are off in this pager already; the login screen's call keeps it so. */
    fun setNoScroll(noScroll: Boolean) {}
}
