/*
 * Activity with a fixed app bar. onCreate installs activity_app_bar as the window content.
 * setContentView(int) inflates the subclass layout into its content frame and then binds views, so
 * the title, the left and right buttons and the tab container can be used only after that call.
 * The left button finishes the activity unless doLeftClick is overridden; doRightClick is an empty
 * hook. setLeft and setRight set text and an optional side icon through setCompoundDrawable.
 */
package cn.com.milalix.prpen.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.com.milalix.prpen.R;

public class AppBarActivity extends BaseActivity {

    @Bind(R.id.action_left)
    TextView mLeft;
    @Bind(R.id.action_right)
    TextView mRight;
    @Bind(R.id.action_title)
    TextView mTitle;
    @Bind(R.id.tab_container)
    LinearLayout mTabContainer;
    FrameLayout mContent;

    public String getTitleText() {
        return mTitle.getText().toString();
    }

    protected void setLeft(Drawable drawable, String text) {
        mLeft.setText(text);
        setCompoundDrawable(mLeft, drawable, true);
    }

    public void setRight(Drawable drawable, String text) {
        setRight(drawable, text, 0);
    }

    public void setRight(Drawable drawable, String text, int width) {
        setRight(drawable, text, width, -1);
    }

    /**
     * size is applied only when positive and width only when non-zero, so the shorter overloads
     * (width 0, size -1) change neither. Unlike setLeft, this also makes the right view visible.
     */
    public void setRight(Drawable drawable, String text, int width, int size) {
        mRight.setText(text);
        mRight.setVisibility(View.VISIBLE);
        if (size > 0) {
            mRight.setTextSize(size);
        }
        if (width != 0) {
            mRight.setWidth(width);
        }
        setCompoundDrawable(mRight, drawable, false);
    }

    /**
     * if this activity needs support for tabs, you can use this method to add
     * tabs
     *
     * @param tab {@link View}
     */
    protected void addTab(View tab) {
        mTabContainer.addView(tab);
    }

    protected void addTabs(View[] tabs) {
        for (View tab : tabs) {
            mTabContainer.addView(tab);
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's current bounds, so the bounds are first set
     * to its intrinsic size. The padding is the activity_horizontal_margin dimension in pixels,
     * truncated to an int. A null icon clears all four sides.
     */
    private void setCompoundDrawable(TextView tv, Drawable icon, boolean left) {
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            tv.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.activity_horizontal_margin));
            if (left) {
                tv.setCompoundDrawables(icon, null, null, null);
            } else {
                tv.setCompoundDrawables(null, null, icon, null);
            }
        } else {
            tv.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Does not call super, so getTitle(), which BaseActivity reports to analytics, keeps the
     * activity's own title rather than this text.
     */
    @Override
    public void setTitle(CharSequence text) {
        mTitle.setText(text);
    }

    @Override
    public void setTitle(int id) {
        mTitle.setText(id);
    }

    /**
     * returns the right view of the header.
     * <p>
     * if you just want to show some message to the right of header, use
     * {@link #setRight(Drawable, String)} instead
     */
    protected View getHeaderRightView() {
        return mRight;
    }

    /**
     * closes this activity by default; the left button's text and icon can be
     * changed with {@link #setLeft(Drawable, String)}
     */
    @OnClick(R.id.action_left)
    protected void doLeftClick() {
        finish();
    }

    @OnClick(R.id.action_right)
    protected void doRightClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_app_bar);
        mContent = (FrameLayout) findViewById(R.id.content);
    }

    /**
     * Bar views are bound only here, so a subclass must call this after super.onCreate, once
     * mContent exists.
     */
    @Override
    public void setContentView(int id) {
        getLayoutInflater().inflate(id, mContent);
        ButterKnife.bind(this);
    }

}
