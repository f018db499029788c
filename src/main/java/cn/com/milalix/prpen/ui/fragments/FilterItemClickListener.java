/*
 * Applies a tapped filter chip to CategoryDetailFragment. It first resets the age range to 0 to 99
 * and parses new bounds from the item name if that name is in filterNames. It then copies minValue
 * and maxValue into categoryCode and albumType, scrolls the chip row to the tapped position,
 * stores the item as selectedSort, redraws and reloads.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import java.util.regex.Matcher;

class FilterItemClickListener implements View.OnClickListener {
    final int position;
    final FilterAdapter adapter;
    final FilterItem item;

    FilterItemClickListener(FilterAdapter adapter, FilterItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.fromAge = 0;
        adapter.fragment.toAge = 99;
        for (String filterText : adapter.fragment.filterNames) {
            if (item.name.equals(filterText)) {
                String ageString = item.name;
                Matcher m = adapter.fragment.digitPattern.matcher(ageString);
                // The first and second matches of digitPattern become the bounds. If the pattern
                // matches 3 and then 6, the range is 3 to 6; a single match gives that number to
                // 99, and no match gives 0 to 99.
                adapter.fragment.fromAge = m.find() ? Integer.valueOf(m.group()) : 0;
                adapter.fragment.toAge = m.find() ? Integer.valueOf(m.group()) : 99;
                break;
            }
        }

        // A value of -1 means the field is not applied.
        if (item.minValue != -1) {
            adapter.fragment.categoryCode = item.minValue;
        }

        if (item.maxValue != -1) {
            adapter.fragment.albumType = item.maxValue;
        }

        if(adapter.fragment.headerHolder != null) {
            adapter.fragment.headerHolder.mTopFilterRecyclerView.getLayoutManager().scrollToPosition(position);
        }

        adapter.fragment.selectedSort = item;
        // selectedSort must be set before the redraw so that the new chip is styled as selected.
        adapter.fragment.adapter.notifyDataSetChanged();
        adapter.fragment.reloadList();
    }
}
