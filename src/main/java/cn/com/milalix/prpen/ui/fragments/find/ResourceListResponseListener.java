/*
 * Delivers one page of resource notes to ResourceBindListFragment; the page number is captured
 * when the request is made. Results that arrive after the fragment is destroyed are dropped.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.http.ResponseListener;

class ResourceListResponseListener extends ResponseListener {
    final ResourceBindListFragment fragment;
    final int page;

    ResourceListResponseListener(ResourceBindListFragment listFragment, int page) {
        super();
        fragment = listFragment;
        this.page = page;
    }

    @Override
    public void onFailure(String text) {
        // The progress view is dismissed even after destruction; the loading state and the tip are
        // updated only while the fragment is not destroyed.
        fragment.dismissProgressView();
        if (!fragment.destroyed) {
            fragment.hideLoading();
            fragment.setComplete();
            fragment.showTip(text);
        }
    }

    @Override
    public void onSuccess(Object data, String text) {
        onPageLoaded((ArrayContent<ResourceNote>) data, text);
    }

    public void onPageLoaded(ArrayContent<ResourceNote> arrayContent, String text) {
        if (!fragment.destroyed) {
            fragment.hideLoading();
            fragment.setComplete();
            // Page 0 clears the list and fully redraws it; any other page appends and notifies
            // only the new range.
            boolean clear = page == 0;
            boolean change = page == 0;
            fragment.applyContent(arrayContent, clear, change);
        }
    }
}
