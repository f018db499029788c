package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.util.ListSource;

import java.util.List;

/**
 * Returns the fragment's resources field itself, and refresh fetches again through doFetch.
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
}
