/*
 * Finds a text size that fits a given width, or a box of given width and height. It starts at the
 * maximum size and steps down one pixel at a time until the text fits or the minimum is reached.
 * Measuring uses a copy of the caller's paint, so the caller's paint keeps its size. Width fitting
 * measures the text without wrapping, while box fitting lays it out with wrapping and the stored
 * line spacing.
 */
package cn.com.milalix.prpen.widget;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextAutoSizer {
    /**
     * A maximum of -1 means the paint's current size is the starting point; the minimum defaults
     * to 10.
     */
    public TextAutoSizer() {
        this.maxTextSize = -1f;
        this.minTextSize = 10f;
        this.spacingMult = 1.0f;
        this.spacingAdd = 0.0f;
    }

    private float measureWidth(CharSequence text, TextPaint paint, float size) {
        paint.setTextSize(size);
        return Layout.getDesiredWidth(text, paint);
    }

    private int measureHeight(CharSequence text, TextPaint paint, int maxWidth, float size) {
        paint.setTextSize(size);
        // The layout wraps at maxWidth and applies the spacing multiplier and extra, so the height
        // covers all wrapped lines.
        final StaticLayout layout = new StaticLayout(text, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL,
                spacingMult, spacingAdd, true);
        return layout.getHeight();
    }

    public float fitTextSizeToBox(TextPaint srcPaint, final int width, final int height, CharSequence text) {
        if (width <= 0)
            return srcPaint.getTextSize();

        final TextPaint paint = new TextPaint(srcPaint);

        float textSize = maxTextSize > 0 ? maxTextSize : paint.getTextSize();
        int textHeight = measureHeight(text, paint, width, textSize);
        // Example: with max 20 and min 10, text that is too tall at 20 but fits at 17 returns 17.
        // Text that never fits stops the loop at 10 and returns 10, even though it still
        // overflows.
        while (textHeight > height && textSize > minTextSize) {
            // keep going down until it fits
            textSize = Math.max(textSize - 1, minTextSize);
            textHeight = measureHeight(text, paint, width, textSize);
        }
        return textSize;
    }

    public float fitTextSizeToWidth(final TextPaint srcPaint, int width, CharSequence text) {
        if (width <= 0)
            return srcPaint.getTextSize();

        final TextPaint paint = new TextPaint(srcPaint);

        float textSize = maxTextSize > 0 ? maxTextSize : paint.getTextSize();

        float textWidth = measureWidth(text, paint, textSize);

        // The desired width is the text's unwrapped width, the widest line if it has newlines, so
        // wrapping plays no part here.
        while ((textWidth > width) && textSize > minTextSize) {
            // keep going down until it fits
            textSize = Math.max(textSize - 1, minTextSize);
            textWidth = measureWidth(text, paint, textSize);
        }

        return textSize;
    }

    private float maxTextSize;
    private float minTextSize;
    private float spacingMult;
    private float spacingAdd;

    public TextAutoSizer setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        return this;
    }

    public TextAutoSizer setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        return this;
    }

    public TextAutoSizer setSpacingMult(float spacingMult) {
        this.spacingMult = spacingMult;
        return this;
    }

    public TextAutoSizer setSpacingAdd(float spacingAdd) {
        this.spacingAdd = spacingAdd;
        return this;
    }
}
