/*
 * Handles a click on a top-level category header: it logs an analytics event tagged by the
 * fragment's media type, then opens that category's sub-category view.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import cn.com.milalix.prpen.beans.Category;

class CategoryHeaderClickListener implements View.OnClickListener {
    final CategoryFragment fragment;
    final Category category;

    CategoryHeaderClickListener(CategoryFragment fragment, Category category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // Media types 1 and 2 use different event ids. Any other type skips tracing but still
        // navigates.
        if (fragment.getMediaType() == 1){
            fragment.doEventTrace("read_category_item_header", "查看一级分类", category.getName());
        } else if (fragment.getMediaType() == 2) {
            fragment.doEventTrace("play_category_item_header", "查看一级分类", category.getName());
        }

        fragment.openSubCategory(category.getCode(), category.getName());
    }
}
