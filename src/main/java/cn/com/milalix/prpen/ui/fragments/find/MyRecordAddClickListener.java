/*
 * Login-gated click on the add control of the user's record list; its authorized click opens the
 * fragment's type dialog.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.click.LoginRequiredClickListener;

class MyRecordAddClickListener extends LoginRequiredClickListener {
    final MyRecordFragment fragment;

    MyRecordAddClickListener(MyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthorizedClick(View v) {
        fragment.showTypeDialog();

    }
}
