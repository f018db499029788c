/*
 * EditText with a clear icon on its right side and a shake animation. The icon shows only while
 * the field has focus and holds text. Focus changes and text changes both go through
 * setClearIconVisible, and a touch released over the icon's area empties the text. The view
 * registers itself as its own focus listener and text watcher, so an outside
 * setOnFocusChangeListener call would replace its focus handling.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

public class FastEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * The right drawable from the layout, or a built-in default. It is kept so it can be removed
     * and restored.
     */
    private Drawable clearIcon;
    /**
     * Mirrors the last focus state so that onTextChanged shows the icon only while focused.
     */
    private boolean focused;

    public FastEditText(Context context) {
        this(context, null);
    }

    public FastEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FastEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * @param cycles 循环次数
     */
    public static Animation createShakeAnimation(int cycles) {

        // Moves 10 pixels along x. CycleInterpolator repeats the swing cycles times within the
        // 1000 ms duration, so 5 cycles give five back-and-forth swings in one second.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);

        translateAnimation.setInterpolator(new CycleInterpolator(cycles));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }


    private void initView() {
        // Index 2 of getCompoundDrawables() is the right drawable; the order is left, top, right,
        // bottom.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(2130837750);
        }

        // setCompoundDrawables needs explicit bounds, so the icon is sized to its intrinsic width
        // and height.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // Starts hidden until focus arrives with text present.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(this.getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused)
            setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Checks the current right drawable, so taps are ignored while the icon is hidden.
            if (getCompoundDrawables()[2] != null) {
                // The hit area is the strip between the inner edge of the total right padding and
                // the plain right padding, which is where the icon and its drawable padding sit.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }

        // The event still reaches the EditText after clearing, so normal cursor and focus handling
        // continue.
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        // Keeps the other three drawables as they are and swaps only the right one.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void setShakeAnimation() {
        this.startAnimation(createShakeAnimation(5));
    }
}
