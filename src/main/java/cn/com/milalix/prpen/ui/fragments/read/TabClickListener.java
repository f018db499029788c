/*
 * Forwards header tab clicks to ReadRecommendFragment.onTabSelected, which reads the clicked
 * view's tag as the ranking type.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final ReadRecommendFragment fragment;

    TabClickListener(ReadRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onTabSelected(v);
    }
}
