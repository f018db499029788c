/*
 * RecyclerView adapter over ResourceDownloadActivity's terminal list, plus one footer row. Each
 * terminal row's checkbox state is derived from the activity's selectedResources, and changes flow
 * back there through TerminalCheckListener. The footer button calls downloadSelected. The adapter
 * holds no data of its own, so terminalList must be non-null and must match what was last reported
 * with notifyDataSetChanged.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;

class TerminalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final ResourceDownloadActivity activity;


    TerminalListAdapter(ResourceDownloadActivity resourceDownloadActivity) {
        this.activity = resourceDownloadActivity;
    }

    public int getItemCount() {
        // One extra row is added for the footer. Three terminals give four rows, and an empty list
        // still shows the footer on its own.
        return this.activity.terminalList.size() + 1;
    }

    // the last row is the commit footer
    public int getItemViewType(int i) {
        // With three terminals, position 3 equals 4 - 1 and gets type 1, while positions 0 to 2
        // get type 0.
        if (getItemCount() - 1 == i) {
            return 1;
        }
        return 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Each cast relies on onCreateViewHolder having built the holder class that matches the
        // same view type.
        switch (getItemViewType(i)) {
            case 0:
                bindNormal((ResourceDownloadActivity$ItemNormalViewHolder) viewHolder, i);
                return;
            case 1:
                bindFooter((ResourceDownloadActivity$ItemFooterViewHolder) viewHolder, i);
                return;
            default:
                return;
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            return new ResourceDownloadActivity$ItemFooterViewHolder(this.activity.getLayoutInflater().inflate(R.layout.activity_resource_download_footer, viewGroup, false));
        }
        return new ResourceDownloadActivity$ItemNormalViewHolder(this.activity.getLayoutInflater().inflate(R.layout.activity_resource_download_item, viewGroup, false));
    }

    private void bindNormal(ResourceDownloadActivity$ItemNormalViewHolder itemNormalViewHolder, int i) {
        // Position i indexes terminalList directly, which works because the footer comes last. A
        // null entry leaves the holder showing whatever it was last bound to.
        TerminalInfo terminalInfo = this.activity.terminalList.get(i);
        if (terminalInfo != null) {
            itemNormalViewHolder.name.setText(terminalInfo.getAlias());
            // A recycled holder's checkbox is set from this terminal's selection with no listener
            // attached, so setting it changes no selection.
            itemNormalViewHolder.cb.setOnCheckedChangeListener(null);
            boolean checked = false;
            // Any selected entry with this terminal's id checks the box. Duplicate entries change
            // nothing because the results are ORed together.
            for (TerminalResourceInfo selected : this.activity.selectedResources) {
                checked |= selected.getTerminalId() == terminalInfo.getId();
            }
            itemNormalViewHolder.cb.setChecked(checked);
            itemNormalViewHolder.cb.setOnCheckedChangeListener(new TerminalCheckListener(this, terminalInfo));
        }
    }

    private void bindFooter(ResourceDownloadActivity$ItemFooterViewHolder itemFooterViewHolder, int i) {
        // A new listener is attached on every bind. It only forwards to the activity, so replacing
        // it loses no state.
        itemFooterViewHolder.commit.setOnClickListener(new FooterClickListener(this));
    }
}
