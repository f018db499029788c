/*
 * Opens ClassesDetailActivity for a search result row when the row is tapped. It always passes
 * false as the third argument, unlike the class list, which passes true for created classes.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.ui.activitys.classes.ClassesDetailActivity;

class SearchItemClickListener implements View.OnClickListener {
  final SearchClassesFragment fragment;
  final ClassInfo classInfo;

  SearchItemClickListener(SearchClassesFragment fragment, ClassInfo classInfo) {
    this.fragment = fragment;
    this.classInfo = classInfo;
  }
  @Override public void onClick(View v) {
    ClassesDetailActivity.start(fragment.getActivity(), classInfo, false);
  }
}
