/*
 * Builds the terminal-side HTTP requests: each static method pairs one endpoint path with a
 * prebuilt response Type and hands both, plus the caller's listener and arguments, to Client.
 * Client.get, post or put is chosen per call, and the Cancelable it returns is passed straight
 * back so the caller can cancel the request. Path templates carry {{...}} placeholders, and the
 * trailing arguments line up with them in order. The class holds no mutable state, and the calls
 * have no required order.
 */
package cn.com.milalix.prpen.http.biz;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.FirmInfo;
import cn.com.milalix.prpen.beans.MessageInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalUsageInfo;
import cn.com.milalix.prpen.http.Client;
import cn.com.milalix.prpen.http.ResponseListener;

import io.teldalio.common.Cancelable;
import io.teldalio.common.http.Listener;
import io.teldalio.common.json.Response;
import io.teldalio.common.json.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 类说明：终端相关HTTP接口调用<br/>
 *
 */
public class TerminalManager {

    /**
     * Each Type comes from an anonymous TypeToken subclass, which keeps the full generic argument
     * that erasure would otherwise drop, so the response parser can be told the exact payload
     * type. Several constants describe the same type under different names, for example this one
     * and TYPE_TERMINAL_INFO.
     */
    private static final Type TYPE_TERMINAL_BIND = new TypeToken<Response<TerminalInfo>>() {}.getType();
    /**
     * A raw Response with no payload type; every call that only needs success or failure, not a
     * body, uses it.
     */
    private static final Type TYPE_EMPTY = new TypeToken<Response>() {}.getType();
    private static final Type TYPE_TERMINAL_LIST = new TypeToken<Response<List<TerminalInfo>>>() {}.getType();
    private static final Type TYPE_TERMINAL_INFO = new TypeToken<Response<TerminalInfo>>() {}.getType();
    /**
     * Paged results come wrapped in ArrayContent, while TYPE_TERMINAL_RESOURCE below is a bare
     * List.
     */
    private static final Type TYPE_TERMINAL_RESOURCE_LIST = new TypeToken<Response<ArrayContent<TerminalResourceInfo>>>() {}.getType();
    private static final Type TYPE_TERMINAL_PLAYLIST = new TypeToken<Response<ArrayContent<TerminalResourceInfo>>>() {}.getType();
    private static final Type TYPE_TERMINAL_PLAYER_STATUS = new TypeToken<Response<TerminalResourceInfo>>() {}.getType();
    private static final Type TYPE_TERMINAL_RESOURCE = new TypeToken<Response<List<TerminalResourceInfo>>>() {}.getType();
    private static final Type TYPE_TERMINAL_USAGE = new TypeToken<Response<TerminalUsageInfo>>() {}.getType();
    private static final Type TYPE_TERMINAL_CONTROL_PLAY = new TypeToken<Response>() {}.getType();
    private static final Type TYPE_TERMINAL_ADD_TO_PLAYLIST = new TypeToken<Response>() {}.getType();
    private static final Type TYPE_TERMINAL_PLAYLIST_PLAY = new TypeToken<Response>() {}.getType();
    private static final Type TYPE_TERMINAL_CONFIG_CHECK = new TypeToken<Response<ArrayList<TerminalInfo>>>() {}.getType();
    /**
     * The Wi-Fi status payload is a single Integer.
     */
    private static final Type TYPE_TERMINAL_WIFI_STATUS = new TypeToken<Response<Integer>>() {}.getType();
    private static final Type TYPE_TERMINAL_FIRM = new TypeToken<Response<FirmInfo>>() {}.getType();
    private static final Type TYPE_USER_MESSAGE_NOTICE = new TypeToken<Response<List<MessageInfo>>>(){}.getType();
    /**
     * 获取终端最新使用情况
     *
     * @param listener
     * @param macAddr
     * @param timespan
     * @param more
     * @return
     */
    public static Cancelable fetchTerminalUsage(ResponseListener<TerminalUsageInfo> listener, long macAddr,
            int role, long timespan, int more) {
    	// The arguments fill the template in order: macAddr goes to {{id}}, role to {{type}},
    	// timespan to {{timestamp}} and more to {{more}}, so the parameter names differ from the
    	// query keys.
    	return Client.get(TYPE_TERMINAL_USAGE, listener, "api/terminal/{{id}}/usage?type={{type}}&timestamp={{timestamp}}&more={{more}}", macAddr, role, timespan, more);
    }

