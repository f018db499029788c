/*
 * Dialog button handler that calls ResourceManagerFragment.deleteSelected whichever button index
 * is passed; the dialog argument is not read.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.DialogInterface;

class ResourceManagerConfirmListener implements DialogInterface.OnClickListener {

    private final ResourceManagerFragment resourceManagerFragment;

    ResourceManagerConfirmListener(ResourceManagerFragment resourceManagerFragment) {
        this.resourceManagerFragment = resourceManagerFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        resourceManagerFragment.deleteSelected();
    }
}
