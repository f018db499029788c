/*
 * Activity base that installs a fixed frame layout as its real content view. Each later
 * setContentView call is inflated into that frame, and ButterKnife fields are bound after
 * inflation.
 */
package cn.com.milalix.prpen.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

/**
 * Base activity which injects the views using ButterKnife.
 */
public class InjectActivity extends BaseActivity {
    private FrameLayout mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This calls super so the override is bypassed, because mContent is still null at this
        // point.
        super.setContentView(2130968620);
        mContent = (FrameLayout) findViewById(R.id.content);
    }

    @Override
    public void setContentView(int layoutResID) {
        getLayoutInflater().inflate(layoutResID, mContent);
        ButterKnife.bind(this);
    }
}
