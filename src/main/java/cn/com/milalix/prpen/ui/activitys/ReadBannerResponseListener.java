/*
 * Receives the recommendation request result for ReadBannerDetailActivity, dismissing the progress
 * view on either outcome. On success it stores the data on the activity and refreshes the adapter.
 * On failure it shows the message as a tip.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.beans.RecommendInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class ReadBannerResponseListener extends ResponseListener {
  final ReadBannerDetailActivity activity;

  ReadBannerResponseListener(ReadBannerDetailActivity activity) {
    this.activity = activity;
  }

  public void onRecommendLoaded(cn.com.milalix.prpen.beans.RecommendInfo recommendInfo,
      java.lang.String msg) {
    activity.dismissProgressView();
    // The field must be set before notifyDataSetChanged, because the adapter reads it for both the
    // count and the binding.
    activity.recommendInfo = recommendInfo;
    activity.adapter.notifyDataSetChanged();
  }

  @Override public void onFailure(java.lang.String msg) {
    activity.dismissProgressView();
    activity.showTip(msg);
  }

  @Override public void onSuccess(java.lang.Object data,
      java.lang.String msg) {
    // The response data must be a RecommendInfo for this cast to work.
    onRecommendLoaded((RecommendInfo) data,msg);

  }
}
