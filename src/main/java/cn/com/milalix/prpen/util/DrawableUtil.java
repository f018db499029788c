/*
 * Loads a drawable resource with the context's theme. It uses the framework call on API 24 and up,
 * and VectorDrawableCompat below that. Both paths pass context.getTheme(), so theme attributes in
 * the drawable resolve on either side of the split.
 */
package cn.com.milalix.prpen.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class DrawableUtil {
    public static Drawable getDrawable2(Context context, int id) {

        // Android API 24+
        if (Build.VERSION.SDK_INT > 23) {
            return context.getResources().getDrawable(id, context.getTheme());
        }

        // Older API levels go through the support library
        return android.support.graphics.drawable.VectorDrawableCompat.create(context.getResources(), id, context.getTheme());

    }
}
