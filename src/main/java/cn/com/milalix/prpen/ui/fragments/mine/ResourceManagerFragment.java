/*
 * Lists one terminal's resources with a checkbox per row and deletes the selected ones after
 * confirmation. requestPage fetches pages only once terminalId is no longer -1. bindItem shows
 * each row's name and download state and attaches a ResourceCheckedChangeListener to the checkbox,
 * with the item as its tag. refreshTabStyles opens a yes/no dialog whose listeners act on this
 * fragment. deleteSelected sends selectedResources to the terminal service, and deleteListener
 * receives the result. clearLists empties both lists.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.fragments.TabListFragment;

import java.util.ArrayList;
import java.util.List;

public class ResourceManagerFragment extends TabListFragment<TerminalResourceInfo> {

  /**
   * Sent as a whole by deleteSelected and emptied by clearLists.
   */
  List<TerminalResourceInfo> selectedResources = new ArrayList<>();
  List<TerminalResourceInfo> resources = new ArrayList<>();
  ResponseListener<List<TerminalResourceInfo>> deleteListener =
      new ResourceDeleteResponseListener(this);
  /**
   * -1 marks "no terminal yet", and requestPage makes no request while it holds.
   */
  long terminalId = -1;

  @Override protected void requestPage(int page, int pagesize,
      ResponseListener<ArrayContent<TerminalResourceInfo>> listener) {
    if (terminalId != -1) {
      TerminalManager.fetchTerminalResourceList(listener, terminalId, page, pagesize, 10);
    }
  }

  /**
   * The cast relies on getViewHolder always creating an ItemNormalViewHolder.
   */
  @Override public void bindItem(ItemViewHolder holder, TerminalResourceInfo item, int position) {
    ItemNormalViewHolder itemHolder = (ItemNormalViewHolder) holder;
    itemHolder.name.setText(item.getName());
    int status = item.getStatus();
    itemHolder.state.setText(BusinessConstants.getDownloadState(status));
    // Integer division keeps the hundreds digit, so type 401 gives 4 and hides the state label,
    // while type 301 gives 3 and keeps it visible.
    if (item.getType() / 100 == 4) {
      itemHolder.state.setVisibility(View.GONE);
    } else {
      itemHolder.state.setVisibility(View.VISIBLE);
    }
    // Status 1 gets a green background and every other status gray, matching the state text set
    // above.
    switch (status) {
      case 1:
        itemHolder.state.setBackgroundColor(Color.parseColor("#7cc33c"));
        break;
      default:
        itemHolder.state.setBackgroundColor(Color.parseColor("#7f7f7f"));
        break;
    }
    // The item goes in the tag so the listener can tell which resource the box belongs to. A new
    // listener is set before setChecked, so on a recycled row a state change from setChecked
    // reaches the listener for this item rather than the old one.
    itemHolder.cb.setTag(item);
    itemHolder.cb.setEnabled(true);
    itemHolder.cb.setOnCheckedChangeListener(new ResourceCheckedChangeListener(this));
    itemHolder.cb.setChecked(item.isChecked());
  }

  @Override protected int[] getMargins() {
    int dimension = (int) getActivity().getResources().getDimension(R.dimen.default_margin);
    return new int[] { dimension, 0, dimension, 0 };
  }

  @Override public ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
    View view =
        getActivity().getLayoutInflater().inflate(R.layout.item_normal_with_cb, parent, false);
    return new ItemNormalViewHolder(view);
  }

  @Override public void initData() {
    super.initData();
    Bundle arguments = getArguments();
    if (arguments != null) {
      terminalId = arguments.getLong("");
    }
  }

  @Override public void initView(View view) {
    super.initView(view);
    setBackground(R.drawable.qiehuan);
  }

  /**
   * Shows a delete confirmation dialog rather than restyling tabs. The "否" and "是" buttons call
   * the cancel and confirm listeners, each bound to this fragment.
   */
  public void refreshTabStyles() {
    new android.support.v7.app.AlertDialog.Builder(getContext()).setMessage("是否删除选中资源")
        .setNegativeButton("否", new ResourceManagerCancelListener(this))
        .setPositiveButton("是", new ResourceManagerConfirmListener(this))
        .show();
  }

  /**
   * An empty selection only shows a tip and sends no request.
   */
  public void deleteSelected() {
    if (!selectedResources.isEmpty()) {
      TerminalManager.deleteTerminalResources(deleteListener, selectedResources);
    } else {
      showTip("您还未选择任何资源");
    }
  }

  /**
   * Both lists are final-initialised to empty lists, and the null checks just let this run even if
   * a field is later set to null.
   */
  final void clearLists() {
    if (resources != null) {
      resources.clear();
    }
    if (selectedResources != null) {
      selectedResources.clear();
    }
  }

  /**
   * The name, state and cb fields are filled by the generated ItemNormalViewHolder binder from the
   * item_normal_with_cb layout.
   */
  static class ItemNormalViewHolder extends ItemViewHolder {
    @Bind(R.id.tv_item_source_name) TextView name;
    @Bind(R.id.item_normal_state) TextView state;
    @Bind(R.id.item_normal_cb) CheckBox cb;

    public ItemNormalViewHolder(View itemView) {
      super(itemView);
    }
  }
}
