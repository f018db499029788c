/*
 * Handles one page of the user's records. Page 0 replaces the fragment's list; any later page is
 * appended, the server total is compared to decide whether loading should stop, and only the new
 * range is announced to the adapter.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class MyRecordLoadListener extends ResponseListener {

    final MyRecordFragment fragment;

    final int page;


    MyRecordLoadListener(MyRecordFragment fragment,int page) {
        this.fragment = fragment;
        this.page=page;
    }

    @Override
    public void onFailure(String msg) {
        fragment.setComplete();
    }

    @Override
    public void onSuccess(Object result, String msg) {
        onRecordsLoaded((ArrayContent<RecordInfo>) result, msg);
    }

    public void onRecordsLoaded(ArrayContent<RecordInfo> apps, String msg) {
        fragment.setComplete();
        // A null reply, null content or an empty page changes nothing beyond setComplete.
        final boolean refresh = page==0;
        if (apps != null) {
            List<RecordInfo> infos = apps.getContent();
            if (infos != null && infos.size() > 0) {
                if(refresh){
                    fragment.records = infos;
                    fragment.notifyDataSetChanged();
                }else{
                    if (fragment.records != null) {
                        int oldLength = fragment.getCount();
                        fragment.records.addAll(infos);

                        // Example: getCount was 20 and ten records arrive; if getCount now reports
                        // 30 and total is 30, all is marked loaded, then rows 20 to 29 are
                        // announced as inserted.
                        long total=apps.getTotal();
                        if(total==fragment.getCount()){
                            fragment.setHasLoadedAll();
                        }

                        fragment.notifyItemRangeInserted(oldLength, infos.size());

                    }
                }
            }
        }
    }
}
