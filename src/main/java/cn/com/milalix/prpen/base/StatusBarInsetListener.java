package cn.com.milalix.prpen.base;

import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

/**
 * Sizes the status bar tint to the status bar the window reports (its top inset), so it covers
 * that bar and nothing below it.
 */
class StatusBarInsetListener implements OnApplyWindowInsetsListener {
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        v.getLayoutParams().height = insets.getSystemWindowInsetTop();
        v.requestLayout();
        return insets;
    }
}
