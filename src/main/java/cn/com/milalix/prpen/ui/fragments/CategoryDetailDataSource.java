package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.util.ListSource;

import java.util.List;

/**
 * Returns the fragment's resources field itself, refresh fetches again through doFetch, and confirm
 * sends the checked ones to a pen.
 */
class CategoryDetailDataSource extends ListSource {

    final CategoryDetailFragment fragment;

    CategoryDetailDataSource(CategoryDetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public List getItems() {
        return fragment.resources;
    }

    @Override
    public void refresh() {
        fragment.reloadList();
    }

    @Override
    public void confirm() {
        fragment.showTerminalPicker();
    }
}
