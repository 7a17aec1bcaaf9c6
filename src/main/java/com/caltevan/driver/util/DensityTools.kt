/*
 * Scales dp by the display density without rounding: 10 dp at density 2.75 gives 27.5 px.
 */
package com.caltevan.driver.util

import android.content.Context
import android.util.TypedValue

/**
 * 尺寸换算
 */
object DensityTools {

    /**
     * dp 转 px
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }
}
