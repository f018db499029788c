/*
 * Binds the fragment's visibleFilters list as a row of tappable filter chips. Each bound row gets
 * its name, a selected or plain style from updateItemStyle, and a FilterItemClickListener carrying
 * this adapter, the item and its position. That listener stores the tapped item as the fragment's
 * selectedSort, triggers a redraw and asks the fragment to reload its list.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.R;

class FilterAdapter extends RecyclerView.Adapter {
    final CategoryDetailFragment fragment;

    FilterAdapter(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return fragment.visibleFilters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never reuses one row's holder for
        // another position. Every type inflates the same item layout.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter, parent, false);

        return new FilterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only FilterViewHolder rows are bound, which matches what onCreateViewHolder always
        // returns.
        if(holder instanceof FilterViewHolder) {
            FilterItem filter = fragment.visibleFilters.get(position);
            ((FilterViewHolder) holder).titleView.setText(filter.name);
            updateItemStyle(holder, position, filter);
            holder.itemView.setOnClickListener(new FilterItemClickListener(this, filter, position));
            // Layout is requested again because the bound text size may have switched between 14
            // and 16.
            holder.itemView.requestLayout();
        }
    }

    private void updateItemStyle(RecyclerView.ViewHolder holder, int position, FilterItem filter) {
        // While nothing is selected, the first chip is drawn as selected. Otherwise the match is
        // by identity with selectedSort, so a different FilterItem with the same name stays plain.
        if((fragment.selectedSort == null && position == 0) ||
                fragment.selectedSort == filter) {
            ((FilterViewHolder) holder).titleView.setSelected(true);
            ((FilterViewHolder) holder).titleView.setTextSize(16);
            ((FilterViewHolder) holder).titleView.getPaint().setFakeBoldText(true);
        } else {
            ((FilterViewHolder) holder).titleView.setSelected(false);
            ((FilterViewHolder) holder).titleView
                    .setTextSize(14);
            ((FilterViewHolder) holder).titleView.getPaint().setFakeBoldText(false);
        }
    }
}
