/*
 * Maps each code-field text change to a String, so subscribers keep a snapshot, not the live text.
 */
package com.caltevan.driver.main.account

import rx.functions.Func1

/**
 * 将验证码输入内容转为字符串
 */
internal class CodeTextMapper<T, R> : Func1<CharSequence, String> {
    override fun call(charSequence: CharSequence): String {
        return charSequence.toString()
    }

    companion object {
        val instance = CodeTextMapper<Any, Any>()
    }
}
