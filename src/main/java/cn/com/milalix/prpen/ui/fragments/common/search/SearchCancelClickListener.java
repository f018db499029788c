/*
 * Closes the SearchBarFragment's host activity on click, and skips the call when the fragment has
 * no activity.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

class SearchCancelClickListener implements View.OnClickListener {
    final SearchBarFragment owner;

    SearchCancelClickListener(SearchBarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.getActivity() != null) {
            owner.getActivity().finish();
        }
    }
}
