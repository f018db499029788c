/*
 * Dialog button listener for the user's record list that holds the fragment, but its onClick takes
 * no action.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.DialogInterface;

class MyRecordCancelListener implements DialogInterface.OnClickListener {
    final MyRecordFragment fragment;

    MyRecordCancelListener(MyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
