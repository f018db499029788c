/*
 * Bound to the favorite view: this handler logs a trace event with the resource name, then passes
 * the clicked view, cast to TextView, to toggleFavoriteOrPraise.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;
import android.widget.TextView;

import cn.com.milalix.prpen.click.LoginRequiredClickListener;

class SupportClickListener extends LoginRequiredClickListener {
    final DetailAdapter adapter;

    SupportClickListener(DetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAuthorizedClick(View v) {
        adapter.activity.doEventTrace("detail_record_support", "收藏资源: " + adapter.activity.getTraceMsg(adapter.activity.detail.getName()));
        adapter.toggleFavoriteOrPraise((TextView) v);
    }
}
