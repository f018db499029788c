/*
 * Opens the podcast list screen for an album when its label in the resource header is tapped. It
 * passes the album id, a podcast flag, the album type and the album name as the title through a
 * Bundle to ContainerActivity.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.play.PodcastAlbum;

class AlbumClickListener implements View.OnClickListener {
    final DetailAdapter adapter;
    final PodcastAlbum album;
    AlbumClickListener(DetailAdapter adapter, PodcastAlbum album) {
        this.adapter = adapter;
        this.album = album;
    }
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("resource_classify_category_code", (int)album.getId());
        bundle.putBoolean("is_podcast_ablum", true);
        bundle.putInt("resource_classify_podcast_type", album.getAlbumType());
        bundle.putString("extra_title", album.getName());
        // The adapter's activity is the Context that starts the container screen.
        ContainerActivity.startContainer(adapter.activity, "action_list_podcast", bundle);
    }
}
