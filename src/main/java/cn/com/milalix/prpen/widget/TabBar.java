/*
 * LinearLayout subclass that adds no behaviour: its three constructors only forward to
 * LinearLayout.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TabBar extends LinearLayout {

    public TabBar(Context context) {
        super(context);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
