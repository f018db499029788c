/*
 * Maps a progress-aware listener's results to onSuccess or onFailure, in the same way
 * ResponseListener maps them. Start and progress events are accepted and ignored unless a subclass
 * overrides them.
 */
package cn.com.milalix.prpen.http;

import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.http.volley.ErrorUtils;
import io.teldalio.common.json.Response;

public abstract class ResponseProgressListener<T> implements ProgressListener<Response<T>> {

    public abstract void onSuccess(T data, String msg);
    public abstract void onFailure(String msg);

    @Override
    public void onStarted() {

    }

    @Override
    public void onProgress(long l, long l2) {

    }

    @Override
    public void onFinished(Response<T> response) {
        if (response != null) {
            // Success means code 0; other codes report the server's description, and a null
            // response or a null error gets a fixed message.
            if (response.getCode() == 0) {
                onSuccess(response.getPayload(), response.getDescription());
            } else {
                onFailure(response.getDescription());
            }
        } else {
            onFailure("获取数据失败");
        }
    }

    @Override
    public void onError(InvocationError error) {
        if (error != null) {
            onFailure(ErrorUtils.getErrorDescription(error.getErrorType()));
        } else {
            onFailure("未知错误");
        }
    }
}
