/*
 * Adapts a text-change stream to strings by calling toString on each CharSequence.
 */
package com.caltevan.driver.main.personal

import rx.functions.Func1

internal object CharSequenceToString : Func1<CharSequence, String> {
    override fun call(charSequence: CharSequence): String {
        return charSequence.toString()
    }
}
