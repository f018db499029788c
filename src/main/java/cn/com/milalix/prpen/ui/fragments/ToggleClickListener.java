/*
 * Toggles select mode on CategoryDetailFragment once LoginRequiredClickListener lets the click
 * through. The view's selected state flips, recordLoader enters or leaves select mode, and the
 * list redraws.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import cn.com.milalix.prpen.click.LoginRequiredClickListener;

class ToggleClickListener extends LoginRequiredClickListener {
    final CategoryDetailFragment fragment;

    ToggleClickListener(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthorizedClick(View view) {
        // The new mode is derived from the view's current state, which keeps the view and
        // fragment.selectMode in step.
        fragment.selectMode = !view.isSelected();
        view.setSelected(fragment.selectMode);

        if(fragment.selectMode) {
            fragment.recordLoader.enterSelectMode();
        } else {
            fragment.recordLoader.exitSelectMode();
        }
        fragment.notifyDataSetChanged();
    }
}
