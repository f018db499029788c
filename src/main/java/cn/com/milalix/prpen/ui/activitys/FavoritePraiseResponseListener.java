/*
 * Completes the optimistic toggle started by DetailAdapter.toggleFavoriteOrPraise. The label,
 * count and action name are computed before the request and applied only on success.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.widget.TextView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.http.ResponseListener;

class FavoritePraiseResponseListener extends ResponseListener {
    final DetailAdapter adapter;
    final TextView TextView;
    final String text;
    final long counter;
    final String actionName;

    FavoritePraiseResponseListener(DetailAdapter adapter, TextView TextView, String text, long counter, String actionName) {
        this.adapter = adapter;
        this.TextView = TextView;
        this.text = text;
        this.counter = counter;
        this.actionName = actionName;
    }

    @Override
    public void onFailure(String msg) {
        // The selection was flipped before the request, so a failure flips it back.
        TextView.setSelected(!TextView.isSelected());
        adapter.activity.showTip(actionName + "失败");
    }

    @Override
    public void onSuccess(Object object, String msg) {
        TextView.setText(text);
        // The view id picks which counter in detail to update. Any view other than support updates
        // the favorite count.
        if (TextView.getId() == R.id.support) adapter.activity.detail.setPraiseCount(counter);
        else adapter.activity.detail.setFavoriteCount(counter);
        adapter.activity.showTip(actionName + "成功");
    }
}
