/*
 * Handles the version-check reply on the About screen. It dismisses progress first, then opens
 * UpdateActivity when a newer version is reported, or otherwise tells the user.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.beans.UpdateInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.util.ToastUtils;

class UpdateCheckListener extends ResponseListener<UpdateInfo> {
    final AboutActivity activity;


    UpdateCheckListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    public void onUpdateChecked(UpdateInfo updateInfo, String str) {
        this.activity.dismissProgressView();
        // A null result shows the reply's message. Only getHasNew equal to 1 counts as an update,
        // so 0 and 2 both lead to the up-to-date toast.
        if (updateInfo == null) {
            ToastUtils.show(this.activity, str);
        } else if (updateInfo.getHasNew() == 1) {
            UpdateActivity.start2(this.activity, updateInfo);
        } else {
            ToastUtils.show(this.activity, "当前版本已是最新版本");
        }
    }

    public void onFailure(String str) {
        this.activity.dismissProgressView();
        ToastUtils.show(this.activity, str);
    }

    public void onSuccess(UpdateInfo updateInfo, String str) {
        onUpdateChecked(updateInfo, str);
    }
}
