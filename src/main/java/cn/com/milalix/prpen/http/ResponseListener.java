/*
 * Turns the library's Listener callbacks for a wrapped Response into two simpler ones that
 * subclasses implement: onSuccess gets the payload and description, and onFailure gets a message.
 * Transport errors become text through ErrorUtils, keyed by the error type. Two hooks for reading
 * and writing a local cache default to an empty string and false.
 */
package cn.com.milalix.prpen.http;

import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.Listener;
import io.teldalio.common.http.volley.ErrorUtils;
import io.teldalio.common.json.Response;

public abstract class ResponseListener<T> implements Listener<Response<T>> {

    public abstract void onSuccess(T data, String msg);
    public abstract void onFailure(String msg);

    @Override
    public void onResponse(Response<T> response) {
        if (response != null) {
            // A code of 0 counts as success; any other code goes to onFailure with the server's
            // description.
            if (response.getCode() == 0) {
                onSuccess(response.getPayload(), response.getDescription());
            } else {
                onFailure(response.getDescription());
            }
        } else {
            // A null response gets a fixed message instead of a server description.
            onFailure("获取数据失败");
        }
    }

    @Override
    public void onErrorResponse(InvocationError error) {
        if (error != null) {
            onFailure(ErrorUtils.getErrorDescription(error.getErrorType()));
        } else {
            onFailure("未知错误");
        }
    }

    /**
     * 给子类提供处理缓存读取机会
     */
    public String getResultFromLocal() {
        return "";
    }

    /**
     * 给子类提供处理缓存写入机会
     * @return 是否需要再做默认缓存处理
     */
    public boolean setResultToLocal(String result){
        // Returning false here is the default answer to whether the default cache handling should
        // still run.
        return false;
    }
}
