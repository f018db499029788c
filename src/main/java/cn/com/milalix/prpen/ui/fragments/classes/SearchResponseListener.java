/*
 * Handles a search response for SearchClassesFragment. With cacheResult set, the content goes to
 * cachedClasses and the visible list is left untouched. Otherwise the content replaces or is
 * appended to classes, according to clearExisting. Both outcomes end by dismissing progress and
 * calling setComplete. Failure shows the server message, or a default message when it is empty.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.text.TextUtils;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class SearchResponseListener extends ResponseListener {

  final SearchClassesFragment fragment;
  final boolean cacheResult;
  final boolean clearExisting;

  SearchResponseListener(SearchClassesFragment fragment, boolean cacheResult, boolean clear) {
    this.fragment = fragment;
    this.cacheResult = cacheResult;
    this.clearExisting = clear;
  }

  public void onLoaded(ArrayContent<ClassInfo> arrayContent, String msg) {
    if (cacheResult) {
      fragment.cachedClasses = arrayContent.getContent();
    } else {
      if (clearExisting) {
        fragment.classes.clear();
      }
      if (arrayContent.getContent() != null) {
        fragment.classes.addAll(arrayContent.getContent());
      }
      // Everything counts as loaded once the row count equals the server total. For example, a
      // total of 45 gives false after 30 rows and true after the next 15.
      fragment.setHasLoadedAll(arrayContent.getTotal() == fragment.getCount());
      fragment.notifyDataSetChanged();
    }
    fragment.mAdapter.notifyDataSetChanged();
    fragment.dismissProgressView();
    fragment.setComplete();
  }

  @Override public void onFailure(String msg) {
    fragment.dismissProgressView();
    fragment.setComplete();
    if (!TextUtils.isEmpty(msg)) {
      fragment.showTip(msg);
    } else {
      fragment.showTip("查询失败");
    }
  }

  @Override public void onSuccess(Object o, String msg) {
    onLoaded((ArrayContent) o, msg);
  }
}
