/*
 * Runs the search in SearchBarFragment when the header's search control is tapped, with the same
 * empty-input checks as a refresh.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchBarFragment owner;

    SearchClickListener(SearchBarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.submitSearch();
    }
}
