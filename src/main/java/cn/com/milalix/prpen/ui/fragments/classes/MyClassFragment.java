/*
 * Pager screen holding two class lists, joined and created, each a ClassListFragment, with two tab
 * views above them. Tab clicks set the pager item. Page changes call updateTabs, which marks as
 * selected the tab whose position among its siblings equals the current page. Tab order, page
 * order and tabTitles order must agree, since all three are matched by index.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.base.PagerFragment;

import java.util.List;

public class MyClassFragment extends PagerFragment implements ViewPager.OnPageChangeListener {

  private static final String[] tabTitles = {"我加入的班级", "我创建的班级"};

  @Bind({R.id.tab_join_class, R.id.tab_create_class}) TextView[] mTabViews;

  @Override protected String[] getChildTagNames() {
    return tabTitles;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_pager_my_class;
  }

  @OnClick({R.id.tab_join_class, R.id.tab_create_class}) void onTabClick(View tv) {
    // Uses the tab's index in its parent, so the tabs must be the parent's only children and in
    // page order. For example, the second tab gives index 1, which is the created list.
    int index = ((ViewGroup) tv.getParent()).indexOfChild(tv);
    mPager.setCurrentItem(index);
  }

  @Override protected void addItem(List<BaseFragment> adapter) {
    ClassListFragment fJoin = ClassListFragment.newInstance(0);
    ClassListFragment fCreate = ClassListFragment.newInstance(1);
    adapter.add(fJoin);
    adapter.add(fCreate);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    mPager.addOnPageChangeListener(this);
    for (int i = 0; i < mTabViews.length; i++) {
      TextView tv = mTabViews[i];
      tv.setText(tabTitles[i]);
    }
    // Called once here because onPageSelected does not fire for the initial page.
    updateTabs();
  }

  void updateTabs() {
    for (View v : mTabViews) {
      ViewGroup parent = (ViewGroup) v.getParent();
      v.setSelected(mPager.getCurrentItem() == parent.indexOfChild(v));
    }
  }

  @Override public void onPageScrollStateChanged(int arg0) {
  }

  @Override public void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override public void onPageSelected(int arg0) {
    updateTabs();
  }
}
