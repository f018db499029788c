/*
 * Opens the detail screen for one record when its view is tapped, passing the record id and 0 as
 * the third argument.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;

final class ContextRecordClickListener implements View.OnClickListener {

    final Context context;
    final RecordInfo record;

    ContextRecordClickListener(Context context, RecordInfo record) {
        this.context = context;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the stored Context to be an Activity; any other Context throws
        // ClassCastException here.
        DetailActivity.startRecordDetail((Activity) context, record.getId(), 0);
    }
}
