/*
 * Reports the result of submitting a download to terminals. The progress view is dismissed first
 * on both the response and the error path, then a string-resource tip reports success or failure.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;

import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.Listener;
import io.teldalio.common.json.Response;

import java.util.List;

class ResourceDownloadListener implements Listener<Response<List<TerminalResourceInfo>>> {
    final ResourceDownloadActivity activity;

    ResourceDownloadListener(ResourceDownloadActivity resourceDownloadActivity) {
        this.activity = resourceDownloadActivity;
    }

    public void onResponse(Response<List<TerminalResourceInfo>> response) {
        String message;
        this.activity.dismissProgressView();
        ResourceDownloadActivity resourceDownloadActivity = this.activity;
        // Because this implements Listener directly, it checks the response envelope itself. A
        // null response, or any code other than 0 (for example 1), counts as failure.
        if (response == null || response.getCode() != 0) {
            message = this.activity.getString(R.string.download_failure);
        } else {
            message = this.activity.getString(R.string.download_success);
        }
        resourceDownloadActivity.showTip(message);
    }

    /**
     * A transport error shows the description of the error's type, not the error's own message.
     */
    public void onErrorResponse(InvocationError invocationError) {
        this.activity.dismissProgressView();
        this.activity.showTip(invocationError.getErrorType().description);
    }
}
