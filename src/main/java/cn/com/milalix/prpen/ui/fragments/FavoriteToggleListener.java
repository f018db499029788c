/*
 * Completes a praise or favorite toggle on ResourceDetailFragment. Success writes the new label
 * text and the matching count; failure inverts the label's selected state. The tip is the stored
 * name followed by a fixed success or failure suffix.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.widget.TextView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.http.ResponseListener;

class FavoriteToggleListener extends ResponseListener {
    final ResourceDetailFragment fragment;
    final TextView label;
    final String successText;
    final long count;
    final String name;

    FavoriteToggleListener(ResourceDetailFragment fragment, TextView label, String successText, long count, String name) {
        this.fragment = fragment;
        this.label = label;
        this.successText = successText;
        this.count = count;
        this.name = name;
    }

    @Override
    public void onFailure(String message) {
        // Inverting restores the earlier state only if the caller flipped it before sending the
        // request.
        label.setSelected(!label.isSelected());
        fragment.showTip(name + "失败");
    }

    @Override
    public void onSuccess(Object result, String message) {
        label.setText(successText);
        // A label with id viewPraise updates the praise count; any other label updates the
        // favorite count. Either way the count is the value fixed at construction.
        if (label.getId() == R.id.viewPraise) fragment.resourceInfo.setPraiseCount(count);
        else fragment.resourceInfo.setFavoriteCount(count);
        fragment.showTip(name + "成功");
    }
}
