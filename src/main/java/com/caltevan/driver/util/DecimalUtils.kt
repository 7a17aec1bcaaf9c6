/*
 * Converts between text and BigDecimal with fallbacks: parsing returns a default on bad input, and
 * formatting rounds to a fixed scale and can then drop trailing zeros.
 */
package com.caltevan.driver.util

import java.math.BigDecimal

object DecimalUtils {

    @JvmStatic
    fun format(text: String?, defValue: BigDecimal = BigDecimal.ZERO): BigDecimal{
        return try {
            BigDecimal(text)
        }catch (e: Exception){
            defValue
        }

    }

    @JvmStatic
    fun toString(decimal: BigDecimal?, newScale: Int = 2, roundingMode: Int = BigDecimal.ROUND_HALF_UP,
                 stripTrailingZeros: Boolean = true):String{
        // A null input counts as zero; for example, 2.505 becomes 2.51 and then strips to "2.51",
        // while 100 becomes "100" because toPlainString avoids the 1E+2 form.
        val d = (decimal?: BigDecimal.ZERO).setScale(newScale, roundingMode)
        return if (stripTrailingZeros){
            d.stripTrailingZeros().toPlainString()
        }else{
            d.toPlainString()
        }
    }
}
