/*
 * Click listener for the dialog's positive button that passes the dialog and BUTTON_POSITIVE to
 * the builder's positive listener, read at click time.
 */
package cn.com.milalix.prpen.widget;

import android.content.DialogInterface;
import android.view.View;

class PositiveButtonListener implements View.OnClickListener {
    final CustomDialogBuilder builder;
    final ThemeDialog dialog;

    PositiveButtonListener(CustomDialogBuilder builder, ThemeDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
