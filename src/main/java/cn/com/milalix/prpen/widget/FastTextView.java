/*
 * TextView subclass with no behaviour of its own: its constructors forward to TextView, and its
 * setText override only calls the superclass.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FastTextView extends TextView {

    public FastTextView(Context context) {
        super(context);
    }

    public FastTextView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public FastTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }
}
