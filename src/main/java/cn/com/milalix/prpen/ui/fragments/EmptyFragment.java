/*
 * Fragment that returns layout id 0 and inherits everything else from BaseFragment.
 */
package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.base.BaseFragment;

public class EmptyFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }
}
