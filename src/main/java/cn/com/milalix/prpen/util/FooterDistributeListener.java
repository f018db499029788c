/*
 * Distribute button in the footer. It turns the currently checked items into id-and-name entries
 * in replaceData, then either opens the distribute page or starts choosing a class.
 */
package cn.com.milalix.prpen.util;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.click.LoginRequiredClickListener;
import cn.com.milalix.prpen.beans.record.RecordNoteDistributeData;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

import java.util.List;

class FooterDistributeListener extends LoginRequiredClickListener {
    final RecordDistributor owner;

    FooterDistributeListener(RecordDistributor owner) {
        this.owner = owner;
    }

    @Override
    public void onAuthorizedClick(View v) {
        // replaceData is rebuilt on each click so that it matches the current checks. Its order
        // follows the data source, and that order later decides which note gets which resource.
        owner.replaceData.clear();
        List datas = owner.dataSource.getItems();

        for (Object d : datas) {
            if (RecordDistributor.isItemCheckedOf(owner, d)) {
                owner.replaceData.add(new RecordNoteDistributeData(RecordDistributor.getItemIdOf(owner, d), owner.getItemName(d)));
            }
        }
        if (owner.replaceData.isEmpty()) {
            owner.fragment.showTip("您还没有选择音频哦");
        } else {
            if (owner.distributeMode) {
                Bundle bundle = new Bundle();
                // Uses the same key that readArguments reads, so the chosen resources go along to
                // the next page.
                bundle.putSerializable("bundle_replace_data", owner.replaceData);
                ContainerActivity.startContainer(owner.fragment.getActivity(), "action_distribute_resource_to_record", bundle);

            } else {
                // Outside distribute mode the binding starts here, beginning with the choice of
                // class scope.
                RecordDistributor.showClassPickerOf(owner, owner.startId);
            }
        }
    }
}
