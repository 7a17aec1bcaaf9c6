/*
 * Shows a centred confirmation dialog built from the PopupProtocolConfrimBinding layout, with a
 * title, content text, and cancel and confirm buttons. The constructor inflates the layout, hides
 * the system bars, makes the window background transparent and wires both buttons. Each tap goes
 * to whichever listener is stored at that moment, so the setters can run before or after show().
 * Back presses and outside touches are ignored, and the click handlers never dismiss, so a
 * listener must call dismiss() to close the dialog.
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

class PermissionConfirmDialog(context: Context):Dialog(context) {

    private val binding: PopupProtocolConfrimBinding = PopupProtocolConfrimBinding.inflate(LayoutInflater. from(context))
    private var cancelListener:View.OnClickListener? = null
    private var confirmListener:View.OnClickListener? = null
    /**
     * Never read inside this class. Callers can attach any value here and read it back later, for
     * example from a button listener.
     */
    var extra: Any? = null   // 携带的信息

    init {

        this.setContentView(binding.getRoot())
        val windowLayoutParams = this.window?.attributes
        this.window?.attributes=windowLayoutParams
        // The immersive-sticky flags keep the status and navigation bars hidden while this dialog
        // window is shown. A swipe reveals them only briefly.
        this.window?.decorView?.systemUiVisibility  =  View . SYSTEM_UI_FLAG_LAYOUT_STABLE  or  View . SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  or  View . SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN  or  View . SYSTEM_UI_FLAG_HIDE_NAVIGATION  or  View . SYSTEM_UI_FLAG_FULLSCREEN  or  View . SYSTEM_UI_FLAG_IMMERSIVE_STICKY ;
        // These edits reach the window only when the params are assigned back to window.attributes
        // just below.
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

    private fun bindListeners(context: Context) {
        // A null listener makes the tap do nothing. The listener receives the button view itself
        // as its argument.
        binding.tvCancel.setOnClickListener {
                cancelListener?.onClick(binding.tvCancel)
        }
        binding.tvEnsure.setOnClickListener {
                confirmListener?.onClick(binding.tvEnsure)
        }
    }

    /**
     * Unlike the other setters, this overload returns Unit, so it cannot be chained.
     */
    fun setCancel(@StringRes resId:Int, onCancelListener: View.OnClickListener?){
        binding.tvCancel.setText(resId)
        this.cancelListener = onCancelListener
    }

    fun setCancel(text:CharSequence?, onCancelListener: View.OnClickListener?){
        binding.tvCancel.setText(text)
        this.cancelListener = onCancelListener
    }
    fun setCancelListener(onCancelListener: View.OnClickListener?): PermissionConfirmDialog {
        this.cancelListener = onCancelListener
        return this
    }
    fun setConfirm(@StringRes resId:Int, onConfirmListener: View.OnClickListener?): PermissionConfirmDialog {
        binding.tvEnsure.setText(resId)
        this.confirmListener = onConfirmListener
        return this
    }
    fun setConfirm(text: CharSequence?, onConfirmListener: View.OnClickListener?): PermissionConfirmDialog {
        binding.tvEnsure.setText(text)
        this.confirmListener = onConfirmListener
        return this
    }
    fun setConfirmListener(onConfirmListener:View.OnClickListener?):PermissionConfirmDialog{
        this.confirmListener = onConfirmListener
        return this
    }
    fun setContent(text:CharSequence?):PermissionConfirmDialog{
        binding.tvContent.text = text
        return this
    }

    fun setContentMovement(movement: MovementMethod) {
        binding.tvContent.movementMethod = movement
    }

    fun setTipsTitle(text:CharSequence?):PermissionConfirmDialog{
        binding.tvTitle.text = text
        return this
    }
}
