/*
 * Applies a page of download tasks to DownloadTaskFragment's shared downloads list. The refreshing
 * and init flags, fixed at construction, decide whether the page replaces or extends the list.
 * taskCount and the loaded-all flag are updated from the same response.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.DownloadInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class DownloadListListener extends ResponseListener<ArrayContent<DownloadInfo>> {
    final DownloadTaskFragment fragment;
    final boolean refreshing;
    final boolean init;

    DownloadListListener(DownloadTaskFragment fragment, boolean refreshing, boolean init) {
        this.fragment = fragment;
        this.refreshing = refreshing;
        this.init = init;
    }

    @Override
    public void onSuccess(ArrayContent<DownloadInfo> data, String desc) {
        onContent(data, desc);
    }

    void onContent(ArrayContent<DownloadInfo> lists, String desc) {
        // setComplete runs first on success and failure alike, so the loading state ends even when
        // the response has no content.
        fragment.setComplete();
        if (lists != null) {
            fragment.taskCount = lists.getTotal();
            List<DownloadInfo> downloads = lists.getContent();
            if (downloads != null) {
                // A refresh or the first load replaces the list. Otherwise the new rows are appended
                // to those already shown.
                if (refreshing || init) {
                    fragment.downloads.clear();
                }
                fragment.downloads.addAll(downloads);
                // Loaded-all becomes true once the rows held reach the server total, for example
                // 20 rows held against a total of 20.
                fragment.setHasLoadedAll(fragment.getCount() >= fragment.taskCount);
                if (init || refreshing) {
                    fragment.notifyDataSetChanged();
                } else {
                    fragment.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onFailure(String error) {
        fragment.setComplete();
        fragment.showTip(error);
    }

}
