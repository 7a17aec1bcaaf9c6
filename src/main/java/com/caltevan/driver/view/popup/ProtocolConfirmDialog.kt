/*
 * Presents a centred confirmation dialog on the PopupProtocolConfrimBinding layout, with a title,
 * content, and cancel and confirm buttons. Back presses and outside taps cannot close it. The init
 * block sets the layout, hides the system bars, gives the window a transparent background and a
 * wrap-content size, then binds both buttons. Clicks go to the listener held in the field at tap
 * time, so setters may run after show(). Nothing here dismisses the dialog, so closing it is the
 * job of the listeners.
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
import com.caltevan.driver.databinding.PopupProtocolConfrimBinding

class ProtocolConfirmDialog(context: Context):Dialog(context) {

    private val binding: PopupProtocolConfrimBinding = PopupProtocolConfrimBinding.inflate(LayoutInflater. from(context))
    private var cancelListener:View.OnClickListener? = null
    private var confirmListener:View.OnClickListener? = null

    init {

        this.setContentView(binding.getRoot())
        val windowLayoutParams = this.window?.attributes
        this.window?.attributes=windowLayoutParams
        this.window?.decorView?.systemUiVisibility  =  View . SYSTEM_UI_FLAG_LAYOUT_STABLE  or  View . SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  or  View . SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN  or  View . SYSTEM_UI_FLAG_HIDE_NAVIGATION  or  View . SYSTEM_UI_FLAG_FULLSCREEN  or  View . SYSTEM_UI_FLAG_IMMERSIVE_STICKY ;
        windowLayoutParams?.gravity = Gravity.CENTER
        windowLayoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        windowLayoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置dialog背景颜色透明
        this.window?.attributes = windowLayoutParams
        this.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        // With cancelable set to false, the back key does nothing. After the next call, a touch
        // outside does nothing either, so dismiss() is the only way to close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        bindListeners(context)
    }

    private fun bindListeners(context: Context) {
        // The lambda reads cancelListener when the button is tapped, not when it is bound, so a
        // later setCancelListener takes effect without rebinding.
        binding.tvCancel.setOnClickListener {
                cancelListener?.onClick(binding.tvCancel)
        }
        binding.tvEnsure.setOnClickListener {
                confirmListener?.onClick(binding.tvEnsure)
        }
    }

    /**
     * Both setCancel overloads return Unit, so unlike setConfirm they cannot be part of a builder
     * chain.
     */
    fun setCancel(@StringRes resId:Int, onCancelListener: View.OnClickListener?){
        binding.tvCancel.setText(resId)
        this.cancelListener = onCancelListener
    }

    fun setCancel(text:CharSequence?, onCancelListener: View.OnClickListener?){
        binding.tvCancel.setText(text)
        this.cancelListener = onCancelListener
    }
    fun setCancelListener(onCancelListener: View.OnClickListener?): ProtocolConfirmDialog {
        this.cancelListener = onCancelListener
        return this
    }
    fun setConfirm(@StringRes resId:Int, onConfirmListener: View.OnClickListener?): ProtocolConfirmDialog {
        binding.tvEnsure.setText(resId)
        this.confirmListener = onConfirmListener
        return this
    }
    fun setConfirm(text:CharSequence?, onConfirmListener: View.OnClickListener?): ProtocolConfirmDialog {
        binding.tvEnsure.setText(text)
        this.confirmListener = onConfirmListener
        return this
    }
    fun setConfirmListener(onConfirmListener:View.OnClickListener?): ProtocolConfirmDialog {
        this.confirmListener = onConfirmListener
        return this
    }
    fun setContent(text:CharSequence?): ProtocolConfirmDialog {
        binding.tvContent.text = text
        return this
    }

    /**
     * Lets the content text react to touches, for example with a link or scrolling movement
     * method. It returns Unit, so it cannot be chained.
     */
    fun setContentMovement(movement: MovementMethod) {
        binding.tvContent.movementMethod = movement
    }

    fun setTipsTitle(text:CharSequence?): ProtocolConfirmDialog {
        binding.tvTitle.text = text
        return this
    }

}
