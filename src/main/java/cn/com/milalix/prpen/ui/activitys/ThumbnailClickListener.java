/*
 * Opens ImageActivity with the detail's thumbnail URL when the resource header's thumbnail is
 * tapped. The URL is read at click time.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

class ThumbnailClickListener implements View.OnClickListener {
    final DetailAdapter adapter;

    ThumbnailClickListener(DetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ImageActivity.start(adapter.activity, adapter.activity.detail.getThumbnail());
    }
}
