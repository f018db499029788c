/*
 * Handler for the footer's select-all box. After the click has toggled the box, a checked box
 * checks every item and an unchecked box clears them all.
 */
package cn.com.milalix.prpen.util;

import android.view.View;

class SelectAllListener implements View.OnClickListener {
    final RecordDistributor owner;

    SelectAllListener(RecordDistributor owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.selectAllBox.isChecked()) {
            owner.selectAll();
        } else {
            owner.deselectAll();
        }
    }
}
