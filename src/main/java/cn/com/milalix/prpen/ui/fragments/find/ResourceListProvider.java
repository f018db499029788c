/*
 * List source for the loader. getItems returns ResourceBindListFragment's items list itself, so
 * checks and appends made there are seen directly.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import java.util.List;

import cn.com.milalix.prpen.util.ListSource;

class ResourceListProvider extends ListSource {
    final ResourceBindListFragment fragment;

    ResourceListProvider(ResourceBindListFragment resourceBindListFragment) {
        super();
        fragment = resourceBindListFragment;
    }

    @Override
    public List getItems() {
        return fragment.items;
    }
}
