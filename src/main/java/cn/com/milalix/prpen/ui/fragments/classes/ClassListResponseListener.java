/*
 * Receives the result of a class-list request for ClassListFragment and writes it into the
 * fragment's classes list, replacing or appending according to clearExisting. Both success and
 * failure call setComplete and reset the fragment's loading flag. Failure also shows the message
 * as a tip.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class ClassListResponseListener extends ResponseListener {

  final ClassListFragment fragment;
  final boolean clearExisting;

  ClassListResponseListener(ClassListFragment fragment, boolean clear) {
    this.fragment = fragment;
    this.clearExisting = clear;
  }

  public void onLoaded(ArrayContent<ClassInfo> arrayContent, String msg) {
    fragment.setComplete();
    if (clearExisting) {
      fragment.classes.clear();
    }
    if (arrayContent != null && arrayContent.getContent() != null) {
      fragment.classes.addAll(arrayContent.getContent());
    }
    fragment.mAdapter.notifyDataSetChanged();
    fragment.loading = false;
  }

  @Override public void onFailure(String msg) {
    fragment.setComplete();
    fragment.showTip(msg);
    fragment.loading = false;
  }

  @Override public void onSuccess(Object o, String msg) {
    // The raw result is cast to ArrayContent. A null result is handled in onLoaded.
    onLoaded((ArrayContent) o, msg);
  }
}
