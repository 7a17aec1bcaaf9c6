/*
 * Shows a short toast centred on screen, with a view inflated from the custom_toast layout and the
 * message put into custom_toast_text, either as a string or as a string resource. Both overloads
 * build a new Toast from the application context on each call and store it in the shared toast
 * field, replacing the previous reference without cancelling it.
 */
package com.caltevan.driver.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView

import com.caltevan.driver.R

object Toast {

    /**
     * Holds only the most recently created toast.
     */
    private var toast: android.widget.Toast? = null

    @JvmStatic
    fun showShortToast(context: Context,content: String){
        val inflater = context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater!!.inflate(R.layout.custom_toast, null)
        val text = view.findViewById<TextView>(R.id.custom_toast_text)
        text.text = content
        toast = android.widget.Toast(context.applicationContext)
        toast!!.duration = android.widget.Toast.LENGTH_SHORT
        toast!!.setGravity(Gravity.CENTER,0,0)
        toast!!.view = view
        toast!!.show()
    }

    fun showShortToast(context: Context,resID:Int){
        val inflater = context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater!!.inflate(R.layout.custom_toast, null)
        val text = view.findViewById<TextView>(R.id.custom_toast_text)
        text.setText(resID)
        toast = android.widget.Toast(context.applicationContext)
        toast!!.duration = android.widget.Toast.LENGTH_SHORT
        toast!!.setGravity(Gravity.CENTER,0,0)
        toast!!.view = view
        toast!!.show()
    }
}
