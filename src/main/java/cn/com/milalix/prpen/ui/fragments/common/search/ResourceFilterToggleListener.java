/*
 * Flips ResourceSearchFragment between two search libraries when a header control is tapped. It
 * relabels the header's other view and reruns the search if a keyword is present.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

class ResourceFilterToggleListener implements View.OnClickListener {
    final ResourceSearchFragment owner;
    final ResourceSearchFragment$ItemHeaderViewHolder holder;
    final SpannableString label;

    ResourceFilterToggleListener(ResourceSearchFragment owner, ResourceSearchFragment$ItemHeaderViewHolder holder, SpannableString label) {
        this.owner = owner;
        this.holder = holder;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        args.putString("search_filter", owner.getKeyword());

        // Request type 2 selects searchType 1 and request type 1 selects searchType 2. Any other
        // request type leaves keyword2 and searchType unchanged, but the label below is still set.
        if (owner.getRequestType() == 2) {
            owner.keyword2 = "播放库";
            owner.searchType = 1;
        } else if (owner.getRequestType() == 1) {
            owner.keyword2 = "点读库";
            owner.searchType = 2;
        }

        holder.other.setText(label);

        // With an empty keyword no request is sent, so the tap only changes the selection that the
        // next search will use.
        if (!TextUtils.isEmpty(owner.getKeyword())) {
            owner.submitSearch();
        }
    }
}
