/*
 * Shows a full-screen download progress popup over a view supplied by the caller, with a progress
 * bar, a speed/total text and a cancel text. The init block stores the constructor arguments and
 * then calls initView. initView looks up the child views and hides the cancel text when
 * mustUpgrade is true. Every setter depends on those lateinit lookups having run. setTotal caches
 * a "/" plus total suffix, and setSpeed appends it to each speed update.
 */
package com.caltevan.driver.view.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import com.caltevan.driver.R
import com.caltevan.driver.util.FileUtil

class ProgressPopup(context: Context, view: View,mustUpgrade:Boolean) : PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
    var view: View
    private lateinit var downloadAllText: TextView
    private lateinit var speedText: TextView
    private lateinit var cancelText: TextView
    private var mustUpgrade = false// 是否必须更新
    private lateinit var downloadProgress: ProgressBar
    var context: Context

    fun isMustUpgrade(): Boolean {
        return mustUpgrade
    }

    fun setMustUpgrade(mustUpgrade: Boolean) {
        this.mustUpgrade = mustUpgrade
    }

    fun initView() {
        downloadAllText = view.findViewById(R.id.popup_download_all)
        speedText = view.findViewById(R.id.popup_download_speed)
        cancelText = view.findViewById(R.id.popup_download_cancel)
        // Visibility is decided only here. Calling setMustUpgrade later does not show or hide the
        // cancel text unless initView runs again.
        if(mustUpgrade){
            cancelText.visibility = View.GONE
        }else{
            cancelText.visibility = View.VISIBLE
        }
        downloadProgress = view.findViewById(R.id.popup_download_progress)
    }

    fun setOnCancelListener(onCancelListener: View.OnClickListener) { cancelText.setOnClickListener(onCancelListener) }

    fun setProgress(progress: Int) {
        downloadProgress.progress = progress
    }

    var total = ""
    /**
     * The text is FileUtil.getFolderSize(process) followed by the cached total, so call setTotal
     * first. While total is still empty, only the current amount is shown.
     */
    fun setSpeed(process: Long) {
        val sb = StringBuilder()
        val s = FileUtil.getFolderSize(process)
        sb.append(s)
        sb.append(total)
        speedText.text = sb.toString()
    }

    fun setTotal(total: Long) {
        val sb = StringBuilder()
        sb.append("/")
        sb.append(FileUtil.getFolderSize(total))
        this.total = sb.toString()
    }

    init {
        this.context = context
        this.view = view
        this.mustUpgrade = mustUpgrade
        setOutsideTouchable(false)
        setClippingEnabled(false)
        initView()
        total = ""
    }

    fun show() {
        showAtLocation(this.view, Gravity.CENTER, 0, 0)
    }
}
