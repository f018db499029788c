/*
 * Logs at debug level, tagged with the full runtime class name of the given object.
 */
package cn.com.milalix.prpen.util;

import android.util.Log;

public class LogUtils2 {
    public static void logDebug(Object cls, String msg) {
        Log.d(cls.getClass().getName(), msg);
    }
}
