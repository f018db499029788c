/*
 * Handles one page of records fetched for a single tab of RecordMoreFragment. Both outcomes call
 * setComplete first, and a failure shows the error as a tip. On success the server total for the
 * tab goes into loadedPages, and the records are merged into that tab's list in recordsByType. The
 * loaded-all flag is recomputed only when the tab is the one shown, and the list is redrawn.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class RecordListResponseListener extends ResponseListener {
    final RecordMoreFragment fragment;
    final int tabId;
    final boolean reset;

    RecordListResponseListener(RecordMoreFragment fragment, int tabId, boolean reset) {
        this.fragment = fragment;
        this.tabId = tabId;
        this.reset = reset;
    }

    public void handleRecords(ArrayContent<RecordInfo> receipt, String msg) {
        fragment.setComplete();
        if (null != receipt) {
            // The total is stored even if the content list turns out null, so later comparisons
            // use the new total.
            fragment.loadedPages.put(tabId, receipt.getTotal());
            List<RecordInfo> records = receipt.getContent();
            if (records != null) {
                if (fragment.recordsByType.containsKey(tabId)) {
                    List<RecordInfo> recordsInCache = fragment.recordsByType.get(tabId);
                    // Without reset the page is appended, so paging accumulates; with reset the
                    // old entries are dropped first, as a refresh needs.
                    if (reset && recordsInCache.size() > 0) {
                        recordsInCache.clear();
                    }
                    recordsInCache.addAll(records);
                } else {
                    // A tab's first page is stored as the received list itself, and later pages
                    // are appended into that same list.
                    fragment.recordsByType.put(tabId, records);
                }
                if (fragment.currentType == tabId) {
                    // Uses >= rather than ==, so 25 shown against a total of 20 still counts as
                    // fully loaded.
                    fragment.setHasLoadedAll(fragment.getCount() >= fragment.loadedPages.get(fragment.currentType, 0));
                }
                fragment.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(String error) {
        fragment.setComplete();
        fragment.showTip(error);
    }

    @Override
    public void onSuccess(Object arrayContent, String message) {
        handleRecords((ArrayContent<RecordInfo>) arrayContent, message);
    }
}
