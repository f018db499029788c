/*
 * Turns a tap on a category cell into a search: the category's code, as text, becomes the owner's
 * searchKeyword, and then search mode is switched on.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.Category;

class CategoryItemClickListener implements View.OnClickListener{
    final ResourceNoteBindSearchFragment owner;
    final Category category;
    CategoryItemClickListener(ResourceNoteBindSearchFragment owner, Category category) {
        this.owner = owner;
        this.category = category;
    }
    @Override
    public void onClick(View v) {
        // This must be set before setSearchMode, because that call reloads at once and onRefresh
        // reads searchKeyword.
        owner.searchKeyword = category.getCode() + "";
        owner.setSearchMode(true);
    }
}
