/*
 * Dialog button listener whose click takes no action, leaving the given MyFavoriteFragment and its
 * favorites unchanged.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.content.DialogInterface;

class FavoriteCancelListener implements DialogInterface.OnClickListener {
    final MyFavoriteFragment fragment;
    FavoriteCancelListener(MyFavoriteFragment f) {
        this.fragment = f;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
