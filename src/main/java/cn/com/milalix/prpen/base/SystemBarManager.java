/*
 * Adds a hidden, zero-height view at the top of the window's decor view. Its inset listener later
 * sets its height to the window's top inset. The two setters show or hide the view and change its
 * transparency.
 */
package cn.com.milalix.prpen.base;

import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Draws a tinted view behind the translucent status bar.
 */
public class SystemBarManager {
    private final View mStatusBarTintView;

    public SystemBarManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Height stays 0 until the inset listener applies the top inset.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.gravity = Gravity.TOP;
        mStatusBarTintView = new View(activity);
        mStatusBarTintView.setLayoutParams(params);
        // setStatusBarAlpha multiplies with the alpha already in this colour.
        mStatusBarTintView.setBackgroundColor(0x99000000);
        mStatusBarTintView.setVisibility(View.GONE);
        ViewCompat.setOnApplyWindowInsetsListener(mStatusBarTintView, new StatusBarInsetListener());
        decorView.addView(mStatusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarAlpha(float alpha) {
        mStatusBarTintView.setAlpha(alpha);
    }
}
