/*
 * Receives the album list requested by PodcastAlbumDetailFragment and turns each returned
 * PodcastInfo into a FilterItem in the fragment's filter list, then refreshes its adapter. It
 * writes the fragment's loading and albumsLoaded flags directly, and clears both on failure so a
 * later call can request again.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.play.PodcastInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.ui.fragments.FilterItem;

import java.util.ArrayList;
import java.util.List;

class AlbumListListener extends ResponseListener<ArrayContent<PodcastInfo>> {
    final PodcastAlbumDetailFragment fragment;

    AlbumListListener(PodcastAlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(ArrayContent<PodcastInfo> data, String message) {
        handleContent(data, message);
    }

    @Override public void onFailure(String message) {
        fragment.loading = false;
        fragment.albumsLoaded = false;
    }

    public void handleContent(ArrayContent<PodcastInfo> t, String message) {
        // When the fragment is not added, the response is dropped and neither flag changes.
        if (fragment.isAdded()) {
            List<FilterItem> newSections = new ArrayList<>();
            newSections.addAll(fragment.filterItems);
            for (PodcastInfo member : t.getContent()) {
                FilterItem filterItem = new FilterItem(member.getName(), -1);
                filterItem.minValue = (int) member.getId();
                // Each album goes just before the three trailing entries copied from filterItems.
                // For example, with 5 copied entries the first album lands at index 2 and the next
                // at index 3, so the last three stay in order. The list needs at least three
                // entries.
                newSections.add(newSections.size() - 3, filterItem);
            }
            fragment.visibleFilters = newSections;
            fragment.adapter.notifyDataSetChanged();
            fragment.loading = false;
            fragment.albumsLoaded = true;
        }
    }
}
