/*
 * After the login check passes, logs a support trace event for the current detail and toggles
 * favorite or praise on the tapped view, which must be a TextView.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;
import android.widget.TextView;

import cn.com.milalix.prpen.click.LoginRequiredClickListener;

class DetailSupportClickListener extends LoginRequiredClickListener {
  final DetailAdapter owner;

  DetailSupportClickListener(DetailAdapter owner) {
    this.owner = owner;
  }

  @Override public void onAuthorizedClick(View p) {
    owner.activity.doEventTrace("detail_record_support", "点赞资源: " + owner.activity.getTraceMsg(owner.activity.detail.getName()));
    owner.toggleFavoriteOrPraise((TextView) p);
  }
}
