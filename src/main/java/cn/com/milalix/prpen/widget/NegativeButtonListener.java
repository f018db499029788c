/*
 * Click listener for the dialog's negative button that passes the dialog and BUTTON_NEGATIVE to
 * the builder's negative listener, read at click time.
 */
package cn.com.milalix.prpen.widget;

import android.content.DialogInterface;
import android.view.View;

class NegativeButtonListener implements View.OnClickListener {
    final CustomDialogBuilder builder;
    final ThemeDialog dialog;

    NegativeButtonListener(CustomDialogBuilder builder, ThemeDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
