/*
 * Opens the record-note page of a class in ContainerActivity under action_my_class_record_note,
 * titled with the class name plus "的录音贴". hideModify is true for the joined list (viewType 0). The
 * isAdded check skips the click when the fragment is detached, where getActivity could be null.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

class RecordNoteClickListener implements View.OnClickListener {

  final ClassListFragment fragment;
  final ClassInfo classInfo;

  RecordNoteClickListener(ClassListFragment fragment, ClassInfo classInfo) {
    this.fragment = fragment;
    this.classInfo = classInfo;
  }

  @Override public void onClick(View v) {
    if (fragment.isAdded()) {
      Bundle bundle = new Bundle();
      bundle.putString("extra_title", classInfo.getName() + "的录音贴");
      bundle.putLong("bundle_classid", classInfo.getId());
      bundle.putBoolean("hideModify", fragment.viewType == 0);
      ContainerActivity.startContainer(fragment.getActivity(), "action_my_class_record_note", bundle);
    }
  }
}
