/*
 * Handles the add-baby request for BabyAddActivity. A non-null BabyInfo shows a tip, sets result
 * code 1002 for the calling screen and finishes the activity. A failure shows the server message.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class BabyAddListener extends ResponseListener {
    final BabyAddActivity activity;

    BabyAddListener(BabyAddActivity activity) {
        this.activity = activity;
    }

    public void handleBabyAdded(BabyInfo babyInfo, String msg) {
        activity.dismissProgressView();
        // A success with a null BabyInfo only closes the progress view: the screen stays open,
        // with no tip and no result set.
        if (null != babyInfo) {
            activity.showTip("添加宝宝信息成功");
            activity.setResult(1002);
            activity.finish();
        }
    }

    @Override public void onFailure(String msg) {
        activity.dismissProgressView();
        activity.showTip(msg);
    }

    @Override public void onSuccess(Object o, String msg) {
        handleBabyAdded((BabyInfo)o, msg);
    }
}
