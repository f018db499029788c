/*
 * Opens the sub-category screen when a category name is tapped, using the code and name captured
 * when the listener was built.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.text.TextUtils;
import android.view.View;

import cn.com.milalix.prpen.beans.Category;

class CategoryNameClickListener implements View.OnClickListener {
    final CategoryFragment fragment;
    final Category category;

    CategoryNameClickListener(CategoryFragment fragment, Category category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        // A category with a null or empty name is ignored, so tapping a blank entry does nothing.
        if(!TextUtils.isEmpty(category.getName())) {
            fragment.openSubCategory(category.getCode(), category.getName());
        }
    }
}
