/*
 * TextView version of the auto-sizing wrapper. Each constructor creates an AutoSizeTextHelper
 * through initSizeAdjuster, and the overrides pass layout, size, text and spacing changes on to
 * it, calling the superclass first where they call it at all. Unlike the button, it remembers the
 * max width and lets callers turn adjustment on or off through setTextSizeAdjustable.
 */
package cn.com.milalix.prpen.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class SizeAdjustableTextView extends TextView {

    private AutoSizeTextHelper sizeAdjuster;
    /**
     * Last value given to setMaxWidth, with 0 meaning none was set. It has no initializer, so a
     * value stored while the superclass constructor runs is not reset afterwards.
     */
    private int maxWidth;

    public SizeAdjustableTextView(Context context) {
        super(context);
        initSizeAdjuster(context, null);
    }

    public SizeAdjustableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSizeAdjuster(context, attrs);
    }

    public SizeAdjustableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSizeAdjuster(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SizeAdjustableTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSizeAdjuster(context, attrs);
    }

    private void initSizeAdjuster(Context context, AttributeSet attrs) {
        sizeAdjuster = new AutoSizeTextHelper(this, context, attrs);
        // A setMaxWidth call that arrives before the helper exists only stores maxWidth, so the
        // value is handed over here once the helper is created.
        if(maxWidth > 0) {
            sizeAdjuster.setMinWidth(maxWidth);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The null checks cover overrides that run from the TextView constructor before
        // initSizeAdjuster assigns the helper.
        if (sizeAdjuster != null) {
            sizeAdjuster.onLayout(changed, left, top, right, bottom);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (sizeAdjuster != null) {
            sizeAdjuster.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (sizeAdjuster != null) {
            sizeAdjuster.onTextChanged(text, start, lengthBefore, lengthAfter);
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        if (sizeAdjuster != null) {
            sizeAdjuster.setSpacing(add, mult);
        }
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        super.setMaxHeight(maxHeight);
        if (sizeAdjuster != null) {
            sizeAdjuster.setMaxLines(maxHeight);
        }
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        // Stored first so the value survives even when the helper does not exist yet.
        this.maxWidth = maxWidth;
        super.setMaxWidth(maxWidth);
        if (sizeAdjuster != null) {
            sizeAdjuster.setMinWidth(maxWidth);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (sizeAdjuster != null) {
            // Each new text restarts from the original size before the helper fits it again.
            sizeAdjuster.restoreOriginalSize();
        }
    }

    public void setTextSizeAdjustable(boolean adjustable) {
        // No null check is needed here, because after construction initSizeAdjuster has always
        // assigned the helper.
        sizeAdjuster.setEnabled(adjustable);
    }
}
