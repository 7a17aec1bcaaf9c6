/*
 * Stores and reads single string values in one private SharedPreferences file, named by
 * FILE_STRING. writeSimpleString encrypts each value with the EncryptUtil singleton and commits
 * it, so only the encrypted form is stored. getSimpleString reads that text back and decrypts it
 * with the same singleton.
 */
package com.caltevan.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalCache {
    public final static String FILE_STRING = "file_string";

    public static String getSimpleString(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(FILE_STRING, Context.MODE_PRIVATE);
        // A missing key, an empty stored value and an empty decryption result all return "", so
        // callers cannot tell these cases apart.
        if (null != preferences) {
            String code = preferences.getString(key, "");
            if (!TextUtil.isEmptyString(code)) {
                String result = EncryptUtil.getInstance().decrypt(code);
                if (!TextUtil.isEmptyString(result)) {
                    return result;
                }
            }
        }
        return "";
    }

    public static void writeSimpleString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(FILE_STRING, Context.MODE_PRIVATE);
        if (null != preferences) {
            SharedPreferences.Editor action = preferences.edit();
            action.putString(key, EncryptUtil.getInstance().encrypt(value));
            // commit writes synchronously and blocks the calling thread until the write finishes,
            // so a read right afterwards sees the new value.
            action.commit();
        }
    }
}
