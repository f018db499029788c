/*
 * Turns the sub-album response for PodcastAlbumDetailFragment into filter entries. It adds one
 * FilterItem per album before the last three copied filter items and refreshes the fragment's
 * adapter. It shares the loading and albumsLoaded flags with the fragment and clears both on
 * failure so the load can run again.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.play.PodcastAlbum;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.ui.fragments.FilterItem;

import java.util.ArrayList;
import java.util.List;

class SubAlbumListListener extends ResponseListener<ArrayContent<PodcastAlbum>> {
    final PodcastAlbumDetailFragment fragment;

    SubAlbumListListener(PodcastAlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(ArrayContent<PodcastAlbum> data, String message) {
        handleContent(data, message);
    }

    @Override public void onFailure(String message) {
        fragment.loading = false;
        fragment.albumsLoaded = false;
    }

    public void handleContent(ArrayContent<PodcastAlbum> t, String message) {
        // A null body or null content is handled like a failed request.
        if (t == null || t.getContent() == null) {
            onFailure(message);
            return;
        }
        if (fragment.isAdded()) {
            List<FilterItem> newSections = new ArrayList<>();
            newSections.addAll(fragment.filterItems);
            for (PodcastAlbum member : t.getContent()) {
                FilterItem filterItem = new FilterItem(member.getName(), -1);
                // Stores the album id in minValue and the album type in maxValue, where
                // AlbumListListener stores only the id.
                filterItem.minValue = (int) member.getId();
                filterItem.maxValue = member.getAlbumType();
                // Inserting at size() - 3 keeps the three trailing entries last. For example, 4
                // copied entries and two albums use indexes 1 then 2.
                newSections.add(newSections.size() - 3, filterItem);
            }
            fragment.visibleFilters = newSections;
            fragment.adapter.notifyDataSetChanged();
            fragment.loading = false;
            fragment.albumsLoaded = true;
        }
    }
}
