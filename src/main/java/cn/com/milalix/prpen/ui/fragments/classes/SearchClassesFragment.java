/*
 * Searches classes by the text in the search field and lists the results 30 at a time. Search
 * clicks, pull to refresh and load-more all go through searchClasses, which shows progress and
 * sends a SearchResponseListener. That listener fills classes and tells the base whether all
 * results are loaded. Rows show the class name and join mode, and open either the class details or
 * its record notes.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.biz.ClassesManager;

import java.util.ArrayList;
import java.util.List;

public class SearchClassesFragment extends RecyclerFragment {

  @Bind(R.id.et_search) EditText mSearchText;

  List<ClassInfo> classes = new ArrayList<>();
  List<ClassInfo> cachedClasses = new ArrayList<>();
  String searchKeyword;

  @Override protected int getLayoutId() {
    return R.layout.fragment_search_class;
  }

  @Override public int getCount() {
    return classes.size();
  }

  @Override public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
    return new SearchClassesViewHolder(this,
        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_classes, parent,
            false));
  }

  @OnClick(R.id.btn_search) void onSearchClick() {
    String keyword = mSearchText.getText().toString();
    if (TextUtils.isEmpty(keyword)) {
      keyword = "";
    }
    // The request is sent before the list is cleared, so rows disappear at once and the response
    // fills them again. Passing clear as true also makes the listener replace rather than append.
    searchClasses(getKeyword(), 0, 30, false, true);
    searchKeyword = keyword;
    classes.clear();
    mAdapter.notifyDataSetChanged();
  }

  void searchClasses(String keyword, int offset, int size, boolean cache, boolean clear) {
    showProgressView();
    ClassesManager.searchClassInfo(keyword, offset, size,
        new SearchResponseListener(this, cache, clear));
  }

  /**
   * Read on each call, so paging and refresh use the field's current text, which may differ from
   * the last search.
   */
  String getKeyword() {
    return mSearchText.getText().toString();
  }

  @Override public void initData() {
    super.initData();
  }

  @Override protected void onLoadData(int offset) {
    super.onLoadData(offset);
    // The rows already held are the offset, and the results are appended (clear false).
    searchClasses(getKeyword(), offset, 30, false, false);
  }

  @Override public void onRefresh() {
    super.onRefresh();
    searchClasses(getKeyword(), 0, 30, false, true);
  }

  @Override public void setViewHolder(RecyclerFragment.ItemViewHolder rawHolder, int position) {
    ClassInfo info = classes.get(position);
    SearchClassesViewHolder holder = (SearchClassesViewHolder) rawHolder;
    holder.title.setText(info.getName());
    // An addMode of 0 is shown as free to join, and any other value as password required.
    holder.subtitle.setText(info.getAddMode() == 0 ? "免费加入" : "输入密码");
    holder.itemView.setOnClickListener(new SearchItemClickListener(this, info));
    holder.extra.setOnClickListener(new SearchRecordClickListener(this, info));
  }
}
