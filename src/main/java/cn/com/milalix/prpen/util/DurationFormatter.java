/*
 * Turns a second count into minutes and seconds, and adds an unpadded hour field from 3600 seconds
 * up.
 */
package cn.com.milalix.prpen.util;

import java.util.Locale;

public class DurationFormatter {
    /**
     * 125 gives "02:05", 3725 gives "1:02:05".
     */
    public static String format(int seconds) {
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
