/*
 * Applies a download progress report to DownloadTaskFragment. Status 6 updates size, downloaded
 * size and status on matching rows in place. Status 1 sets AppState flag 3 and reloads the whole
 * list, and other statuses are ignored.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.util.Log;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.DownloadInfo;
import cn.com.milalix.prpen.beans.DownloadProgress;
import cn.com.milalix.prpen.http.ResponseListener;

class DownloadProgressListener extends ResponseListener<DownloadProgress> {
    final DownloadTaskFragment fragment;

    DownloadProgressListener(DownloadTaskFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSuccess(DownloadProgress data, String desc) {
        onProgress(data, desc);
    }

    void onProgress(DownloadProgress progress, String desc) {
        switch (progress.getStatus()) {
            case 6:
                Log.d("DownloadTaskFragment", progress.getResourceId() + " 下载中");
                // The loop does not stop at the first hit, so every row whose resource id and oid
                // both match is updated, with a list refresh for each match.
                for (int i = 0; i < fragment.downloads.size(); i++){
                    DownloadInfo info = fragment.downloads.get(i);
                    if (info.getResourceId() == progress.getResourceId() &&
                            info.getOid() == progress.getOid()){
                        info.setDownloadedSize(progress.getDownloadedSize());
                        info.setSize(progress.getSize());
                        info.setStatus(progress.getStatus());
                        fragment.notifyDataSetChanged();
                    }
                }
                break;
            case 1:
                Log.d("DownloadTaskFragment", progress.getResourceId() + " 下载完成，刷新列表");
                // The reload replaces the rows, so a finished task's row is not patched in place
                // as in the status 6 case.
                AppState.getInstance().setState(3, true);
                fragment.onRefresh();
                break;
        }
    }

    @Override
    public void onFailure(String error) {
        fragment.showTip(error);
    }
}
