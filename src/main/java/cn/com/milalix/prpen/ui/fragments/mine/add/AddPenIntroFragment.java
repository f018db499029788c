/*
 * Supplies the layout resource for a fragment that adds no other behavior of its own.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import cn.com.milalix.prpen.base.BaseFragment;

public class AddPenIntroFragment extends BaseFragment {

    @Override protected int getLayoutId() {
        return 2130968680;
    }
}
