/*
 * Static request wrappers for sending resources to a terminal. Each method gives Client a response
 * Type, the caller's listener, an endpoint template and the values to fill it, then returns the
 * Cancelable that Client hands back. Three methods POST a body: a list to start downloads, and a
 * single resource to either the cancel or the first-download endpoint. Two methods GET the
 * terminal's download list and the progress of one download. No state is kept beyond the immutable
 * Type constants, so the methods can be called in any order.
 */
package cn.com.milalix.prpen.http.biz;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.DownloadInfo;
import cn.com.milalix.prpen.beans.DownloadProgress;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.Client;

import io.teldalio.common.Cancelable;
import io.teldalio.common.http.Listener;
import io.teldalio.common.json.Response;
import io.teldalio.common.json.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DownloadManager {

    /**
     * Each Type must match the generic argument of the listener passed alongside it. The empty
     * braces create an anonymous TypeToken subclass, which keeps the full generic type at runtime
     * despite erasure.
     */
    private static final Type TYPE_DOWNLOAD_TERMINAL_RESOURCE =
    new TypeToken<Response<List<TerminalResourceInfo>>>() {}.getType();

    private static final Type TYPE_CANCEL_DOWNLOAD_TERMINAL_RESOURCE =
    new TypeToken<Response<TerminalResourceInfo>>() {}.getType();

    /**
     * Has the same shape as the cancel Type, because both endpoints answer with a single
     * TerminalResourceInfo.
     */
    private static final Type TYPE_FIRST_DOWNLOAD_TERMINAL_RESOURCE =
    new TypeToken<Response<TerminalResourceInfo>>() {}.getType();

    /**
     * Wraps the listing in ArrayContent rather than a bare List, unlike the batch download
     * response.
     */
    private static final Type TYPE_TERMINAL_DOWNLOAD_LIST =
    new TypeToken<Response<ArrayContent<DownloadInfo>>>() {}.getType();

    private static final Type TYPE_TERMINAL_DOWNLOAD_PROGRESS =
    new TypeToken<Response<DownloadProgress>>() {}.getType();

    public static Cancelable cancelDownloadToTerminal(
                                                      Listener<Response<TerminalResourceInfo>> listener,
                                                      TerminalResourceInfo tri) {
        return Client.post(TYPE_CANCEL_DOWNLOAD_TERMINAL_RESOURCE,
                   listener, "api/terminal/cancel/download", tri);
    }

    /**
     * Sends the whole list as one request body, and the reply is a list too. Cancel and
     * first-download instead take and return a single entry.
     */
    public static Cancelable downloadResourceToTerminal(
                                                        Listener<Response<List<TerminalResourceInfo>>> listener,
                                                        List<TerminalResourceInfo> requests) {
        return Client.post(TYPE_DOWNLOAD_TERMINAL_RESOURCE,
                   listener, "api/terminal/control/download", requests);
    }

    public static Cancelable fetchDownloadProgress(
                                                   Listener<Response<DownloadProgress>> listener,
                                                   long terminalSnid,
                                                   long resourceId,
                                                   int resourceType,
                                                   long oid) {
        // The four values fill {{id}}, {{rid}}, {{type}} and {{oid}} in that order, so
        // terminalSnid goes into the path and the other three into the query.
        return Client.get(TYPE_TERMINAL_DOWNLOAD_PROGRESS, listener,
                   "api/terminal/{{id}}/progress/download?resourceId={{rid}}&type={{type}}&oid={{oid}}",
                   terminalSnid, resourceId, resourceType, oid);
    }

    public static Cancelable fetchDownloadResourceList(
                                                       Listener<Response<ArrayContent<DownloadInfo>>> listener,
                                                       long terminalSnid,
                                                       String filter,
                                                       int from,
                                                       int max) {
        // terminalSnid fills the path; filter, from and max fill the query placeholders in that
        // order and are passed unchanged.
        return Client.get(TYPE_TERMINAL_DOWNLOAD_LIST,
                   listener,
                   "api/terminal/{{id}}/resource/download?filter={{filter}}&from={{from}}&max={{max}}",
                   terminalSnid, filter, from, max);
    }

    public static Cancelable firstDownloadToTerminal(
                                                     Listener<Response<TerminalResourceInfo>> listener,
                                                     TerminalResourceInfo request) {
        return Client.post(TYPE_FIRST_DOWNLOAD_TERMINAL_RESOURCE, listener,
                   "api/terminal/first/download", request);
    }

}
