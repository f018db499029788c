/*
 * Receives search responses for ResourceSearchNewFragment. It closes the loading indicators,
 * records the server total, passes any returned rows to setItems, refreshes the empty state and
 * clears loadingMore.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class ResourceSearchNewResponseListener extends ResponseListener {
    final ResourceSearchNewFragment owner;

    ResourceSearchNewResponseListener(ResourceSearchNewFragment owner) {
        this.owner = owner;
    }

    public void handleResult(ArrayContent<ResourceInfo> info, String msg) {

        // If the fragment is no longer added, the whole result is dropped, including the
        // loadingMore reset.
        if (owner.isAdded()) {

            owner.setComplete();
            owner.dismissProgressView();

            if (info != null) {

                // totalCount is stored before setItems because setItems compares the list size
                // against it to decide whether paging is finished.
                owner.totalCount = info.getTotal();
                List<ResourceInfo> contents = info.getContent();

                // A null or empty page leaves the current list as it is. The empty footer below
                // then depends on whether doSearch already cleared it.
                if (contents != null && contents.size() > 0) {
                    owner.setItems(contents, owner.loadingMore);
                    owner.notifyDataSetChanged();
                }
            }

            owner.updateEmptyState();
            // Cleared last so the next response replaces the list unless another load-more request
            // starts.
            owner.loadingMore = false;
        }
    }

    @Override
    public void onFailure(String msg) {
        owner.setComplete();
        owner.dismissProgressView();
        owner.showTip(msg);
        owner.loadingMore = false;
    }

    @Override
    public void onSuccess(Object info, String msg) {
        // The response body is cast to the page type without a check.
        handleResult((ArrayContent<ResourceInfo>) info, msg);
    }
}
