/*
 * Lets Rx map calls turn CharSequence values into Strings by calling toString.
 */
package com.caltevan.driver.expand.hailing

import rx.functions.Func1

internal object CharSequenceToStringFunc : Func1<CharSequence, String> {
    override fun call(charSequence: CharSequence): String {
        return charSequence.toString()
    }
}
