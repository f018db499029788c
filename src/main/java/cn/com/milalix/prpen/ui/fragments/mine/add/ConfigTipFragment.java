/*
 * Shows a tip screen and colors part of the description text from the layout. Its next button
 * opens AddPenActivity with the Wi-Fi setting action.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.ui.activitys.mine.AddPenActivity;

public class ConfigTipFragment extends BaseFragment {

    @Bind(R.id.tv_desc)
    TextView mTvDesc;

    @OnClick(R.id.tv_next)
    protected void openWifiSettings() {
        AddPenActivity.start(getActivity(), "action_setting_wifi").finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_config_tip;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        //  设置颜色
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(mTvDesc.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF92CA5F);
        // Colors the characters at indexes 3 through 6, since the end index 7 is exclusive, so the
        // layout text must be at least 7 characters long or setSpan throws. EXCLUSIVE_EXCLUSIVE
        // keeps text inserted later at either edge uncolored.
        stringBuilder.setSpan(colorSpan, 3, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvDesc.setText(stringBuilder);
    }
}
