/*
 * Button whose two shorter constructors chain to the three-argument one, which supplies a fixed
 * default style attribute.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FastButton extends Button {

    public FastButton(Context context) {
        this(context, null);
    }

    public FastButton(Context context, AttributeSet attrs) {
        // The fixed number goes in as the default style attribute in place of the platform's
        // button style.
        this(context, attrs, 2130771970);
    }

    public FastButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
