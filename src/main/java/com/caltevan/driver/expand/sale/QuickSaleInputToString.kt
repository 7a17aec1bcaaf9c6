/*
 * Rx mapping function that returns the String form of typed input text.
 */
package com.caltevan.driver.expand.sale

import rx.functions.Func1

/**
 * 描述:快速开票输入框转换为String
 */
internal object QuickSaleInputToString : Func1<CharSequence, String> {
    override fun call(charSequence: CharSequence): String {
        return charSequence.toString()
    }
}
