/*
 * Shrinks a TextView's font so its text fits the view's content area, handing the size search to a
 * TextAutoSizer capped at the view's starting size. The host view forwards onSizeChanged,
 * onTextChanged and onLayout. A text change only marks a resize as pending and requests layout.
 * The next onLayout then subtracts padding from the bounds and calls resizeText. Fitting uses
 * width alone unless the fit-to-height attribute is set, and onLayout does nothing while the
 * helper is disabled.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.util.AppUtil;

public class AutoSizeTextHelper {

    private final boolean fitToHeight;
    private TextView textView;
    /**
     * Set when the text or size has changed since the last fit; onLayout resizes when this is true
     * even if its own changed flag is false.
     */
    private boolean needsResize = false;
    /**
     * Text size in pixels at construction; it is the upper bound for every fit and the size
     * restoreOriginalSize returns to.
     */
    private float originalTextSize;
    private boolean enabled;
    private int maxLines;
    private int minWidth;
    private float spacingMult = 1.0f;
    private float spacingAdd = 0.0f;
    private TextAutoSizer textFitter;

    public AutoSizeTextHelper(TextView textView, Context context, AttributeSet attrs) {
        textFitter = new TextAutoSizer();
        this.textView = textView;
        this.originalTextSize = textView.getTextSize();

        // Attribute indices 0, 1 and 2 give the enabled flag, the fit-to-height flag and the
        // minimum size; the minimum defaults to 10dp converted to pixels.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SizeAdjustableTextView);
        enabled = a.getBoolean(0, false);
        fitToHeight = a.getBoolean(1, false);
        textFitter.setMinTextSize(a.getDimensionPixelSize(2, AppUtil.dp2px(context, 10)));
        textFitter.setMaxTextSize(originalTextSize);
        a.recycle();
    }

    /**
     * Sends the stored spacing to the fitter again after the size change, so later fits use the
     * current spacing.
     */
    private void applyTextSize(float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        // apply spacing after changing text size
        setSpacing(spacingAdd, spacingMult);
    }

    /**
     * Acts only when enabled: it restores the starting size and marks a resize as pending, so the
     * next layout fits again from that size.
     */
    public void restoreOriginalSize() {
        if (enabled) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            needsResize = true;
        }
    }

    public void setSpacing(float spacingAdd, float spacingMult) {
        this.spacingMult = spacingMult;
        this.spacingAdd = spacingAdd;
        textFitter.setSpacingMult(this.spacingMult).setSpacingAdd(this.spacingAdd);

    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void resizeText(int width, int height) {
        CharSequence text = textView.getText();

        // Empty text, a non-positive box or a zero starting size returns early and leaves the
        // current size in place.
        if (text == null || text.length() == 0)
            return;
        if (height <= 0 || width <= 0)
            return;
        if (originalTextSize == 0)
            return;
        float textSize = originalTextSize;


        if (!fitToHeight) {
            textSize = textFitter.fitTextSizeToWidth(textView.getPaint(), width, text);
        } else {
            textSize = textFitter.fitTextSizeToBox(textView.getPaint(), width, height, text);
        }

        applyTextSize(textSize);
        needsResize = false;
    }

    /**
     * Resizes at once with the full new view size, not the padded content box that onLayout
     * computes.
     */
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            needsResize = true;
            if (enabled) {
                resizeText(w, h);
            }
        }
    }

    /**
     * No resize happens here; requestLayout leads to onLayout, which sees needsResize and fits the
     * new text.
     */
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        needsResize = true;
        textView.requestLayout();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (enabled == false) {
            // drop out, we don't need doing anything
            return;
        }
        boolean r = changed || needsResize;
        if (r) {
            // Height left after subtracting both the compound padding and the plain padding from
            // the laid-out height.
            int heightLimit = (bottom - top) - textView.getCompoundPaddingBottom()
                    - textView.getCompoundPaddingTop() - textView.getPaddingTop() - textView.getPaddingBottom();

            // Width starts from the larger of the laid-out width and minWidth, so minWidth can
            // make the fitting box wider than the view.
            int compareWidth = Math.max(right - left, minWidth) - textView.getCompoundPaddingLeft()
                    - textView.getCompoundPaddingRight() - textView.getPaddingLeft() -
                    textView.getPaddingRight();

            resizeText(compareWidth, heightLimit);
        }
    }

    /**
     * Set minimum width used when fitting the text.
     */
    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }
}
