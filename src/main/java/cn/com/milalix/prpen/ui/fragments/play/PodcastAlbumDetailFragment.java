/*
 * Extends the category detail list by loading extra filter entries once: sub-albums when isPodcast
 * is set, otherwise the album list for initialCategoryCode. Both initData and onRefresh trigger
 * the load. The loading and albumsLoaded flags, which the two response listeners reset, stop
 * repeat requests.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.ui.fragments.CategoryDetailFragment;

/**
 * 专辑（二级专辑）资源列表Fragment
 */
public class PodcastAlbumDetailFragment extends CategoryDetailFragment {
    boolean albumsLoaded;
    boolean loading;

    private void downloadDefaultItems() {
        // Skips while a request is pending or after one has succeeded. A failure clears both
        // flags, so the next refresh tries again.
        if (albumsLoaded || loading) return;
        loading = true;
        if (isPodcast) {
            reloadList();
            return;
        }
        showTerminalPicker();
    }

    private void reloadList() {
        ResourceManager.fetchPodcastSubAlbumCategoryList(new SubAlbumListListener(this), initialCategoryCode, 0, 200);
    }

    private void showTerminalPicker() {
        ResourceManager.fetchPodcastAlbumCategoryList(new AlbumListListener(this), initialCategoryCode, null, 0, 200);
    }

    @Override protected String buildUrlTemplate() {
        // Uses the album resource endpoint for podcasts or when a category other than the initial
        // one is selected; otherwise it uses the per-id resource endpoint.
        return isPodcast || initialCategoryCode != categoryCode ?
                "api/podcast/{{code}}/resource/album?from={{from}}&max={{max}}&fromAge={{fromAge}}&toAge={{toAge}}&sortType={{sortType}}&albumType={{albumType}}" :
                "api/podcast/{{id}}/resource?from={{from}}&max={{max}}&fromAge={{fromAge}}&toAge={{toAge}}&sortType={{sortType}}&albumType={{albumType}}";
    }

    @Override public void initData() {
        super.initData();
        downloadDefaultItems();
    }

    @Override public void onRefresh() {
        super.onRefresh();
        downloadDefaultItems();
    }

    @Override protected boolean isTabMoreShown() {
        return true;
    }
}
