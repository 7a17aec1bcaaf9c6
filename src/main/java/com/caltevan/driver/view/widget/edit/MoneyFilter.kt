/*
 * Limits typed input to a money amount. A keystroke containing anything other than digits or '.'
 * is dropped. Otherwise the edit is tried on a copy of the current text and kept only if the
 * result is an amount with at most digits decimals.
 */
package com.caltevan.driver.view.widget.edit

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.regex.Pattern

class MoneyFilter(digits: Int) : InputFilter {

    private val amountPattern: Pattern = Pattern.compile(String.format(decimalRegexFormat, digits))

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        if (source.isNullOrBlank())
            return ""

        if (nonNumericPattern.matcher(source).find()) return ""

        val dRes = SpannableStringBuilder(dest)
        dRes.replace(dstart, dend, source, start, end)

        val matcher = amountPattern.matcher(dRes)

        // With digits 2, "12." and "0.5" pass, while "012" and "12.345" fail, so "" is returned
        // and the keystroke is discarded.
        return if (!matcher.find()) {
            ""
        } else
            source
    }

    companion object {
        // change decimal pattern format(second) to meet the requirements
        private const val decimalRegexFormat = "^(0|[1-9]\\d*)(\\.\\d{0,%s})?$"
        private val nonNumericPattern = Pattern.compile("[^0-9.]")
    }

}
