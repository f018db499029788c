/*
 * Pager host for the read section with two children, recommend and category, whose tab titles in
 * getChildTagNames follow the order in which addItem adds them; header search opens SearchActivity
 * with 1.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;
import android.widget.FrameLayout;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.base.PagerFragment;
import cn.com.milalix.prpen.util.AppUtil;
import cn.com.milalix.prpen.ui.activitys.SearchActivity;

import java.util.List;

public class ReadFragment extends PagerFragment {

    @Override
    protected void addItem(List<BaseFragment> items) {
        items.add(new ReadRecommendFragment());
        items.add(new ReadCategoryFragment());
    }

    @Override
    protected void doHeaderSearchClick() {
        SearchActivity.start(getActivity(), 1);
    }

    @Override
    protected String[] getChildTagNames() {
        return new String[]{"推荐", "分类"};
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        ((FrameLayout.LayoutParams) mPager.getLayoutParams()).topMargin = AppUtil.dp2px(getContext(), 45);
        // Applies the 45 dp top margin set on the line above, which moves the pager down; the cast
        // requires the pager's layout params to be FrameLayout params.
        mPager.requestLayout();
    }
}
