/*
 * Persists one user's pen list and chosen pen as JSON strings through PrefsCache; each key is
 * TerminalManager2.getUserKey() plus a fixed suffix, so the entries read or written follow
 * whichever user key is current at call time.
 */
package cn.com.milalix.prpen.util;

import android.content.Context;

import cn.com.milalix.prpen.TerminalManager2;

/**
 * The signed-in user's pen list and current pen as JSON in prefs.
 */
public class StringStore {
    public static String loadTerminals(Context ctx) {
        return PrefsCache.getString2(ctx, TerminalManager2.getUserKey() + "terminals", "");
    }

    public static void saveTerminals(Context ctx, String json) {
        PrefsCache.putString2(ctx, TerminalManager2.getUserKey() + "terminals", json);
    }

    public static void saveCurrentTerminal(Context ctx, String json) {
        PrefsCache.putString2(ctx, TerminalManager2.getUserKey() + "currentTerminal", json);
    }
}
