/*
 * Positive-button handler for the clear-cache prompt. It passes the absolute path of the directory
 * that was measured for the prompt to the fragment, which starts the background deletion.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.content.DialogInterface;

import java.io.File;

class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    final LeftDrawerFragment fragment;
    final File file;

    ClearCacheConfirmListener(LeftDrawerFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        fragment.clearCache(file.getAbsolutePath());
    }
}
