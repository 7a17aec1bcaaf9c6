/*
 * Colours the status bar from a color resource, with the method chosen by API level. From API 22
 * the window paints its own bar background, and the content root fits system windows. On API 19 to
 * 21 the bar is made translucent, the content root is pushed down by the bar height, and a
 * coloured view of that height is inserted as the frame's first child. Below API 19 nothing
 * happens, and the bar height falls back to 20dp when the system dimen is missing.
 */
package com.caltevan.driver.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.caltevan.driver.MyApplication
import com.caltevan.lib.util.Dip

/**
 * 设置状态栏工具类，目前支持4.4以上版本更改状态栏颜色
 */
object StatusBar {
    /**
     * 初始化状态栏，
     * @param activity 传入Activity
     * @param color 颜色，资源必须传  如：R.color.gray_1
     *
     */
    fun initStatusBar(activity: Activity, color: Int) {
        //5.1及以上,改变状态栏背景
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val window = activity.window
            // The translucent flag must be cleared and bar backgrounds enabled, or statusBarColor
            // is not drawn.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // android.R.id.content is the frame holding the activity's layout, and its child 0 is
            // the layout root.
            val decorView = activity.findViewById<ViewGroup>(android.R.id.content)
            window.statusBarColor = ContextCompat.getColor(activity, color)
            val mContentView = decorView.getChildAt(0)
            if (mContentView != null) {
                ViewCompat.setFitsSystemWindows(mContentView, true)
            } else {
                var mStatusBarView = View(activity)
                var statusBarHeight = getStatusBarHeight(MyApplication.instance.activity!!)
                if (statusBarHeight <= 0) statusBarHeight = Dip.dip2px(activity, 20)
                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
                mStatusBarView.setBackgroundColor(ContextCompat.getColor(activity, color))
                mStatusBarView.layoutParams = params
                //给状态栏设置fitsSystemWindow
                ViewCompat.setFitsSystemWindows(mStatusBarView, true)
            }
        } else if (19 <= Build.VERSION.SDK_INT && 21 >= Build.VERSION.SDK_INT) {//4.4 - 5.0之间

            val window = activity.window
            val decorView = activity.findViewById<ViewGroup>(android.R.id.content)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            var statusBarHeight = getStatusBarHeight(MyApplication.instance.activity!!)
            if (statusBarHeight <= 0) statusBarHeight = Dip.dip2px(activity, 20)
            val mContentView = decorView.getChildAt(0)
            if (mContentView != null) {
                val mContentViewLayoutParams = mContentView.layoutParams as FrameLayout.LayoutParams
                // The margin is added only while topMargin is below the bar height, so repeated
                // calls do not shift content twice. For example, with a 60px bar, margin 0 becomes
                // 60, and a second call sees 60 and leaves it.
                if (mContentViewLayoutParams.topMargin < statusBarHeight && mContentViewLayoutParams.height != statusBarHeight) {
                    ViewCompat.setFitsSystemWindows(mContentView, false)
                    mContentViewLayoutParams.topMargin += statusBarHeight
                    mContentView.layoutParams = mContentViewLayoutParams
                }
            }
            // Once added, the tint view sits at index 0, so a child 0 whose height equals the bar
            // height is taken to be it and only recoloured.
            var mStatusBarTintView = decorView.getChildAt(0)
            if (mStatusBarTintView != null && mStatusBarTintView.layoutParams != null && mStatusBarTintView.layoutParams.height == statusBarHeight) {
                //避免重复调用时多次添加 View
                mStatusBarTintView.setBackgroundColor(ContextCompat.getColor(activity, color))
            } else {
                mStatusBarTintView = View(activity)
                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
                mStatusBarTintView.setBackgroundColor(ContextCompat.getColor(activity, color))
                mStatusBarTintView.layoutParams = params
                // Index 0 puts the tint ahead of the content root, which the margin above has
                // already shifted below it.
                decorView.addView(mStatusBarTintView, 0, params)
            }
        }
    }


    private fun getStatusBarHeight(context: Context): Int {
        var result = 0
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimen is missing, which leaves 0 so callers use 20dp.
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

}
