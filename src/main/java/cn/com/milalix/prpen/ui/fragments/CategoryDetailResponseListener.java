/*
 * Handles the server reply for one page of a category's resources. onSuccess casts the payload and
 * passes it to onResourcesLoaded, which ends the loading state, merges the items into the
 * fragment's shared resources list, decides whether paging is finished and updates the empty
 * placeholder. When refresh is set, the list is cleared first, so a reload replaces earlier pages
 * instead of appending to them.
 */
package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.util.AppUtil;

import java.util.List;

class CategoryDetailResponseListener extends ResponseListener {
    final CategoryDetailFragment fragment;
    /**
     * True when this request reloads from the start. The old items are dropped only after a
     * non-null page arrives, so a failed refresh leaves the current list on screen.
     */
    final boolean refresh;

    CategoryDetailResponseListener(CategoryDetailFragment fragment, boolean refresh) {
        this.fragment  = fragment ;
        this.refresh = refresh;
    }

    public void onResourcesLoaded(ArrayContent<ResourceInfo> list, String msg) {
        fragment.setComplete();

        if(list != null) {
            // The reply's total count is kept in filterIndex and is compared below against the
            // number of loaded items.
            fragment.filterIndex = list.getTotal();
            List<ResourceInfo> resources = list.getContent();

            if(resources != null) {
                if(refresh) {
                    fragment.resources.clear();
                }

                fragment.resources.addAll(resources);

                // The end-of-list flag is recomputed only for a sort whose value is non-zero. For
                // example, a total of 30 with 30 loaded marks the list complete, while 20 loaded
                // keeps paging on.
                if (fragment.currentSort.value != 0) {
                    fragment.setHasLoadedAll(
                            fragment.getCount() >= fragment.filterIndex);
                }

                // 显示“暂无相应的资源哦”的EmptyView
                if(fragment.resources.size() == 0) {
                    // Any previous placeholder is removed before the empty message is shown, and
                    // it is also removed in the non-empty branch.
                    fragment.removeEmptyView();
                    AppUtil.showFooter(fragment.mEmptyContainer, "暂无相应的资源哦");
                } else {
                    fragment.removeEmptyView();
                }

                fragment.notifyDataSetChanged();
                // recordLoader is refreshed only after the new items are in the list and the
                // adapter has been notified.
                fragment.recordLoader.refresh();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        // A failure still ends the loading state and shows the server message, and the list is
        // left unchanged.
        fragment.setComplete();
        fragment.showTip(msg);
    }

    @Override
    public void onSuccess(Object o, String msg) {
        onResourcesLoaded((ArrayContent) o, msg);
    }
}
