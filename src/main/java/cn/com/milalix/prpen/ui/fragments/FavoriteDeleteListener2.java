/*
 * Dialog button listener that asks the MyFavoriteFragment to clear its favorites, whichever button
 * index it receives.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.content.DialogInterface;

class FavoriteDeleteListener2 implements DialogInterface.OnClickListener {
    final MyFavoriteFragment fragment;
    FavoriteDeleteListener2(MyFavoriteFragment f) {
        this.fragment = f;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.clearFavorites();
    }
}
