/*
 * Click handler for an album row. It opens the action_list_podcast container screen with the
 * album's id, its album type, a podcast-album flag and its name as title.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.play.PodcastInfo;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

/** 专辑点击回调 */
class PodcastAlbumClickListener implements View.OnClickListener {
    /**
     * The fragment is kept only to reach its activity when the click arrives.
     */
    final PlayPodcastFragment fragment;
    final PodcastInfo podcast;

    PodcastAlbumClickListener(PlayPodcastFragment fragment, PodcastInfo podcast) {
        this.fragment = fragment;
        this.podcast = podcast;
    }

    @Override
    public void onClick(View v) {
        Bundle mBundle = new Bundle();
        // The long id is narrowed to int for the category code key.
        mBundle.putInt("resource_classify_category_code", (int) podcast.getId());
        mBundle.putBoolean("is_podcast_ablum", true);
        mBundle.putInt("resource_classify_podcast_type", podcast.getAlbumType());
        mBundle.putString("extra_title", podcast.getName());
        ContainerActivity.startContainer(fragment.getActivity(), "action_list_podcast", mBundle);
    }
}
