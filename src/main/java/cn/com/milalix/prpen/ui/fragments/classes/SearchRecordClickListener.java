/*
 * Opens the record-note page of a search result in ContainerActivity. Unlike the class list
 * version, the title is the plain class name and no hideModify flag is set. Clicks are ignored
 * while the fragment is not added.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

class SearchRecordClickListener implements View.OnClickListener {
  final SearchClassesFragment fragment;
  final ClassInfo classInfo;

  SearchRecordClickListener(SearchClassesFragment fragment, ClassInfo classInfo) {
    this.fragment = fragment;
    this.classInfo = classInfo;
  }
  @Override public void onClick(View view) {
    if (fragment.isAdded()) {
      Bundle bundle = new Bundle();
      bundle.putString("extra_title", classInfo.getName());
      bundle.putLong("bundle_classid", classInfo.getId());
      ContainerActivity.startContainer(fragment.getActivity(), "action_my_class_record_note", bundle);
    }
  }
}
