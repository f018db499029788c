/*
 * Toggles the checked mark of one ResourceInfo in a CategoryDetailFragment list, then asks the
 * fragment's recordLoader to recompute the checked state.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;

class CategoryCheckClickListener implements View.OnClickListener {
    final CategoryDetailFragment fragment;
    final ResourceInfo info;

    CategoryCheckClickListener(CategoryDetailFragment fragment, ResourceInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Read once so the view and the item get the same flipped value; for example, false
        // becomes true for both.
        boolean selected = v.isSelected();
        v.setSelected(!selected);
        info.setChecked(!selected);
        fragment.recordLoader.refreshCheckedState();
    }
}
