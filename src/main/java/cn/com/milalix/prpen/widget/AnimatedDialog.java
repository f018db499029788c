/*
 * A Dialog that, when constructed, gets a default style, a window animation and
 * cancel-on-outside-touch; the public setters then change the animation, size or gravity by
 * writing straight to the dialog's window.
 */
package cn.com.milalix.prpen.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import cn.com.milalix.prpen.R;

/**
 * 动画
 */
public class AnimatedDialog extends Dialog {
    private static final int[] tmpLocation = new int[2];

    public AnimatedDialog(Context context) {
        this(context, R.style.AppThemeDialogTransparent);
    }

    public AnimatedDialog(Context context, int styeId) {
        super(context, styeId);
        // Runs after the super constructor, so the window already exists for setWindowAnimations
        // to act on.
        initWindow();
    }

    private void initWindow() {
        //设置动画
        setAnimations(R.style.AnimationDialogNormal);

        setCanceledOnTouchOutside(true);
    }

    public void setAnimations(int resId) {
        getWindow().setWindowAnimations(resId);
    }

    public void setWindowSize(int width, int height) {
        getWindow().setLayout(width, height);
    }

    public void setLayout(int width, int height) {
        setWindowSize(width, height);
    }

    public void setGravity(int gravity) {
        // Reads the current window attributes, changes only the gravity and writes them back, so
        // every other attribute is kept.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = gravity;
        getWindow().setAttributes(lp);
    }
}
