/*
 * Opens ClassesDetailActivity for the class bound to a list row when its title is tapped. The
 * third argument is true only when the owning list shows created classes (viewType 1).
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.ui.activitys.classes.ClassesDetailActivity;

class ClassItemClickListener implements View.OnClickListener {

  final ClassListFragment fragment;
  final ClassInfo classInfo;

  ClassItemClickListener(ClassListFragment fragment, ClassInfo classInfo) {
    this.fragment = fragment;
    this.classInfo = classInfo;
  }

  @Override public void onClick(View v) {
    ClassesDetailActivity.start(fragment.getContext(), classInfo, fragment.viewType == 1);
  }
}
