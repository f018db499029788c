/*
 * Adapter for the class tabs in the note fragment's header, reading classItems and selectedItem
 * straight from the fragment. Each bound tab shows its class name and is highlighted when
 * selected. Joined classes get an icon, and taps go to selectClass through ClassItemClickListener.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.ui.fragments.FilterViewHolder;

class NoteClassAdapter extends RecyclerView.Adapter {
    final BoundRecordNoteCoreFragment fragment;

    NoteClassAdapter(BoundRecordNoteCoreFragment fragment) {
        this.fragment = fragment;
    }

    private void updateSelection(RecyclerView.ViewHolder holder, int position, ClassSelection item) {
        // A tab is highlighted when it is the selected item, or when it is at position 0 while
        // nothing is selected, so 我的 is highlighted by default. The highlighted tab is 16sp bold
        // and the others are 14sp normal.
        if ((fragment.selectedItem == null && position == 0) || fragment.selectedItem == item) {
            ((FilterViewHolder) holder).titleView.setSelected(true);
            ((FilterViewHolder) holder).titleView.setTextSize(16);
            ((FilterViewHolder) holder).titleView.getPaint().setFakeBoldText(true);
        } else {
            ((FilterViewHolder) holder).titleView.setSelected(false);
            ((FilterViewHolder) holder).titleView.setTextSize(14);
            ((FilterViewHolder) holder).titleView.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the fragment's list, which JoinedClassListListener replaces before it notifies
        // this adapter.
        return fragment.classItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a recycled holder is only rebound to the
        // position it was made for.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int
            position) {
        // Only FilterViewHolder instances are bound, and onCreateViewHolder creates nothing else.
        if (holder instanceof FilterViewHolder) {
            ClassSelection item = fragment.classItems.get(position);
            ((FilterViewHolder) holder).titleView.setText(item
                    .name);
            updateSelection(holder, position, item);
            // The position captured here is the one selectClass scrolls the header to.
            holder.itemView.setOnClickListener(new ClassItemClickListener(this, item, position));
            // Joined (not owned) classes get a leading icon
            if (item.classInfo != null && !item.classInfo.mIsOwner) {
                ((FilterViewHolder) holder).titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tag_icon, 0, 0, 0);
            } else {
                ((FilterViewHolder) holder).titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Requests layout because the text size and drawable changes can change the tab's
            // width.
            holder.itemView.requestLayout();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int
            viewType) {
        return new FilterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_filter, viewGroup, false));
    }
}
