/*
 * Two one-shot API calls, feedback submission and the update check. Each passes a response Type to
 * Client and returns Client's Cancelable.
 */
package cn.com.milalix.prpen.http.biz;

import cn.com.milalix.prpen.beans.FeedbackInfo;
import cn.com.milalix.prpen.beans.UpdateInfo;
import cn.com.milalix.prpen.http.Client;
import cn.com.milalix.prpen.http.ResponseListener;

import io.teldalio.common.Cancelable;
import io.teldalio.common.json.Response;
import io.teldalio.common.json.TypeToken;

import java.lang.reflect.Type;

public class OtherManager {

    /**
     * A raw Response with no payload type, for calls where only the outcome matters, such as
     * feedback.
     */
    private static final Type TYPE_EMPTY = new TypeToken<Response>() {}.getType();

    private static final Type TYPE_UPDATE = new TypeToken<Response<UpdateInfo>>() {}.getType();

    public static Cancelable addFeedback(ResponseListener listener, FeedbackInfo request) {
        return Client.post(TYPE_EMPTY, listener, "api/feedback", request);
    }

    public static Cancelable checkUpdate(ResponseListener<UpdateInfo> listener, int type, String version) {
        // type and version fill {{type}} and {{nowver}} in that order.
        return Client.get(TYPE_UPDATE, listener, "api/software/compare?type={{type}}&nowver={{nowver}}", type, version);
    }

}
