/*
 * Guide screen whose step button is given a SetupWifiClickListener by hand in initView, which
 * moves the flow to the Wi-Fi setup step.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.BaseFragment;

public class WifiGuideFragment extends BaseFragment {

    @Override protected int getLayoutId() {
        return 2130968682;
    }

    @Override public void initView(View content) {
        super.initView(content);
        View next = content.findViewById(R.id.btn_step);
        next.setOnClickListener(new SetupWifiClickListener(this));
    }
}
