/*
 * Dialog button handler for ResourceManagerFragment whose onClick does nothing, so this choice
 * deletes nothing and leaves both selection lists as they are.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.DialogInterface;

class ResourceManagerCancelListener implements DialogInterface.OnClickListener {

    private final ResourceManagerFragment resourceManagerFragment;

    ResourceManagerCancelListener(ResourceManagerFragment resourceManagerFragment) {
        this.resourceManagerFragment = resourceManagerFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
