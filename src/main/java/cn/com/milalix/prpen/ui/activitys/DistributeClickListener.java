/*
 * Opens the distribute-to-record screen with a one-element list holding the chosen id and name.
 * The list is put into the Bundle as a Serializable ArrayList.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordNoteDistributeData;

import java.util.ArrayList;

class DistributeClickListener implements View.OnClickListener {
    final DetailAdapter adapter;
    final String recordId;
    final String recordName;

    DistributeClickListener(DetailAdapter adapter, String id, String name) {
        this.adapter = adapter;
        this.recordId = id;
        this.recordName = name;
    }

    @Override
    public void onClick(View v) {
        final Bundle bundle = new Bundle();
        ArrayList<RecordNoteDistributeData> datas = new ArrayList<>();
        // parseInt throws NumberFormatException for text that is not a decimal int.
        // bindDetailHeader builds this id by concatenating a number onto an empty string.
        datas.add(new RecordNoteDistributeData(Integer.parseInt(recordId), recordName));
        bundle.putSerializable("bundle_replace_data", datas);
        ContainerActivity.startContainer(adapter.activity, "action_distribute_resource_to_record", bundle);
    }
}
