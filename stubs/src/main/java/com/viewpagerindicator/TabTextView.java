// Stand-in for the forked ViewPagerIndicator's TabTextView (the text view of one tab).
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class TabTextView extends TextView {
    public TabTextView(Context context) {
        super(context);
    }

    /** Uses the font file of that name in assets. */
    public void setFont(String assetName) {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), assetName));
    }
}
