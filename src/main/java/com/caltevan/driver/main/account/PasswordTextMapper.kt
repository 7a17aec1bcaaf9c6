/*
 * Turns each text-change emission from the password input into a String, using one shared instance
 * in the login fragment's watcher.
 */
package com.caltevan.driver.main.account

import rx.functions.Func1

internal class PasswordTextMapper<T, R> : Func1<CharSequence, String> {

    companion object {
        val instance = PasswordTextMapper<Any, Any>()
    }

    override fun call(charSequence: CharSequence): String {
        return charSequence.toString()
    }

}
