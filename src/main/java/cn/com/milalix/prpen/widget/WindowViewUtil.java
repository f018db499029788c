/*
 * Adds a view to the window manager or removes it, using the view's parent as the test for whether
 * it is attached. A call made in the wrong state logs an error and returns, and any exception is
 * logged instead of thrown.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

/**
 * 描述:View 辅助类
 */
public class WindowViewUtil {

    private static final String TAG = WindowViewUtil.class.getSimpleName();

    public static void removeWindowView(Context ctxt, View viewTemp){
        try {
            // A view with no parent is not attached to a window, so there is nothing to remove.
            if(viewTemp.getParent()==null){
                Log.e(TAG, "view doesn't have any parent yet, unable to removeWindow()");
                return;
            }
            WindowManager wm = (WindowManager)ctxt.getSystemService(Context.WINDOW_SERVICE);
            viewTemp.setVisibility(View.GONE);
            wm.removeView(viewTemp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addWindowView(Context ctxt, View viewTemp, WindowManager.LayoutParams params){
        try {
            if(viewTemp.getParent() != null){
                Log.e(TAG, "view already has a parent, unable to showWindow()");
                return;
            }
            WindowManager mWm = (WindowManager)ctxt.getSystemService(Context.WINDOW_SERVICE);
            viewTemp.setVisibility(View.VISIBLE);
            mWm.addView(viewTemp, params);
        } catch (Exception e) {
            Log.e(TAG, e.toString() );
        }
    }
}
