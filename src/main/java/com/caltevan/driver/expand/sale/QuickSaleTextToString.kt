/*
 * Rx mapping function that turns any CharSequence into its String form.
 */
package com.caltevan.driver.expand.sale

import rx.functions.Func1

/**
 * 描述:输入文本转换为String
 */
internal object QuickSaleTextToString : Func1<CharSequence, String> {
    override fun call(charSequence: CharSequence): String {
        return charSequence.toString()
    }
}
