/*
 * Confirms the birthday dialog of BabyEditActivity. It passes the date text shown in the dialog to
 * onBirthSet, then cancels the dialog.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;
import android.widget.TextView;

import cn.com.milalix.prpen.click.LoginRequiredClickListener;
import cn.com.milalix.prpen.widget.AnimatedDialog;

class BabyEditDialogClickListener extends LoginRequiredClickListener {
    final BabyEditActivity activity;
    final TextView view;
    final AnimatedDialog dialog;

    BabyEditDialogClickListener(BabyEditActivity activity, TextView view, AnimatedDialog dialog) {
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onAuthorizedClick(View view) {
        // this.view is the dialog's date TextView, not the clicked view; the method parameter
        // shadows that field.
        activity.onBirthSet(this.view.getText().toString());
        dialog.cancel();
    }
}
