/*
 * Click handler for a category header in the resource-note bind screen that logs a trace event
 * chosen by the owner's classify code. A code of 1 logs the read event and 2 logs the play event,
 * each with the category name; any other code logs nothing.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.Category;

class CategoryHeaderClickListener implements View.OnClickListener {
    final ResourceNoteBindSearchFragment owner;
    final Category category;
    CategoryHeaderClickListener(ResourceNoteBindSearchFragment owner, Category category) {
        this.owner = owner;
        this.category = category;
    }
    @Override
    public void onClick(View v) {
        if (owner.getClassifyCode() == 1) {
            owner.doEventTrace("read_category_item_header", "查看一级分类", category.getName());
        } else if (owner.getClassifyCode() == 2) {
            owner.doEventTrace("play_category_item_header", "查看一级分类", category.getName());
        }
    }
}
