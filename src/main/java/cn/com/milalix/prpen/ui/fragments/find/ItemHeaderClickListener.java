/*
 * Handles taps on a tab in RecordMoreFragment's list header. The tapped view's Integer tag becomes
 * the current type and the tab highlight is updated. The loaded-all flag is then recomputed for
 * that type, and the list scrolls back to the top and redraws from that type's cached records.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

class ItemHeaderClickListener implements View.OnClickListener {
    final RecordMoreFragment fragment;
    final RecordMoreFragment$ItemHeaderViewHolder holder;

    ItemHeaderClickListener(RecordMoreFragment fragment, RecordMoreFragment$ItemHeaderViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while loadedPages is null or when the view carries no Integer tag.
        if (fragment.loadedPages != null && v.getTag() instanceof Integer) {
            fragment.currentType = (Integer) v.getTag();
            fragment.updateTabSelection(holder);
            // loadedPages holds the server total per type, so 20 cached records against a total of
            // 20 marks the tab fully loaded; a type with no entry is compared against 0.
            fragment.setHasLoadedAll(fragment.currentRecords().size() == fragment.loadedPages.get(fragment.currentType, 0));
            if (fragment.mRecyclerView != null) {
                fragment.mRecyclerView.scrollToPosition(0);
            }
            fragment.notifyDataSetChanged();
        }
    }
}
