/*
 * Thin wrappers over SharedPreferences that choose the preferences file from the key. Every read
 * and write first maps the key to a file name through a fixed table, falls back to the key itself,
 * and always uses the application context. A null context makes reads return a fixed value and
 * makes writes do nothing.
 */
package cn.com.milalix.prpen.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class PrefsCache {

    /**
     * Maps the listed keys onto shared preference files; any key not listed gets a file named
     * after itself.
     */
    private static final HashMap<String, String> FILE_NAMES = new HashMap<String, String>();

    static {
        FILE_NAMES.put("b", "a");
        FILE_NAMES.put("c", "a");
        FILE_NAMES.put("d", "a");
        FILE_NAMES.put("e", "a");
        FILE_NAMES.put("f", "cache");
        FILE_NAMES.put("uInfo", "cache");
    }

    public static long getLong2(Context ctx, String key, long defValue) {
        if (ctx == null) {
            // With no context this returns a fixed 0, not defValue. The other getters do the same
            // with "" and false.
            return 0;
        }
        return ctx.getApplicationContext().getSharedPreferences(fileNameFor(key), Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public static String getString2(Context ctx, String key, String defValue) {
        if (ctx == null) {
            return "";
        }
        return ctx.getApplicationContext().getSharedPreferences(fileNameFor(key), Context.MODE_PRIVATE).getString(key, defValue);
    }

    private static String fileNameFor(String key) {
        if (key == null || key.length() == 0) {
            // Null or empty keys are rejected before any file is opened, so callers get an
            // exception instead of a default value.
            throw new IllegalArgumentException("key == null or key is empty");
        }
        final String name = FILE_NAMES.get(key);
        // Example: "uInfo" maps to the file "cache", while an unlisted key "score" would be stored
        // in its own file named "score".
        return name == null ? key : name;
    }


    public static void remove2(Context ctx, String key) {
        if (ctx == null) {
            return;
        }
        final SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences(fileNameFor(key), Context.MODE_PRIVATE);
        // apply() updates memory at once and writes to disk in the background, so no result comes
        // back to the caller.
        prefs.edit().remove(key).apply();
    }

    public static boolean getBoolean2(Context ctx, String key, boolean defValue) {
        if (ctx == null) {
            return false;
        }
        return ctx.getApplicationContext().getSharedPreferences(fileNameFor(key), Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putLong2(Context ctx, String key, long value) {
        if (ctx == null) {
            return;
        }
        final SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences(fileNameFor(key), Context.MODE_PRIVATE);
        prefs.edit().putLong(key, value).apply();
    }

    public static void putString2(Context ctx, String key, String value) {
        if (ctx == null) {
            return;
        }
        final SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences(fileNameFor(key), Context.MODE_PRIVATE);
        prefs.edit().putString(key, value).apply();
    }

    public static void putBoolean2(Context ctx, String key, boolean value) {
        if (ctx == null) {
            return;
        }
        final SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences(fileNameFor(key), Context.MODE_PRIVATE);
        prefs.edit().putBoolean(key, value).apply();
    }

}
