/*
 * Handles the buy button in the detail header: it records a trace event with the resource name,
 * then opens the detail's buy link or shows a tip.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;
import android.webkit.URLUtil;

class BuyClickListener implements View.OnClickListener {
    final DetailAdapter adapter;

    BuyClickListener(DetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.doEventTrace("detail_record_buy", "购买资源: " + adapter.activity.getTraceMsg(adapter.activity.detail.getName()));
        // The link is read from detail at click time, not at bind time, so it is checked again
        // here.
        if (URLUtil.isValidUrl(adapter.activity.detail.getBuyLink())) {
            adapter.activity.openUrl(adapter.activity.detail.getBuyLink());
        } else {
            adapter.activity.showTip("暂时缺货，请尝试其他商品");
        }
    }
}
