/*
 * Sends a footer button click to ClassListFragment.performFooterAction, which opens either search
 * or the create screen depending on the list's viewType.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

/**
 * 去加入班级或者去创建班级的点击事件
 */
class FooterActionListener implements View.OnClickListener {

  final ClassListFragment fragment;

  FooterActionListener(ClassListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    fragment.performFooterAction();
  }
}
