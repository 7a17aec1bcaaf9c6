package com.caltevan.driver.util

import android.os.Build
import android.text.Html
import android.text.Spanned

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

object TextUtil {

    /**
     * 判断是否为空字符串
     * @param str
     * @return 如果为空，则返回true
     */
    @JvmStatic
    fun isEmptyString(str: String?): Boolean {
        // Null, "" and the literal text "null" all count as empty. Otherwise a string made only of
        // whitespace is also empty.
        return if (null == str || "" == str|| "null" == str) {
            true
        } else Pattern.compile("\\s+").matcher(str).matches()
    }

    /**
     * 判断是否为英文字母
     * @param key
     * @return
     */
    fun isEnglish(key: String?): Boolean {
        // matches() must cover the whole input, so only a single ASCII letter returns true. "ab"
        // returns false.
        return Pattern.compile("[a-zA-Z]").matcher(key).matches()
    }

    /**
     * 判断是否是常规姓名
     *
     * @param name
     * @return true 通过
     */
    fun isName(name: String): Boolean {
        // Accepts 2 to 20 characters, each a CJK ideograph in this range, an underscore or an
        // ASCII letter. Digits and spaces fail.
        val pattern = Pattern.compile("[\\u4e00-\\u9fa5_a-zA-Z]{2,20}")
        return pattern.matcher(name).matches()
    }

    /**
     * 判断密码是否符合规则（6到16位数字，字母，常用字符）
     * @param string
     * @return
     */
    fun isPassword(string: String): Boolean {
        val length = string.length
        // The length is checked before the pattern, so the character rule only runs on 6 to 16
        // characters.
        if (length < 6 || length > 16) {
            return false
        }
        val p = Pattern.compile("^[0-9a-zA-Z~!@#¥%……&*()_+-='{}|\\<>,.?/\\[\\]]+$")
        val m = p.matcher(string)
        return m.matches()
    }

    /**
     * 判断用户名是否符合规则（6到24位数字，字母，常用字符）
     * @param string
     * @return
     */
    fun isAccount(string: String): Boolean {
        val length = string.length
        if (length < 6 || length > 24) {
            return false
        }
        val p = Pattern.compile("^[0-9a-zA-Z~!@#¥%……&*()_+-='{}|\\<>,.?/\\[\\]]+$")
        val m = p.matcher(string)
        return m.matches()
    }

    /**
     * 判断是否为6位验证码
     * @param str
     * @return
     */
    fun isVerificationCode(str: String): Boolean {
        // Accepts exactly six ASCII digits and nothing else.
        return Pattern.compile("[0-9]{6}").matcher(str).matches()
    }

    /**
     * 判断字串是否全为数字字符，无法识别有小数点
     * @param str
     * @return
     */
    fun isNumeric(str: String): Boolean {
        // The * quantifier makes an empty string return true. The callers here check the length
        // first.
        return Pattern.compile("[0-9]*").matcher(str).matches()
    }

    /**
     * 校验手机号码
     *
     * @param mobileNum
     * @return
     */
    fun isMobileNum(mobileNum: String): Boolean {
        if (isEmptyString(mobileNum)) {
            return false
        }
        // Passes only 11 characters that start with "1" and are all digits.
        return if (mobileNum.length != 11) {
            false
        } else if (mobileNum.startsWith("1")) {
            isNumeric(mobileNum)
        } else {
            false
        }
    }

    fun isCodeNum(codeNum: String): Boolean {
        if (isEmptyString(codeNum)) {
            return false
        }
        return if (codeNum.length != 6) {
            false
        } else isNumeric(codeNum)
    }

    /**
     * 时间format转换，比如2017-01-11 12:43转换为2017年1月11日 12:43
     * @param str
     * @param oldDateFormat
     * @param newDateFormat
     * @return
     * @throws ParseException
     */
    @Throws(ParseException::class)
    fun changeTimeText(str: String, oldDateFormat: String, newDateFormat: String): String {

        // Both formats use the default locale, so month and day names follow the device. parse
        // throws ParseException when str does not fit oldDateFormat.
        val old = SimpleDateFormat(oldDateFormat,Locale.getDefault())
        val new = SimpleDateFormat(newDateFormat,Locale.getDefault())
        val date = old.parse(str)
        return new.format(date)
    }

    /**
     * 将电话号码中的中间4位数用****表示
     * @param mobile
     * @return
     */
    fun setMobileHide(mobile: String?): String {
        if (isEmptyString(mobile)) {
            return ""
        }
        // Values that are not 11 characters long are returned unmasked.
        if (mobile!!.length != 11) {
            return mobile
        }
        // Keeps the first 3 and last 4 characters, e.g. "12345678901" becomes "123****8901".
        val prefix = mobile.substring(0, 3)
        val suffix = mobile.substring(7, 11)
        return "$prefix****$suffix"
    }

    /**
     * 将转意符(&lt;, &gt 转化成标签(<, >)
     * @param str
     * @return
     */
    fun fromHtml(str: String): Spanned {

        // FROM_HTML_MODE_LEGACY on API 24+ keeps the same parsing as the one-argument call on
        // older versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(str)
        }
    }

    fun subZeroAndDot(price: Double): String {

        // Always prints two decimals using the default locale, e.g. 3.0 gives "3.00" and 3.456
        // gives "3.46".
        return String.format("%.2f", price)
    }

    /**
     * 获取数字（服务器传来）格式化后显示
     * @param d
     * @param format #.00
     * @return
     */
    fun numFormat(d: Double, format: String): String {

        // With "#.00" the integer part is optional, so 0.5 formats as ".50".
        val df = DecimalFormat(format)
        return df.format(d)
    }

    /**
     * 检查身份证是18位
     * @param text 18位身份证字符串
     * @return 是否合法
     */
    fun is18ByteIdCard(text: CharSequence): Boolean {
        // Expects 6 digits, a 19xx/20xx year, month 01-12, day 01-31 and 3 digits. The last
        // character is required, so exactly 18 characters must match. The day is not checked against the
        // month.
        val sc = Pattern.compile("^(\\d{6})(19|20)(\\d{2})(1[0-2]|0[1-9])(0[1-9]|[1-2][0-9]|3[0-1])(\\d{3})(\\d|X|x)$")
        val matcher = sc.matcher(text)
        return matcher.matches()
    }
    /**
     * 根据不同的数字返回显示时长
     * @param number
     * @return
     */
    fun getNumberShowTime(number:Int):Long{
        return when{
            // Returns 1500 above 100, 1000 for 11 to 100, and 500 otherwise.
            number>100 -> 1500
            number>10 ->1000
            else ->500
        }
    }
}
