/*
 * Click handler for a podcaster row. It opens the action_list_podcast container screen with the
 * podcaster's id, narrowed to int, as category code and its name as title. Unlike the album
 * handler, it sends no album flag or type.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.play.PodcastInfo;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

/** 主播点击回调 */
class PodcastClickListener implements View.OnClickListener {
    final PlayPodcastFragment fragment;
    final PodcastInfo podcast;

    PodcastClickListener(PlayPodcastFragment fragment, PodcastInfo podcast) {
        this.fragment = fragment;
        this.podcast = podcast;
    }

    @Override
    public void onClick(View v) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("resource_classify_category_code", (int) podcast.getId());
        mBundle.putString("extra_title", podcast.getName());
        ContainerActivity.startContainer(fragment.getActivity(), "action_list_podcast", mBundle);
    }
}
