/*
 * Checks whether a string is an 11-digit number that starts with 1. Null or empty input returns
 * false.
 */
package cn.com.milalix.prpen.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PhoneUtils {

    /**
     * matches() must cover the whole string, so "12345678901" passes but the same digits with a
     * trailing space fail.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("1\\d{10}");

    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE_PATTERN.matcher(phone).matches();
    }


}