    /**
     * 获取终端所有资源列表
     *
     * @param listener
     * @param macAddr
     * @return
     */
    public static Cancelable fetchTerminalResourceList(ResponseListener<ArrayContent<TerminalResourceInfo>> listener,
                                                   long macAddr,int type, int pageIndex, int pageNum) {
        // Paging maps pageIndex to from and pageNum to max; for example, pageIndex 0 and pageNum
        // 20 ask for the first slice of up to 20 resources.
        return Client.get(TYPE_TERMINAL_RESOURCE_LIST, listener,
                "api/terminal/{{id}}/resource?type={{type}}&from={{from}}&max={{max}}", macAddr, type, pageIndex, pageNum);
    }

    /**
     * 终端详细配置
     *
     * @param listener
     * @param mac
     * @return
     */
    public static Cancelable fetchTerminalInfo(Listener<Response<TerminalInfo>> listener, long mac) {
        // Takes a plain Listener of the whole Response rather than a ResponseListener, so the
        // caller gets the wrapper as well as the TerminalInfo.
        return Client.get(TYPE_TERMINAL_INFO, listener, "api/terminal/{{id}}", mac);
    }

    /**
     * 设置终端别名
     *
     * @param listener
     * @param mac
     * @return
     */
    public static Cancelable doSetTerminalAlias(ResponseListener listener, String alias, long mac) {
        // A HashMap accepts a null alias, unlike the Hashtable-based methods further down.
        Map<String, String> params = new HashMap<String, String>();
        params.put("alias", alias);
        return Client.put(TYPE_EMPTY, listener, "api/terminal/{{id}}/alias", params, mac);
    }

