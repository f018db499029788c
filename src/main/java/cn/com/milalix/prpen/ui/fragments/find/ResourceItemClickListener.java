/*
 * Opens a detail screen for a resource row's resourceId, chosen by the list fragment's sourceType.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;

class ResourceItemClickListener implements View.OnClickListener {
    final ResourceNote note;
    final ResourceBindListFragment fragment;

    ResourceItemClickListener(ResourceBindListFragment listFragment, ResourceNote note2) {
        fragment = listFragment;
        note = note2;
    }

    @Override
    public void onClick(View v) {
        // 2048 opens the record detail with an extra argument of 1, 4096 opens the resource
        // detail, and any other value does nothing.
        if (fragment.sourceType == 2048)
            DetailActivity.startRecordDetail(fragment.getActivity(), note.getResourceId(), 1);
        else if (fragment.sourceType == 4096)
            DetailActivity.startResourceDetail(fragment.getActivity(), note.getResourceId());
    }
}
