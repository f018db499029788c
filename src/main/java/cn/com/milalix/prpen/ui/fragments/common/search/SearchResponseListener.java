/*
 * Receives search responses for SearchBarFragment. It closes the loading indicators, records the
 * server total, and passes a non-empty page to the owner's setItems or reports an empty result. It
 * clears loadingMore on every outcome.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class SearchResponseListener extends ResponseListener {
    final SearchBarFragment owner;

    SearchResponseListener(SearchBarFragment owner) {
        this.owner = owner;
    }

    public void handleResult(ArrayContent result, String message) {

        owner.setComplete();
        owner.dismissProgressView();
        if (result != null) {

            // totalCount is updated before setItems so a subclass can compare the list size
            // against the new total.
            owner.totalCount = result.getTotal();
            List contents = result.getContent();

            if (contents != null && contents.size() > 0) {
                // loadingMore tells setItems whether this page follows a load-more request.
                owner.setItems(contents, owner.loadingMore);
                owner.notifyDataSetChanged();

            } else {
                // An empty content list and a null result are handled the same way: a tip and the
                // onEmptyResult hook; setItems is not called.
                owner.showTip("未检索到相关资源");
                owner.onEmptyResult();
            }
        } else {
            owner.showTip("未检索到相关资源");
            owner.onEmptyResult();
        }
        // Reset after both branches so a later ordinary search is not taken for a load-more
        // request.
        owner.loadingMore = false;
    }

    @Override
    public void onFailure(String message) {
        owner.setComplete();
        owner.dismissProgressView();
        owner.showTip(message);
        owner.loadingMore = false;
    }

    @Override
    public void onSuccess(Object entity, String message) {
        // The response body is cast to ArrayContent without a check.
        handleResult((ArrayContent) entity, message);
    }
}
