/*
 * Static helpers for child records that each pair a relative API path with a Type describing the
 * expected Response envelope and hand both to Client for GET, POST, PUT, DELETE or file upload.
 * Paths that carry a {{id}} placeholder get the child id as a trailing argument to the Client
 * call. Each method returns the Cancelable from Client, so callers can abort the request, and
 * results arrive through the listener passed in.
 */
package cn.com.milalix.prpen.http.biz;

import android.content.Context;

import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.http.Client;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.ResponseProgressListener;

import io.teldalio.common.Cancelable;
import io.teldalio.common.json.Response;
import io.teldalio.common.json.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

public class BabySettingManager {
    /**
     * Each Type records the generic payload type that a response is parsed into: one child, an
     * uploaded file's string result, or a list of children.
     */
    private static final Type TYPE_BABY_SETTING = new TypeToken<Response<BabyInfo>>(){}.getType();
    private static final Type TYPE_BABY_AVATAR_UPLOAD = new TypeToken<Response<String>>(){}.getType();
    private static final Type TYPE_BABY_ADD = new TypeToken<Response<BabyInfo>>(){}.getType();
    private static final Type TYPE_BABY_LIST = new TypeToken<Response<List<BabyInfo>>>(){}.getType();
    /**
     * A raw Response with no payload type, used where only the code and description matter.
     */
    private static final Type TYPE_EMPTY = new TypeToken<Response>() {}.getType();

    /**
     * Nickname, sex and birthday setters share doSetBaby and differ only in the path suffix, so
     * each sends the whole BabyInfo object as the body.
     */
    public static Cancelable doSetBabyNickname(BabyInfo info, long childId, ResponseListener listener) {
        String url = "api/child/{{id}}/name";
        return doSetBaby(info, childId, url, listener);
    }

    public static Cancelable doSetBabySex(BabyInfo info, long childId, ResponseListener listener) {
        String url = "api/child/{{id}}/sex";
        return doSetBaby(info, childId, url, listener);
    }

    public static Cancelable doSetBabyBirthday(BabyInfo info, long childId, ResponseListener listener) {
        String url = "api/child/{{id}}/birth";
        return doSetBaby(info, childId, url, listener);
    }

    public static Cancelable doSetBabyAvatar(Context context, File file, long childId,
                                             ResponseProgressListener<String> listener) {
        String url = "api/child/{{id}}/avatar";
        // Sends the file under the form field "file", with childId as the trailing value for the
        // {{id}} path placeholder.
        return Client.upload(context, TYPE_BABY_AVATAR_UPLOAD, url, "file", file, listener, childId);
    }

    public static Cancelable uploadBabyAvatar(Context context, File file,
                                              ResponseProgressListener<String> listener) {
        String url = "api/upload/avatar";
        // Same upload as doSetBabyAvatar, but with no child id and a path without a placeholder.
        return Client.upload(context, TYPE_BABY_AVATAR_UPLOAD, url, "file", file, listener);
    }

    public static Cancelable doSetBaby(BabyInfo info, long childId, String url, ResponseListener listener) {
        // A PUT whose response is parsed as one BabyInfo, with childId passed after the body for
        // the {{id}} placeholder.
        return Client.put(TYPE_BABY_SETTING, listener, url, info, childId);
    }


    //////////////////////////////////////////////////////////////////////////
    /*
    基本设置
     */
    /**
     * 添加宝贝
     * @param child 宝贝信息
     * @param childListener 处理结果回调
     */
    public static Cancelable addBabyInfo(ResponseListener<BabyInfo> childListener, BabyInfo child) {
        String url = "api/child";
        // A POST of the new child; the response is parsed as the created BabyInfo.
        return Client.post(TYPE_BABY_ADD, childListener, url, child);
    }


    public static Cancelable doBabysRequest(ResponseListener<List<BabyInfo>> listener) {
        String url = "api/user/child";
        // A GET with no arguments that returns the list of children tied to the current user.
        return Client.get(TYPE_BABY_LIST, listener, url);
    }

    /**
     * 移除宝贝
     */
    public static Cancelable doDeleteBaby(ResponseListener listener, long id) {
        String url = "api/child/{{id}}";
        // A DELETE that expects an empty payload; id fills the {{id}} placeholder.
        return Client.delete(TYPE_EMPTY, listener, url, id);
    }
}
