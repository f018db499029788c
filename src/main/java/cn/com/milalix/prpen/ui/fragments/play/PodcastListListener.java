/*
 * Applies podcast list responses to PlayPodcastFragment. Every result first ends the loading
 * state, and a failure shows the server message. A list replaces or extends podcasts depending on
 * the fragment's refresh flag.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.play.PodcastInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

/** 网络请求主播列表回调 */
class PodcastListListener extends ResponseListener<ArrayContent<PodcastInfo>> {
    final PlayPodcastFragment fragment;

    PodcastListListener(PlayPodcastFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(ArrayContent<PodcastInfo> data, String message) {
        handleContent(data, message);
    }

    @Override public void onFailure(String message) {
        fragment.setComplete();
        fragment.showTip(message);
        fragment.showEmptyState(true);
    }

    public void handleContent(ArrayContent<PodcastInfo> t, String message) {
        fragment.setComplete();
        // A null body or null content leaves the list and the empty state untouched.
        if (t != null) {
            List<PodcastInfo> list = t.getContent();
            if (list != null) {
                if (fragment.refresh) fragment.podcasts.clear();
                fragment.podcasts.addAll(list);
                // 200 matches the page size fetchPage requests. For example, 150 items ends
                // paging, while exactly 200 allows another load.
                if (list.size() < 200) { // 剩下的不足一页，说明已经全部完成了
                    fragment.setHasLoadedAll();
                }
                fragment.notifyDataSetChanged();
                fragment.showEmptyState(true);
            }
        }
    }
}
