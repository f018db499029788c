/*
 * Plain Dialog subclass that only passes the given theme resource to the platform constructor.
 */
package cn.com.milalix.prpen.widget;

import android.app.Dialog;
import android.content.Context;

public class ThemeDialog extends Dialog {
    public ThemeDialog(Context context, int theme) {
        super(context, theme);
    }
}
