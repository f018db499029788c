/*
 * Keeps ResourceManagerFragment's two selection lists in step with resource checkboxes: the
 * checkbox tag carries the TerminalResourceInfo, checking adds it to resources and a new entry
 * with the fragment's terminal id to selectedResources, and unchecking takes them out again.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.widget.CompoundButton;

import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;

import java.util.Iterator;

class ResourceCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final ResourceManagerFragment resourceManagerFragment;

    ResourceCheckedChangeListener(ResourceManagerFragment resourceManagerFragment) {
        this.resourceManagerFragment = resourceManagerFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TerminalResourceInfo info = (TerminalResourceInfo) buttonView.getTag();

        info.setChecked(isChecked);
        if (isChecked) {
            resourceManagerFragment.resources.add(info);
            TerminalResourceInfo resourceInfo = new TerminalResourceInfo(info.getResourceId(),
                    resourceManagerFragment.terminalId, info.getType());
            resourceManagerFragment.selectedResources.add(resourceInfo);
        } else {
            // Removal matches by resource id, not by object, because selectedResources holds newly
            // built entries; every matching entry is dropped, and info is removed from resources
            // once per match.
            Iterator<TerminalResourceInfo> iterator = resourceManagerFragment.selectedResources.iterator();
            while (iterator.hasNext()) {
                TerminalResourceInfo mInfo = iterator.next();
                if (mInfo.getResourceId() == info.getResourceId()) {
                    iterator.remove();
                    resourceManagerFragment.resources.remove(info);
                }
            }
        }
    }
}
