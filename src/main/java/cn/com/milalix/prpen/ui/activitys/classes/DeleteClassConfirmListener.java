/*
 * Confirm button of the delete-class dialog: it closes the dialog, shows the progress view, and
 * requests deletion of the current class by its id as a string, with DeleteClassCallback handling
 * the result.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.content.DialogInterface;

import cn.com.milalix.prpen.http.biz.ClassesManager;

class DeleteClassConfirmListener implements DialogInterface.OnClickListener {
    final ClassesDetailActivity activity;

    DeleteClassConfirmListener(ClassesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showProgressView();
        ClassesManager.deleteClass(String.valueOf(activity.classInfo.getId()), new DeleteClassCallback(this));
    }
}
