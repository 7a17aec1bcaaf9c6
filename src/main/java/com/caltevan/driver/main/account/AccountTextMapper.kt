/*
 * Turns each text-change emission from the account input into a String, using one shared instance
 * in the login fragment's watcher.
 */
package com.caltevan.driver.main.account

import rx.functions.Func1

internal class AccountTextMapper<T, R> : Func1<CharSequence, String> {

    companion object {
        val instance: AccountTextMapper<Any, Any> = AccountTextMapper<Any, Any>()
    }

    override fun call(charSequence: CharSequence): String {
        return charSequence.toString()
    }


}
