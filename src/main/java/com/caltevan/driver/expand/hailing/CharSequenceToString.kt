/*
 * Rx mapping function that turns each CharSequence from a text-change stream into a String.
 */
package com.caltevan.driver.expand.hailing

import rx.functions.Func1

internal class CharSequenceToString<T, R> : Func1<CharSequence, String> {
    override fun call(sequence: CharSequence): String {
        return sequence.toString()
    }

    companion object {
        val instance = CharSequenceToString<Any, Any>()
    }
}
