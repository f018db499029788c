/*
 * Picks the external cache folder while external storage is mounted, and the app's internal cache
 * folder otherwise.
 */
package cn.com.milalix.prpen.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheDirs {
    public static File getCacheDirectory(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ?
                context.getExternalCacheDir() : context.getCacheDir();
    }
}