    /**
     * 绑定用户
     *
     * @param listener
     * @param alias
     * @param mac
     * @return
     */
    public static Cancelable doBindTerminal(ResponseListener<TerminalInfo> listener, String alias, long mac) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("alias", alias);
        // Uses POST with a body, where the alias setter above uses PUT, and it expects the bound
        // TerminalInfo back.
        return Client.post(TYPE_TERMINAL_BIND, listener, "api/terminal/{{id}}/bind", params, mac);
    }

    /**
     * 删除终端绑定
     *
     * @param listener
     * @param mac
     * @return
     */
    public static Cancelable unbindTerminal(ResponseListener listener, long mac) {
        // Passes null as the body because the terminal is identified only through {{id}} in the
        // path.
        return Client.post(TYPE_EMPTY, listener, "api/terminal/{{id}}/unbind", null, mac);
    }

    /**
     * 请求终端变更情况
     *
     * @param listener
     * @param mac
     * @return
     */
    public static Cancelable doCheckTerminal(ResponseListener<ArrayList<TerminalInfo>> listener, long mac) {
        // The template has only a {{timestamp}} placeholder, and mac is the one value given for
        // it.
        return Client.get(TYPE_TERMINAL_CONFIG_CHECK, listener, "api/terminal/check?offset={{timestamp}}", mac);
    }

    /**
     * 终端远程控制
     * @param listener
     * @param param
     * @return
     */
    public static Cancelable doControlTerminalPlay(ResponseListener listener, TerminalResourceInfo param) {
    	// The TerminalResourceInfo itself is the request body, and the URL has no placeholders.
    	return Client.post(TYPE_TERMINAL_CONTROL_PLAY, listener, "api/terminal/control/play", param);    
    }

    /**
     * 添加到终端播放列表
     *
     * @param listener
     * @return
     */
    public static Cancelable doAddToPlayList(ResponseListener listener, TerminalResourceInfo param) {
    	return Client.post(TYPE_TERMINAL_ADD_TO_PLAYLIST, listener, "api/terminal/playlist/add", param);
    }

    /**
     * 终端播放列表播放请求
     *
     * @param listener
     * @param param
     * @return
     */
    public static Cancelable doPlaylistTerminalPlay(ResponseListener listener, TerminalResourceInfo param) {
    	return Client.post(TYPE_TERMINAL_PLAYLIST_PLAY, listener, "api/terminal/playlist/play", param);
    }

    /**
     * 查询播放器当前播放资料
     * @param listener
     * @param mac
     * @return
     */
    public static Cancelable queryPlayerStatus(ResponseListener<TerminalResourceInfo> listener, long mac) {
        return Client.get(TYPE_TERMINAL_PLAYER_STATUS, listener, "api/terminal/{{id}}/player/playing", mac);
    }

    public static Cancelable doTerminalFirstPlay(ResponseListener listener, TerminalResourceInfo param) {
        // Posts the resource as the body and parses the reply with TYPE_EMPTY, so only success or
        // failure reaches the listener.
        return Client.post(TYPE_EMPTY, listener, "api/terminal/control/player/first", param);
    }

    public static Cancelable controlPlayer(ResponseListener listener, long mac, long resId, String operate) {
        // Hashtable throws NullPointerException on a null value, so a null operate fails here
        // before any request is sent.
        Map<String, Object> params = new Hashtable<>();
        // The mac is boxed as a Long under the key terminalId.
        params.put("terminalId", mac);
        params.put("resourceId", resId);
        params.put("operate", operate);
        return Client.post(TYPE_EMPTY, listener, "api/terminal/control/player", params);
    }

    /**
     * Needs no terminal id; the path is per user.
     */
    public static Cancelable fetchTerminalList(ResponseListener<List<TerminalInfo>> listener){
        return Client.get(TYPE_TERMINAL_LIST, listener, "api/user/terminal");
    }

    /**
     * Parsed with the same ArrayContent type as the paged resource list.
     */
    public static Cancelable fetchTerminalPlayList(ResponseListener<ArrayContent<TerminalResourceInfo>> listener, long id) {
        return Client.get(TYPE_TERMINAL_PLAYLIST, listener, "api/terminal/{{id}}/playlist/query", id);

    }

    public static Cancelable changePlayerPattern(ResponseListener listener, long terminalMac, int mode){
        Map<String, Object> params = new Hashtable<>();
        params.put("terminalId", terminalMac);
        // The cast widens mode to long, so the value is stored as a Long just like terminalId; for
        // example, mode 2 is sent as 2L under the key model.
        params.put("model", (long)mode);
        return Client.post(TYPE_EMPTY, listener, "api/terminal/control/player/model", params);
    }

    public static Cancelable openLongConnection(ResponseListener listener, long terminalMac){
        // Same null body and {{id}} path as closeLongConnection; only the on and off suffix
        // differs.
        return Client.post(TYPE_EMPTY, listener, "api/terminal/{{id}}/link/on", null, terminalMac);
    }

    public static Cancelable closeLongConnection(ResponseListener listener, long terminalMac){
        return Client.post(TYPE_EMPTY, listener, "api/terminal/{{id}}/link/off", null, terminalMac);
    }

    public static Cancelable deleteTerminalResources(Listener<Response<List<TerminalResourceInfo>>> listener, List<TerminalResourceInfo> data) {
        // The whole list is the body, and the reply is parsed as a list of TerminalResourceInfo
        // delivered through a plain Listener.
        return Client.post(TYPE_TERMINAL_RESOURCE, listener, "api/terminal/control/delete", data);
    }

    public static Cancelable deleteTerminalPlayList(ResponseListener listener, TerminalResourceInfo info) {
        return Client.post(TYPE_EMPTY, listener, "api/terminal/control/player/delete", info);
    }
    
    public static Cancelable recoveryDefaultVideo(ResponseListener listener,long mac){
    	// Uses GET even though the path names a delete action, with the mac filling {{id}}.
    	return Client.get(TYPE_EMPTY, listener, "api/terminal/control/delete/boot/{{id}}",mac);
   }

    public static Cancelable upgrade(ResponseListener listener,long terminalMac){
        // The only body entry is terminalId, so Hashtable's null rule cannot trip here.
        Map<String, Object> params = new Hashtable<>();
        params.put("terminalId", terminalMac);
        return Client.post(TYPE_EMPTY, listener, "api/terminal/control/upgrade", params);
    }

    public static Cancelable getUpgradeFirm(ResponseListener<FirmInfo> listener, long terminalMac, String version) {
        // version fills the {{sn}} query value, and terminalMac fills {{id}}.
        return Client.get(TYPE_TERMINAL_FIRM, listener, "api/terminal/{{id}}/firm?sn={{sn}}", terminalMac, version);
    }

    public static Cancelable getTerminalWifiStatus(ResponseListener<Integer> listener, long terminalMac) {
        return Client.get(TYPE_TERMINAL_WIFI_STATUS, listener, "api/terminal/{{id}}/wifi", terminalMac);
    }
    public static Cancelable fetchMessageNotice(ResponseListener<List<MessageInfo>> listener, long userId) {
        // The placeholder is {{userId}} rather than {{id}}, and the reply is a list of
        // MessageInfo.
        return Client.get(TYPE_USER_MESSAGE_NOTICE, listener, "api/useRecord/{{userId}}", userId);
    }
}
