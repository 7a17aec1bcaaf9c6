/*
 * A themed dialog with no dimming behind it that plays a looping frame animation while work runs.
 * The constructor builds the content once. showLoading and dismissLoading only show and dismiss
 * that same content. The back key is consumed, so the dialog closes from code or from a touch
 * outside it.
 */
package com.caltevan.driver.view.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.ImageView
import com.caltevan.driver.R

/**
 * 描述: 加载执行黑框
 */
class LoadingDialog: Dialog {
    var contextDialog: Context

    constructor(contextDialog: Context): super(contextDialog, R.style.dialog) {
        this.contextDialog = contextDialog
        window?.setDimAmount(0f)
        setCanceledOnTouchOutside(true)
        setContent(this.contextDialog)
    }

    private fun setContent(context: Context) {
        // The animation is started through post and not directly, so start runs later on the UI
        // thread's queue instead of during construction.
        val view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null)
        val pgLoading = view.findViewById<ImageView>(R.id.loading_dialog_progress)
        pgLoading.setBackgroundResource(R.drawable.loading_dialog)
        val animationDrawable = pgLoading.background as AnimationDrawable
        pgLoading.post(AnimationStarter(animationDrawable))
        setContentView(view)
    }

    /**
     * 显示加载
     */
    fun showLoading() {
        // A call made while the dialog is already visible dismisses it and shows the same dialog
        // again.
        if (isShowing)
            dismiss()
        show()
    }

    /**
     * 关闭加载
     */
    fun dismissLoading() {
        dismiss()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back presses are consumed so the user cannot close the loading dialog with the back key;
        // every other key gets the default handling.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> return true
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Holds the drawable so the deferred task has it when it runs.
     */
    private class AnimationStarter(private val drawable: AnimationDrawable): Runnable {
        override fun run() {
            drawable.start()
        }
    }
}
