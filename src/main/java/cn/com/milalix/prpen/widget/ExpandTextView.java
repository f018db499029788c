/*
 * TextView that reports its line state whenever its size changes. After each size change it logs
 * the new and old dimensions, then tells the registered listener the current line count and
 * whether that count exceeds maxLines.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.com.milalix.prpen.util.LogUtils2;

public class ExpandTextView extends TextView {

    private TextStateListener lineChangeListener;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        LogUtils2.logDebug(this, "ExpandTextView w:" + w + " h:" + h + " oldw:" + oldw + " oldh:" + oldh);
        if (lineChangeListener != null) {
            // Overflow means getLineCount() > getMaxLines(); for example, 5 lines with maxLines 3
            // reports true. Only size changes trigger a report, not text changes that keep the
            // same size.
            lineChangeListener.onTextStateChanged(this, getLineCount(), getLineCount() > getMaxLines());
        }
    }

    /**
     * Only one listener is held: a new call replaces the old one, and null stops the reports.
     */
    public void setOnTextLineChangeListener(TextStateListener listener) {
        lineChangeListener = listener;
    }
}
