/*
 * Shows one of two class lists in a recycler, chosen by an int argument: classes the user joined
 * (0) or created (1). loadClasses asks ClassesManager for data and passes a
 * ClassListResponseListener, which fills the shared classes list and refreshes the adapter. Rows
 * get click listeners for details and record notes. A footer offers to join a class (opening
 * SearchClassesFragment) or create one, and shows an empty-state tip when the list is empty. A
 * ClassChangedEvent on the EventBus only sets a flag, and the reload happens on the next onResume,
 * so changes made on other screens appear when the user returns.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.classes.ClassChangedEvent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.biz.ClassesManager;
import cn.com.milalix.prpen.ui.activitys.classes.CreateModifyClassActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassListFragment extends RecyclerFragment {

  List<ClassInfo> classes = new ArrayList<>();
  /**
   * Set in onCreate from the arguments. A value other than 0 or 1 makes loadClasses and
   * performFooterAction do nothing.
   */
  int viewType = 0; // 0:我加入的 1:我创建的;

  /**
   * The type is stored in the arguments under "viewType", so it survives fragment re-creation.
   * onCreate reads it back and defaults to 0.
   */
  public static ClassListFragment newInstance(int type) {
    ClassListFragment fg = new ClassListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("viewType", type);
    fg.setArguments(bundle);
    return fg;
  }

  @Override public int getItemViewType(int position) {
    // The position equal to the list size is the slot after the last row and is reported as 2;
    // every real row is 1. For example, with 3 classes, positions 0 to 2 give 1 and position 3
    // gives 2.
    return position == classes.size() ? 2 : 1;
  }

  @Override public int getCount() {
    return classes.size();
  }

  @Override public ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
    return new ClassViewHolder(this,
        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_classes, parent, false));
  }

  @Override public ItemViewHolder getFooterViewHolder(ViewGroup parent) {
    return new FooterViewHolder(this,
        LayoutInflater.from(parent.getContext()).inflate(R.layout.foot_class_list, parent, false));
  }

  @Override public void setFooterViewHolder(RecyclerView.Adapter holder, ItemViewHolder rawHolder) {
    super.setFooterViewHolder(holder, rawHolder);
    // The cast holds because getFooterViewHolder always creates a FooterViewHolder.
    FooterViewHolder fHolder = (FooterViewHolder) rawHolder;
    fHolder.actionButton.setOnClickListener(new FooterActionListener(this));
    fHolder.actionButton.setText(viewType == 0 ? "去加入班级" : "去创建班级");
    // The tip shows only when no classes are loaded, so an empty list still shows the action
    // button together with a message.
    if (classes.isEmpty()) {
      fHolder.emptyTipView.setVisibility(View.VISIBLE);
      String tip = viewType == 1 ? "您还没有创建班级哦!" : "您还没有加入班级哦!";
      fHolder.emptyTipView.setText(tip);
    } else {
      fHolder.emptyTipView.setVisibility(View.GONE);
    }
  }

  @Override public void setViewHolder(ItemViewHolder rawHolder, int position) {
    ClassInfo info = classes.get(position);
    ClassViewHolder holder = (ClassViewHolder) rawHolder;
    holder.titleView.setText(info.getName());
    holder.titleView.setOnClickListener(new ClassItemClickListener(this, info));
    holder.recordNoteButton.setOnClickListener(new RecordNoteClickListener(this, info));
  }

  private boolean classesChanged;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewType = getArguments() != null ? getArguments().getInt("viewType", 0) : 0;
    // The isRegistered check keeps a repeated onCreate from registering twice, which EventBus
    // rejects with an exception.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Unregistering here pairs with onCreate, so events still arrive while the fragment is stopped
    // but not destroyed. They only set classesChanged.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override public void onRefresh() {
    super.onRefresh();
    // A refresh always reloads page 0 and replaces the existing rows.
    loadClasses(0, true);
  }

  boolean loading;

  void loadClasses(int page, boolean clear) {
    // Returns at once while loading is true. The response listener sets it back to false on
    // success and on failure.
    if (loading) return;
    removeFooterView();
    ClassListResponseListener listener = new ClassListResponseListener(this, clear);
    switch (viewType) {
      case 0:
        // The page size is fixed at 300. The clear flag decides whether the listener replaces or
        // appends rows.
        ClassesManager.getMyJoinedClassList(page, 300, listener);
        break;
      case 1:
        ClassesManager.getMyCreatedClassList(page, 300, listener);
        break;
    }
  }

  void performFooterAction() {
    // 加入班级: switch to search page
    // 创建班级: switch to create_modify_class
    switch (viewType) {
      case 0:
        getActivity().getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.search_container, new SearchClassesFragment(), "search")
            .addToBackStack("search")
            .commit();
        // The container is looked up on the host activity and made visible after the transaction
        // so the search page shows over the list.
        getActivity().findViewById(R.id.search_container).setVisibility(View.VISIBLE);
        break;
      case 1:
        CreateModifyClassActivity.start(getActivity(), null, true);
        break;
    }
  }

  @SuppressWarnings("unused") @Subscribe(threadMode = ThreadMode.MAIN)
  public void listenClassEvents(ClassChangedEvent event) {
    // Runs on the main thread and only marks the list dirty, so several events before the next
    // resume cause a single reload.
    classesChanged = true;
  }

  @Override public void onResume() {
    super.onResume();
    if (classesChanged) {
      loadClasses(0, true);
      classesChanged = false;
    }
  }
}
