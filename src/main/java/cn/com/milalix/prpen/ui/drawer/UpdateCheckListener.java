/*
 * Handles the update-check response. Every path dismisses the progress view started by
 * checkUpdate, then either opens the update screen or shows a toast.
 */
package cn.com.milalix.prpen.ui.drawer;

import cn.com.milalix.prpen.beans.UpdateInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.ui.activitys.UpdateActivity;
import cn.com.milalix.prpen.util.ToastUtils;

class UpdateCheckListener extends ResponseListener {
    final LeftDrawerFragment fragment;

    UpdateCheckListener(LeftDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String msg) {
        fragment.dismissProgressView();
        ToastUtils.show(fragment.getActivity(), msg);
    }

    @Override
    public void onSuccess(Object obj, String msg) {
        // The response object must be an UpdateInfo or null; any other type makes this cast throw.
        handleUpdateInfo((UpdateInfo) obj, msg);
    }

    public void handleUpdateInfo(UpdateInfo info, String msg) {
        fragment.dismissProgressView();
        if (info != null) {
            // Only a hasNew value of exactly 1 opens the update screen; any other value shows the
            // already-latest toast.
            if (info.getHasNew() == 1) {
                UpdateActivity.start2(fragment.getActivity(), info);
            } else {
                ToastUtils.show(fragment.getActivity(), "当前版本已是最新版本");
            }
        } else {
            // A null payload falls back to showing the server's message.
            ToastUtils.show(fragment.getActivity(), msg);
        }
    }
}
