/*
 * Keeps the AppCompat text view unchanged except that it always reports itself focused.
 */
package cn.com.milalix.prpen.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class FocusedTextView extends AppCompatTextView {
  public FocusedTextView(Context context) {
    super(context);
  }

  public FocusedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FocusedTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Returning true regardless of real focus lets TextView behaviour gated on isFocused, such as
   * marquee scrolling, run without focus.
   */
  @Override
  public boolean isFocused() {
    return true;
  }
}
