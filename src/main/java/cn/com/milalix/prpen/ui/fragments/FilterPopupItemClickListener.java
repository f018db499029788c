/*
 * Handles a pick in the sort popup. It makes the chosen option the only selected entry in
 * sortOptions, stores it as currentSort, clears the loaded resources, shows its name as the
 * right-hand text and reloads. It then refreshes the popup rows and closes the popup.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class FilterPopupItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryDetailFragment fragment;
    final ArrayAdapter adapter;
    final ListPopupWindow popupWindow;

    FilterPopupItemClickListener(CategoryDetailFragment fragment, ArrayAdapter adapter,
                                 ListPopupWindow popupWindow) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes sortOptions directly, so the popup's adapter must list those same items
        // in the same order.
        FilterItem option = fragment.sortOptions[position];
        // Picking the option that is already selected skips the reset, but the list is still
        // cleared and reloaded.
        if (!option.selected) {
            // 重置所有选项
            for (FilterItem sortOption : fragment.sortOptions) {
                sortOption.selected = false;
            }

            option.selected = true;
        }

        fragment.currentSort = option;
        // The old resources are dropped before the reload so that items from the previous sort do
        // not remain.
        fragment.resources.clear();

        fragment.setRightText(option.name);
        fragment.setComplete();
        fragment.reloadList();

        adapter.notifyDataSetChanged();
        popupWindow.dismiss();
    }
}
