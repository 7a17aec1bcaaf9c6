/*
 * Helpers for the soft keyboard. Hiding and showing wrap InputMethodManager calls and swallow
 * every exception. isShouldHideKeyboard decides from a touch position whether a tap landed outside
 * an EditText.
 */
package com.caltevan.driver.util

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class IMUtils private constructor() {
    companion object {
        /**
         * Hide keyboard.
         */
        fun hideKeyboard(context: Context, view: View?) {
            try {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            } catch (e: Exception) {
            }

        }

        fun isShouldHideKeyboard(view: View?, event: MotionEvent): Boolean {
            // Views that are not an EditText always return false. The bounds test is strict, so
            // with left 0 and width 300 a touch at x = 300 counts as outside.
            if (view is EditText) {
                val leftTop = intArrayOf(0, 0)
                //getLocationInWindow获取的是文本编辑靠左上角的坐标，getLocationOnScreen获取的是屏幕坐标
                view.getLocationInWindow(leftTop)
                // The box is measured in window coordinates and compared directly with the event's
                // x and y, so the caller's event must use the same origin.
                val top = leftTop[1]
                val bottom = top + view.height
                val left = leftTop[0]
                val right = left + view.width
                // 获取输入框当前的location位置
                val isClickEditText = event.x > left && event.x < right && event.y > top && event.y < bottom
                return !isClickEditText
            }
            return false
        }

        fun showKeyboard(context: Context, view: View?) {

            try {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Issues both a direct show request for the view and a forced toggle, and any
                // failure in either is swallowed.
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            } catch (e: Exception) {
            }

        }
    }
}
