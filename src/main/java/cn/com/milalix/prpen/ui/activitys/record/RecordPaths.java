/*
 * Holds the fixed directory under external storage where recordings are kept.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.os.Environment;

public class RecordPaths {
    public static final String recordDir = Environment.getExternalStorageDirectory()
            + "/prpen/record";
}
