/*
 * Shows the protocol dialog: the PopupProtocolBinding layout centred in a wrap-content window with
 * a transparent background and hidden system bars. Back presses and outside taps are ignored, so
 * the dialog stays open until code calls dismiss(), for example from one of the button listeners.
 * The cancel and confirm buttons forward taps to nullable listener fields, which the setters can
 * replace at any time. Text setters write straight into the bound views, and most setters return
 * the dialog for chaining.
 */
package com.caltevan.driver.view.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.MovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.caltevan.driver.databinding.PopupProtocolBinding

class ProtocolDialog(context: Context):Dialog(context) {

    private val binding: PopupProtocolBinding = PopupProtocolBinding.inflate(LayoutInflater. from(context))
    private var cancelListener:View.OnClickListener? = null
    private var confirmListener:View.OnClickListener? = null

    init {

        this.setContentView(binding.getRoot())
        val windowLayoutParams = this.window?.attributes
        this.window?.attributes=windowLayoutParams
        // These flags apply only to the dialog's own window. With IMMERSIVE_STICKY, a swipe shows
        // the bars briefly before they hide again.
        this.window?.decorView?.systemUiVisibility  =  View . SYSTEM_UI_FLAG_LAYOUT_STABLE  or  View . SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  or  View . SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN  or  View . SYSTEM_UI_FLAG_HIDE_NAVIGATION  or  View . SYSTEM_UI_FLAG_FULLSCREEN  or  View . SYSTEM_UI_FLAG_IMMERSIVE_STICKY ;
        // Gravity and size take effect only when the params are assigned back to window.attributes
        // below.
        windowLayoutParams?.gravity = Gravity.CENTER
        windowLayoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        windowLayoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置dialog背景颜色透明
        this.window?.attributes = windowLayoutParams
        this.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        bindListeners(context)
    }

    private fun bindListeners(context: Context?) {
        // The lambda parameter v is the tapped view, and the listener is passed binding.tvCancel,
        // which is the same view. A null listener leaves the tap without effect.
        binding.tvCancel.setOnClickListener { v: View? ->
            cancelListener?.onClick(binding.tvCancel)
        }
        binding.tvEnsure.setOnClickListener { v: View? ->
            confirmListener?.onClick(binding.tvEnsure)
        }
    }

    fun setCancel(@StringRes resId:Int, onCancelListener: View.OnClickListener?){
        binding.tvCancel.setText(resId)
        this.cancelListener = onCancelListener
    }

    fun setCancel(text:CharSequence?, onCancelListener: View.OnClickListener?){
        binding.tvCancel.setText(text)
        this.cancelListener = onCancelListener
    }
    fun setCancelListener(onCancelListener: View.OnClickListener?): ProtocolDialog {
        this.cancelListener = onCancelListener
        return this
    }
    fun setConfirm(@StringRes resId:Int, onConfirmListener: View.OnClickListener?): ProtocolDialog {
        binding.tvEnsure.setText(resId)
        this.confirmListener = onConfirmListener
        return this
    }
    fun setConfirm(text:CharSequence?, onConfirmListener: View.OnClickListener?): ProtocolDialog {
        binding.tvEnsure.setText(text)
        this.confirmListener = onConfirmListener
        return this
    }
    fun setConfirmListener(onConfirmListener:View.OnClickListener?): ProtocolDialog {
        this.confirmListener = onConfirmListener
        return this
    }
    fun setContent(text:CharSequence?): ProtocolDialog {
        binding.tvContent.text = text
        return this
    }

    /**
     * Returns Unit, unlike the text setters, so it must be called as a separate statement.
     */
    fun setContentMovement(movement: MovementMethod) {
        binding.tvContent.movementMethod = movement
    }

    fun setTipsTitle(text:CharSequence?): ProtocolDialog {
        binding.tvTitle.text = text
        return this
    }

}
