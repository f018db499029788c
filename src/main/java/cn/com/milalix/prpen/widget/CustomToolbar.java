/*
 * Toolbar that inflates its own layout of a left button, a title text and a right button into
 * itself and binds them to fields with ButterKnife. Callers reach the views through the getters
 * and set the title through the overridden setTitle.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.com.milalix.prpen.R;

public class CustomToolbar extends Toolbar {

    @Bind(R.id.btn_left)
    Button mBtnLeft;

    @Bind(R.id.btn_right)
    Button mBtnRight;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the inflated views become children of this toolbar and
        // the returned root is the toolbar itself, which is what gets bound.
        View root = inflater.inflate(2130968653, this, true);

        ButterKnife.bind(this, root);
    }

    public Button getLeftButton() {
        return mBtnLeft;
    }

    public Button getRightButton() { return mBtnRight; }

    public TextView getTitleTextView() {
        return mTvTitle;
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title view is null until inflateLayout has bound it, so calls made before that are
        // ignored.
        if (mTvTitle == null) return;
        // Skips setting the same text again. A null title still gets through and clears the text.
        if (title != null && title.equals(mTvTitle.getText())) return;
        mTvTitle.setText(title);
    }
}
