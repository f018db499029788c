/*
 * Receives the category list reply for CategoryFragment. onSuccess casts the payload to a list and
 * hands it to applyCategories, and both success and failure clear the loading state.
 */
package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.beans.Category;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class CategoryListResponseListener extends ResponseListener {
    final CategoryFragment fragment;

    CategoryListResponseListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    public void onCategoriesLoaded(List<Category> categories, String msg) {
        fragment.setComplete();

        // A null payload leaves the categories already shown untouched.
        if(categories != null) {
            fragment.applyCategories(categories);
        }
    }

    @Override
    public void onFailure(String msg) {
        fragment.setComplete();
        // The message from the failed request is shown to the user as a tip.
        fragment.showTip(msg);
    }

    @Override
    public void onSuccess(Object o, String msg) {
        onCategoriesLoaded((List) o, msg);
    }
}
