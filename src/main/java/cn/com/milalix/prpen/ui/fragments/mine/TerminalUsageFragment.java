/*
 * Lists a terminal's usage history per tab. loadTab requests one tab's page from TerminalManager,
 * passing the tab's saved timestamp and 7 as the last argument, with TerminalUsageResponseListener
 * holding the tab index and flags. showUsages turns a usage reply into a flat list of date header
 * rows, each followed by its resource rows, and merges that list into the tab's items. The
 * timestamps array holds one cursor per tab: it is set to now on refresh or reload, replaced by
 * each reply's timestamp, and sent with the next request.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.terminal.ItemTerminalUsage;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalUsageDateInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalUsageInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalUsageResourceInfo;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.fragments.TabListFragment;

import java.util.ArrayList;
import java.util.List;

public class TerminalUsageFragment extends TabListFragment<ItemTerminalUsage> {

    private TerminalInfo terminalInfo;
    /**
     * This is keyed by tab index. A tab never refreshed or reloaded has no entry, so get returns
     * null for its first plain load.
     */
    private SparseArray<Long> timestamps = new SparseArray<>();

    /**
     * One holder type serves both row kinds; setViewHolder chooses the content by item type.
     */
    static class UsageViewHolder extends RecyclerFragment.ItemViewHolder {
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.count)
        TextView count;

        public UsageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void loadTab(int index, int start, boolean refresh, boolean reload) {
        if (terminalInfo != null) {
            if (refresh || reload) {
                // A fresh cursor is taken only when the list restarts; paging loads reuse the
                // cursor saved from the last reply.
                timestamps.put(index, System.currentTimeMillis());
            }
            TerminalManager.fetchTerminalUsage(new TerminalUsageResponseListener(this, index, refresh, reload),
                    terminalInfo.getId(), index, timestamps.get(index), 7);
        }

    }

    /**
     * The reply's timestamp is saved even when it has no dates, but a null or empty date list
     * changes nothing else. On a reload the tab's existing rows are cleared before appending, a
     * tab not yet in itemsByTab takes the new list as its own, and otherwise rows are appended.
     */
    protected void showUsages(TerminalUsageInfo info, int index, boolean refresh, boolean reload) {
        if (info != null) {
            timestamps.put(index, info.getTimestamp());
            List<TerminalUsageDateInfo> infos = info.getDates();
            if (infos != null && infos.size() != 0) {
                List<ItemTerminalUsage> usageInfos = new ArrayList<>();
                for (TerminalUsageDateInfo dateInfo : infos) {
                    if (dateInfo != null) {
                        // Each date adds a type-1 header row, then one type-2 row per resource
                        // usage. For example, two dates with 3 and 2 usages give 7 rows.
                        ItemTerminalUsage date = new ItemTerminalUsage(dateInfo.getDate(), null, 1);
                        usageInfos.add(date);
                        List<TerminalUsageResourceInfo> resourceInfos = dateInfo.getUsages();
                        for (TerminalUsageResourceInfo resourceInfo : resourceInfos) {
                            ItemTerminalUsage usage = new ItemTerminalUsage("", resourceInfo, 2);
                            usageInfos.add(usage);
                        }
                    }
                }
                if (itemsByTab.containsKey(index)) {
                    List<ItemTerminalUsage> curItems = itemsByTab.get(index);
                    if (curItems.size() > 0) {
                        if (reload) {
                            curItems.clear();
                        }
                    }
                    curItems.addAll(usageInfos);
                } else {
                    itemsByTab.put(index, usageInfos);
                }
                selectTabById(getCurrentTabId());
                // This counts rows, headers included, not dates. The 7 rows in that example would
                // not mark the end, while 6 rows would.
                if (usageInfos.size() < 7) {
                    setHasLoadedAll();
                }
                if (refresh || reload) {
                    notifyDataSetChanged();
                } else {
                    // Appended rows are reported as a range at the end. For example, a count of 20
                    // after adding 7 inserts positions 13 through 19.
                    notifyItemRangeInserted(getCount() - usageInfos.size(), usageInfos.size());
                }
            }
        }
    }

    @Override
    public int[] getHiddenTabIds() {
        return new int[]{4};
    }

    @Override
    protected int[] getMargins() {
        int margin = (int) getActivity().getResources().getDimension(R.dimen.res_list_item_space);
        return new int[]{margin, 0, margin, 0};
    }

    @Override
    public ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View v = getActivity().getLayoutInflater().
                inflate(R.layout.item_var_sub_title_small, parent, false);
        return new UsageViewHolder(v);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments terminalInfo stays null, and loadTab then sends nothing.
            terminalInfo = args.getParcelable("terminal_info");
        }
    }

    @Override
    public void initView(View baseView) {
        super.initView(baseView);
        setBackground(R.drawable.v_background_info);
    }

    @Override
    public void setViewHolder(ItemViewHolder holder, int position) {
        ItemTerminalUsage usageInfo = currentItems.get(position);
        if (usageInfo != null) {
            UsageViewHolder uHolder = (UsageViewHolder) holder;
            // Header rows show the date with the icon selected and hide count while keeping its
            // space. Usage rows put the count with a 次 suffix into the date view and the resource
            // name into the count view.
            if (usageInfo.getItemType() == 1) {
                uHolder.icon.setSelected(true);
                uHolder.date.setText(usageInfo.getDate());
                uHolder.count.setText("");
                uHolder.count.setVisibility(View.INVISIBLE);
            } else {
                TerminalUsageResourceInfo resourceInfo = usageInfo.getUsages();
                // A usage row without resource info gets no new content here.
                if (resourceInfo != null) {
                    uHolder.icon.setSelected(false);
                    uHolder.count.setVisibility(View.VISIBLE);
                    uHolder.count.setText(resourceInfo.getName());
                    uHolder.date.setText(resourceInfo.getCount() + "次");
                }
            }
        }
    }
}
