/*
 * Turns a list of MessageInfo records into the timeline rows of MessageRecordFragment. A first
 * pass picks which record indexes get a date header. A second pass adds a type 6 header row before
 * each of those records and a type 7 message row for every record, then refreshes the list.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.util.SparseArray;

import cn.com.milalix.prpen.beans.MessageInfo;
import cn.com.milalix.prpen.beans.TimeLineMessage;
import cn.com.milalix.prpen.http.ResponseListener;

import java.sql.Timestamp;
import java.util.List;

class MessageRecordListener extends ResponseListener<List<MessageInfo>> {
    final MessageRecordFragment fragment;

    MessageRecordListener(MessageRecordFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSuccess(List<MessageInfo> data, String desc) {
        handleRecords(data, desc);
    }

    void handleRecords(List<MessageInfo> records, String desc) {
        fragment.setComplete();
        // The old rows are cleared, so each response rebuilds the timeline from scratch; records
        // must be non-null because records.size() is called directly.
        fragment.messages.clear();

        // the first record of each date gets a date header
        SparseArray<String> headers = new SparseArray<String>();
        for (int i = 0; i < records.size(); i++) {
            long timestamp = records.get(i).getRecordTime();
            Timestamp ts = new Timestamp(timestamp);
            String date = MessageRecordFragment.dateFormat.format(ts);
            boolean skip = false;
            // This is a linear scan over the headers found so far. For dates A, A, B the map ends
            // as {0: A, 2: B}, since index 1 repeats date A.
            for (int j = 0; j < headers.size(); j++) {
                String key = headers.valueAt(j);
                if (key != null && key.equals(date)) {
                    skip = true;
                    break;
                }
            }
            if (skip) {
                continue;
            }
            headers.put(i, date);
        }
        for (int i = 0; i < records.size(); i++) {
            MessageInfo info = records.get(i);

            if (headers.get(i) != null) {
                TimeLineMessage time = new TimeLineMessage();
                time.setType(6);
                time.setDate(headers.get(i));
                fragment.messages.add(time);
            }
            TimeLineMessage message = new TimeLineMessage();
            Timestamp ts = new Timestamp(info.getRecordTime());
            message.setDate(MessageRecordFragment.timeFormat.format(ts));
            message.setType(7);
            // The row text is the alias followed directly by the description, with no separator
            // between them.
            message.setMessage(info.getAlias() + info.getDescpt());
            fragment.messages.add(message);
        }

        fragment.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String error) {
        fragment.setComplete();
        fragment.showTip(error);
    }

}
