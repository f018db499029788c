/*
 * Opens the podcast list screen for the publisher's id, with the display name as the title. Unlike
 * the album handler, it sets no podcast flag or album type.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.os.Bundle;
import android.view.View;

class PublisherClickListener implements View.OnClickListener {
    final DetailAdapter adapter;
    final int publisherId;
    final String publisherName;

    PublisherClickListener(DetailAdapter adapter, int id, String name) {
        this.adapter = adapter;
        this.publisherId = id;
        this.publisherName = name;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("resource_classify_category_code", publisherId);
        bundle.putString("extra_title", publisherName);
        ContainerActivity.startContainer(adapter.activity, "action_list_podcast", bundle);
    }
}
