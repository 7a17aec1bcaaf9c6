/*
 * Turns raw values into display text and checks user input. It formats numbers and millisecond
 * spans, parses HTML and validates codes, passwords, accounts and ID numbers against fixed
 * patterns. It also masks card numbers and parses numbers with a fallback. The functions hold no
 * state and may be called in any order.
 */
package com.caltevan.driver.util

import android.os.Build
import android.text.Html
import android.text.Spanned

import com.caltevan.lib.util.TextUtil

import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * 文本相关的工具类
 */
object DTextUtil {


    /**
     * 获取展示的时间长度
     */
    fun getNumberShowTime(number: Int): Long {
        // Above 100 gives 1500, 11 to 100 gives 1000, and anything else, zero and negatives
        // included, gives 500; e.g. 50 returns 1000.
        return if (number > 100) {
            1500
        } else if (number > 10) {
            1000
        } else {
            500
        }
    }

    /**
     * 格式化数字
     * format 为0.00 为保留两位小数
     */
    fun numFormat(num: Double, format: String): String {
        val dFormat = DecimalFormat(format)
        return dFormat.format(num)
    }

    /**
     * 转化时间为展示文本
     */
    fun cvtTipsTime(time: Long): String {
        val hour = time / (60 * 60 * 1000)
        val minutes = (time - hour * 60 * 60 * 1000) / (60 * 1000)
        val seconds = (time - hour * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000
        var tipStr = ""
        // From one hour up, minutes appear only when nonzero, so 5,400,000 ms gives 1小时30分钟. Below
        // an hour only whole minutes are shown and seconds are dropped, so 90,000 gives 1分钟.
        if (hour > 0) {
            if (minutes > 0) {
                tipStr = String.format(Locale.CHINESE, "%d小时%d分钟", hour, minutes)
            } else {
                tipStr = String.format(Locale.CHINESE, "%d小时", hour)
            }
        } else {
            tipStr = String.format(Locale.CHINESE, "%d分钟", time / (60 * 1000))
        }
        return tipStr
    }


    /**
     * html 字符串转 文本
     */
    fun fromHtml(source: String): Spanned {
        // The overload that takes a flag exists from API 24; older devices use the single-argument
        // form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(source)
        }
    }


    fun isCodeNum(codeNum: String): Boolean {
        if (TextUtil.isEmptyString(codeNum)) {
            return false
        }
        // Only strings of exactly six characters go on to the numeric check.
        if (codeNum.length != 6) {
            return false
        }
        return TextUtil.isNumeric(codeNum)
    }

    /**
     * 判断是不是密码
     */
    fun isPassword(pwd: String): Boolean {
        // Length bounds are checked first; then every character must be in the bracketed class.
        if (pwd.length < 6 || pwd.length > 16) return false
        return Pattern.compile("^[0-9a-zA-Z~!@#¥%……&*()_+-='{}|\\<>,.?/\\[\\]]+$").matcher(pwd).matches()
    }

    /**
     * 判断是不是账户名
     */
    fun isAccount(account: String): Boolean {
        if (account.length < 6 || account.length > 24) return false
        return Pattern.compile("^[0-9a-zA-Z~!@#¥%……&*()_+-='{}|\\<>,.?/\\[\\]]+$").matcher(account).matches()
    }

    /**
     * 脱敏卡号
     *
     * @param text 卡号
     * @param mask 脱敏后展示的文本
     */
    fun maskCardNo(text: String?, mask: String = "******"): CharSequence {
        if (text.isNullOrBlank()) {
            return ""
        }
        // The pattern is unanchored and replaceAll is used, so any matching 18-character run is
        // masked and other text passes through unchanged; e.g. 123456789012345678 becomes
        // 1234******5678.
        val pattern = Pattern.compile("(\\d{4})\\d{10}(\\d{3})(\\d|X|x)")
        val matcher = pattern.matcher(text)
        return matcher.replaceAll("$1${mask}$2$3")
    }

    fun is18ByteIdCard(id: CharSequence): Boolean {
        val newStr =
            "^(\\d{6})(19|20)(\\d{2})(1[0-2]|0[1-9])(0[1-9]|[1-2][0-9]|3[0-1])(\\d{3})(\\d|X|x)\$"
        // The day is only range-checked to 01–31, not against the month. The check character is
        // required, so exactly 18 characters must match.
        return Pattern.compile(newStr).matcher(id).matches()
    }

    fun toInt(text: CharSequence?, defValue: Int = 0): Int {
        return try {
            text.toString().toInt()
        } catch (e: Exception) {
            defValue
        }
    }

    fun toLong(text: CharSequence?, defValue: Long = 0L): Long {
        return try {
            text.toString().toLong()
        } catch (e: Exception) {
            defValue
        }
    }

    fun toDouble(text: CharSequence?, defValue: Double = 0.0): Double {
        return try {
            text.toString().toDouble()
        } catch (e: Exception) {
            defValue
        }
    }
}
