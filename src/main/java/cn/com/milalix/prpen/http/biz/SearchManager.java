/*
 * Builds search requests for resources, terminal resources and records. Each method lists its
 * arguments in the order of the URL template's placeholders and calls Client.get with a Type
 * constant that fixes how the reply list is parsed, returning the request's Cancelable.
 */
package cn.com.milalix.prpen.http.biz;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.Client;
import cn.com.milalix.prpen.http.ResponseListener;

import io.teldalio.common.Cancelable;
import io.teldalio.common.json.Response;
import io.teldalio.common.json.TypeToken;

import java.lang.reflect.Type;

public class SearchManager {

    // ---------------- TYPE --------------------------------------------------------------------------------------------------

    private static final Type TYPE_SEARCH_RESOURCE = new TypeToken<Response<ArrayContent<ResourceInfo>>>() {
    }.getType();
    private static final Type TYPE_SEARCH_TERMINAL_RESOURCE = new TypeToken<Response<ArrayContent<TerminalResourceInfo>>>() {
    }.getType();
    private static final Type TYPE_RECORD_SEARCH = new TypeToken<Response<ArrayContent<RecordInfo>>>() {
    }.getType();


    // ---------------- API --------------------------------------------------------------------------------------------------

    public static Cancelable doRecordSearch(ResponseListener<ArrayContent<RecordInfo>> listener, String keyword, int start, int count) {
        // keyword comes first because {{filter}} is the first placeholder; start and count then
        // give from and max.
        return Client.get(TYPE_RECORD_SEARCH, listener, "api/resource/record/search?filter={{filter}}&from={{from}}&max={{max}}", keyword, start, count);
    }

    public static Cancelable doSearchMyResource(ResponseListener<ArrayContent<TerminalResourceInfo>> listener, long userId, int typeId, String keyword) {
        // The range is fixed at from 0 and max 50, so this call can fetch at most the first 50
        // matches.
        return Client.get(TYPE_SEARCH_TERMINAL_RESOURCE, listener, "api/terminal/{{id}}/resource?type={{type}}&filter={{filter}}&from={{from}}&max={{max}}", userId, typeId, keyword, 0, 50);
    }

    public static Cancelable doSearchRequest(ResponseListener<ArrayContent<ResourceInfo>> listener, int code, int from, String keyword) {
        // max is fixed at 20 while the caller sets from; keyword is listed last because {{filter}}
        // is the last placeholder.
        return Client.get(TYPE_SEARCH_RESOURCE, listener, "api/resource/search?code={{code}}&from={{from}}&max={{max}}&filter={{filter}}", code, from, 20, keyword);
    }
}
