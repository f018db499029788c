/*
 * Button that forwards its layout, size, text and spacing changes to an AutoSizeTextHelper, built
 * in every constructor from the view, the context and the XML attributes. Overrides that change
 * layout-affecting properties call the superclass first and then update the helper. setText also
 * asks the helper to restore the original text size, so new text is fitted from that size.
 */
package cn.com.milalix.prpen.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

public class SizeAdjustableButton extends Button {

    private final AutoSizeTextHelper sizeAdjuster;

    public SizeAdjustableButton(Context context) {
        super(context);
        sizeAdjuster = new AutoSizeTextHelper(this, context, null);
    }

    public SizeAdjustableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        sizeAdjuster = new AutoSizeTextHelper(this, context, attrs);
    }

    public SizeAdjustableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sizeAdjuster = new AutoSizeTextHelper(this, context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SizeAdjustableButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        sizeAdjuster = new AutoSizeTextHelper(this, context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (sizeAdjuster != null) {
            // The helper sees the new bounds before the superclass lays out the text.
            sizeAdjuster.onLayout(changed, left, top, right, bottom);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (sizeAdjuster != null) {
            // The size change goes only to the helper; super.onSizeChanged is not called.
            sizeAdjuster.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (sizeAdjuster != null) {
            // Text edits likewise reach only the helper, not TextView's own onTextChanged.
            sizeAdjuster.onTextChanged(text, start, lengthBefore, lengthAfter);
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        if (sizeAdjuster != null) {
            // The helper gets the same add and mult values after the superclass has applied them.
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
        super.setMaxWidth(maxWidth);
        if (sizeAdjuster != null) {
            sizeAdjuster.setMinWidth(maxWidth);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // TextView's constructor calls setText before this subclass assigns sizeAdjuster, so the
        // helper may still be null here. Once it exists, every new text restarts from the original
        // size.
        if (sizeAdjuster != null) {
            sizeAdjuster.restoreOriginalSize();
        }
    }
}
