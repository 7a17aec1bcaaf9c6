/*
 * Static string helpers for formatting numbers and prices, masking phone and card numbers, regex
 * checks on input, counting half-width characters, and building SpannableStrings that restyle the
 * first occurrence of a key. The decimal and distance helpers route through subZeroAndDot to drop
 * trailing zeros, and TextSizeSpan is the ReplacementSpan the resizing overload installs.
 */
package com.caltevan.lib.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class TextUtil {


    /**
     * 去掉小数末尾多于的 0
     **/
    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are trimmed, so "100" stays "100".
        // "12.500" becomes "12.5", and "3.00" becomes "3." and then "3".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", ""); //去掉多余的0
            s = s.replaceAll("[.]$", "");   //如最后一位是.则去掉
        }
        return s;
    }

    public static String priceFormat(String price, String format) {
        return priceFormat(Double.valueOf(price), format);
    }

    public static String priceFormat(double price, String format) {
        DecimalFormat decimalFormat = new DecimalFormat(format);
        return decimalFormat.format(price);
    }

    /**
     * 保留两位小数、传入0.00
     *
     * @param db
     * @return
     */
    public static String formatZero(double db) {
        DecimalFormat df = new DecimalFormat("#0.00");
        // Always prints two decimals, so 0 gives "0.00" and 3.456 gives "3.46".
        return df.format(db);
    }

    public static String getSecretPhone(String phone) {
        if (phone != null && phone.length() == 11) {
            // Keeps the first 3 and last 4 characters, and returns null or any length other than
            // 11 as it is.
            return phone.substring(0, 3) + "*****" + phone.substring(phone.length() - 4, phone.length());
        }
        return phone;
    }

    public static String getSecretCardNo(String cardNo) {
        // cardNo must be non-null. At 15 or more characters the first 6 and last 4 are kept, with
        // a fixed run of 11 asterisks between them.
        if (cardNo.length() >= 15) {
            return cardNo.substring(0, 6) + "***********" + cardNo.substring(cardNo.length() - 4, cardNo.length());
        }
        return cardNo;
    }

    /**
     * 前缀补零
     *
     * @param value
     * @param length
     * @return
     */
    public static String firstZero(String value, int length) {
        // This pads on the left up to length, so ("7", 3) gives "007". A longer value is returned
        // unchanged.
        if (value.length() < length) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length - value.length(); i++) {
                sb.append("0");
            }
            value = sb.append(value).toString();
        }
        return value;
    }

    /**
     * 计算距离
     *
     * @param distance
     * @return
     */
    public static String caluaDistance(double distance) {
        // Values above 1000 are shown in kilometres, rounded half-up to two places, so 1234 gives
        // "1.23公里". Exactly 1000 stays in metres as "1000米".
        if (distance > 1000) {
            BigDecimal bigDecimal = new BigDecimal(distance * 0.001).setScale(2, BigDecimal.ROUND_HALF_UP);
            return subZeroAndDot(bigDecimal + "") + "公里";
        }
        return subZeroAndDot(distance + "") + "米";
    }

    /**
     * 计算经纬度
     *
     * @param dValue
     * @return
     */
    public static double changeLatLng(double dValue) {
        // Locale.US keeps the decimal separator a dot, so parseDouble accepts the text on any
        // device locale. The round trip limits the value to six decimal places.
        String rounded = String.format(Locale.US, "%.6f", dValue);
        return Double.parseDouble(rounded);
    }

    public static String subDoubleText(double dValue) {
        // Rounds to two places and then trims, so 2.5 gives "2.5" and 3.0 gives "3".
        return subZeroAndDot(String.format(Locale.US, "%.2f", dValue));
    }

    public static String subZeroAndDot(double dValue) {
        return subZeroAndDot(subDoubleText(dValue));
    }

    public static boolean isPassword(String text, int min) {
        String password = "^[0-9a-zA-Z~!@#¥%……&*()_+-='{}|\\<>,.?/\\[\\]]+$";
        Pattern pt = Pattern.compile(password);
        // The length must lie between min and 18 inclusive, and every character must be in the
        // allowed class.
        return text.length() >= min && text.length() <= 18 && pt.matcher(text).matches();
    }

    public static String getFolderSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        // Units step by powers of 1024, and "#.00" always prints two decimals, so 1536 gives
        // "1.50KB" and 512 gives "512.00B".
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        } else {
            return df.format((double) size / 1073741824) + "GB";
        }
    }

    /**
     * 是否是邮箱
     *
     * @param text
     * @return
     */
    public static boolean isEmail(String text) {
        String check = "[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+";
        Pattern p = Pattern.compile(check, Pattern.CASE_INSENSITIVE);
        // Case-insensitive match of the whole string: name characters, an @, then one or more
        // dotted labels.
        return p.matcher(text).matches();
    }

    /**
     * 字符串是否为空
     *
     * @param text
     * @return
     */
    public static boolean isEmptyString(String text) {
        // Treats null, the empty string, the literal text "null" and any all-whitespace string as
        // empty.
        return text == null || text.equals("") || text.equals("null") || Pattern.compile("\\s+").matcher(text).matches();
    }

    /**
     * 是否是身份证号
     *
     * @param text
     * @return
     */
    public static boolean isCardNumber(String text) {
        String check = "[a-zA-Z0-9]{1,30}";
        Pattern p = Pattern.compile(check);
        // Only the character set and a length of 1 to 30 are checked.
        return p.matcher(text).matches();
    }

    /**
     * 是否是验证码
     *
     * @param text
     * @return
     */
    public static boolean isVerificationCode(String text) {
        String check = "[0-9]{6}";
        Pattern p = Pattern.compile(check);
        return p.matcher(text).matches();
    }

    /**
     * 是否是手机号码
     *
     * @param text
     * @return
     */

    public static boolean isMobileNum(String text) {
        // The length is checked first, so only 11-character strings reach the pattern, which needs
        // a leading 1 followed by digits.
        if (text.length() != 11) {
            return false;
        }
        String check = "^1[0-9]+${9}";
        Pattern p = Pattern.compile(check);
        return p.matcher(text).matches();
    }

    /**
     * 是否是中文
     *
     * @param text
     * @return
     */
    public static boolean isChinese(String text) {
        // matches() needs the whole text to be a single CJK character, so "中" passes and "中文" does
        // not. isContainChinese uses find() to accept a match at any position.
        return Pattern.compile("[\\u4e00-\\u9fa5]").matcher(text).matches();
    }

    /**
     * 是否包含了中文
     *
     * @param text
     * @return
     */
    public static boolean isContainChinese(String text) {
        return Pattern.compile("[\\u4e00-\\u9fa5]").matcher(text).find();
    }

    /**
     * 是否是英文字母
     *
     * @param text
     * @return
     */
    public static boolean isEnglish(String text) {
        String check = "[a-zA-Z]";
        Pattern p = Pattern.compile(check);
        return p.matcher(text).matches();
    }

    /**
     * 是不是姓名
     *
     * @param text
     * @return
     */
    public static boolean isName(String text) {
        // Accepts 2 to 20 characters drawn from CJK ideographs, ASCII letters and the underscore.
        String check = "[\\u4e00-\\u9fa5_a-zA-Z]{2,20}";
        Pattern p = Pattern.compile(check);
        return p.matcher(text).matches();
    }

    /**
     * 是不是英文字母或数字
     *
     * @param text
     * @return
     */
    public static boolean isEnglishOrNumber(String text) {
        String check = "[a-zA-Z0-9]";
        Pattern p = Pattern.compile(check);
        return p.matcher(text).matches();
    }

    /**
     * 是不是数字
     *
     * @param text
     * @return
     */
    public static boolean isNumeric(String text) {
        // The * quantifier means the empty string also counts as numeric.
        String check = "[0-9]*";
        Pattern p = Pattern.compile(check);
        return p.matcher(text).matches();
    }

    /**
     * 用来判断字符是否是英文字母
     *
     * @param input
     * @return
     */
    public static boolean isEnglish(char input) {
        String check = "[a-zA-Z]";
        Pattern p = Pattern.compile(check);
        return p.matcher(String.valueOf(input)).matches();
    }

    /**
     * 获取字符串中字母、数字和空格的个数
     *
     * @param str
     * @return
     */
    public static int getLetterCount(String str) {
        int count = 0;
        char[] ch = str.toCharArray();
        //对字符串中的字母、数字和空格进行计数
        for (char a : ch) {
            // isSpaceChar counts Unicode space separators, not tabs or line breaks.
            if (isEnglish(a) || Character.isDigit(a) || Character.isSpaceChar(a)) {
                count++;
            }
        }
        return count;
    }

    /**
     * 半角字符算0.5个字
     *
     * @param str
     * @return
     */
    public static double getSBCCaseCout(String str) {
        int count = getLetterCount(str);
        // Each counted character weighs 0.5 and every other character 1, so "ab中" gives 3 - 2 + 1
        // = 2.0.
        return str.length() - count + count / 2.0;
    }

    public static SpannableString getSpannableString(Context context, String text, String key, int colorRes) {
        SpannableString spannableString = new SpannableString(text);
        // Only the first occurrence of key is colored. key must occur in text, because a start of
        // -1 makes setSpan throw.
        int start = text.indexOf(key);
        int end = start + key.length();
        //设置指定位置文字的颜色
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, colorRes));
        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString getSpannableString(Context context, String text, String key, int colorRes, int fontSize) {
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf(key);
        int end = start + key.length();
        TextSizeSpan typeSpan = new TextSizeSpan(fontSize, ContextCompat.getColor(context, colorRes));
        // Here the replacement span draws the key itself at fontSize in the given color, instead
        // of using a plain color span.
        spannableString.setSpan(typeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


    /**
     * Draws the text it covers with an optional pixel size and color, re-centered vertically
     * within the line. A value of -1 in either field keeps the host paint's value.
     */
    public static class TextSizeSpan extends ReplacementSpan {
        private int fontSize = -1;  // 字体大小
        private int color = -1;     // 字体颜色

        public TextSizeSpan(int fontSize, int color) {
            this.fontSize = fontSize;
            this.color = color;
        }

        private TextPaint getCustomTextPaint(Paint srcPaint) {
            // Copies the host paint so the resize does not change the paint used for the rest of
            // the line.
            TextPaint paint = new TextPaint(srcPaint);
            if (fontSize != -1) {
                paint.setTextSize(fontSize);
            }
            return paint;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            TextPaint textPaint = getCustomTextPaint(paint);
            if (color != -1) {
                textPaint.setColor(color);
            }
            // 设置 Span 文字垂直居中
            Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
            // offset is the gap between the text's vertical midpoint (baseline plus ascent to
            // baseline plus descent) and the line's midpoint. For example, ascent -30, descent 8,
            // y 40, top 0 and bottom 50 give 29 - 25 = 4, so the baseline moves to 36.
            float offset = (fm.ascent + y + y + fm.descent) / 2 - (top + bottom) / 2;
            canvas.drawText(text, start, end, x, y - offset, textPaint);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            TextPaint p = getCustomTextPaint(paint);
            // The width comes from the resized paint so layout reserves the right space. fm is
            // left untouched, so the line height follows the surrounding text.
            return (int) p.measureText(text, start, end);
        }
    }


}
