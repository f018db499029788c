/*
 * Static wrappers over Client for the record feature: creating, editing, deleting and uploading
 * records, plus paging through record notes, note resources and rankings. Most GET methods take
 * from and max, or just from, and pass them into the query placeholders in argument order
 * alongside any id or filter. Binding is the only method that builds its own body: it turns
 * NodeBindData entries into a JSON array before posting. The single-entry overload funnels into
 * the batch overload, so both bind paths share one encoding. The class keeps no state besides its
 * Type constants, so the methods are independent of call order.
 */
package cn.com.milalix.prpen.http.biz;

import android.content.Context;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.NodeBindData;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.beans.record.RecordRankingInfo;
import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.http.Client;
import cn.com.milalix.prpen.http.ResponseListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.teldalio.common.Cancelable;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.json.Response;
import io.teldalio.common.json.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RecordManager {

    private static final Type TYPE_RECORD_RANKING =
    new TypeToken<Response<List<RecordRankingInfo>>>() {}.getType();

    /**
     * Shared by the ranking-more and my-record calls, since both return pages of RecordInfo.
     */
    private static final Type TYPE_RECORD_RANKING_MORE =
    new TypeToken<Response<ArrayContent<RecordInfo>>>() {}.getType();

    private static final Type TYPE_RECORD_NOTE_MORE =
    new TypeToken<Response<ArrayContent<RecordNote>>>() {}.getType();

    private static final Type TYPE_RECORD_NOTE_DETAIL =
    new TypeToken<Response<RecordNote>>() {}.getType();

    private static final Type TYPE_RECORD_NOTE_RESOURCE_LIST =
    new TypeToken<Response<ArrayContent<ResourceNote>>>() {}.getType();

    /**
     * The upload reply carries only a string payload, and that matches the ProgressListener type
     * that uploadRecordFile accepts.
     */
    private static final Type TYPE_RECORD_UPLOAD =
    new TypeToken<Response<String>>() {}.getType();

    private static final Type TYPE_RECORD_ADD =
    new TypeToken<Response<RecordInfo>>() {}.getType();

    private static final Type TYPE_RECORD_INFO =
    new TypeToken<Response<RecordInfo>>() {}.getType();

    /**
     * Used by bind, delete, modify and unbind, whose replies carry no payload the caller reads.
     */
    private static final Type TYPE_EMPTY = new TypeToken<Response>() {}.getType();

    public static Cancelable addNoteResourceBind(
                                                 ResponseListener listener, int oid,
                                                 long resourceId, long bindUserId, long userId) {
        // Wraps one binding in a list so it goes through the same batch endpoint and JSON encoding
        // as multi-entry binds.
        List<NodeBindData> nbds = new ArrayList<NodeBindData>();
        // The last constructor argument is -1. If it sets classId, the batch encoder sees a value
        // that is not above zero and writes bindUserId instead.
        nbds.add(new NodeBindData(oid, resourceId, bindUserId, -1L));
        return addNoteResourceBind(listener, nbds, userId);
    }

    public static Cancelable addNoteResourceBind(
                                                 ResponseListener listener, List<NodeBindData> nbds, long userId) {
        // Builds the body by hand instead of serialising NodeBindData, so each entry carries only
        // the chosen fields. An empty list posts an empty array, and a null list throws before any
        // request is made.
        JsonArray jsonData = new JsonArray();
        for (NodeBindData nbd : nbds) {
            JsonObject jsonObj = new JsonObject();
            jsonObj.addProperty("bindResourceId", nbd.bindResourceId);
            jsonObj.addProperty("oid", nbd.oid);
            // Exactly one of classId or bindUserId goes into each entry. For example, classId 7
            // sends classId:7, while classId 0 or -1 sends bindUserId.
            if (nbd.classId > 0) {
                jsonObj.addProperty("classId", nbd.classId);
            } else {
                jsonObj.addProperty("bindUserId", nbd.bindUserId);
            }
            jsonData.add(jsonObj);
        }
        return Client.post(TYPE_EMPTY, listener, "api/record/recordnote/resource/bind/batch", jsonData);
    }

    public static Cancelable addRecordFile(ResponseListener<RecordInfo> listener, RecordInfo request) {
        // The response Type is Response<RecordInfo>, so the listener receives the record as the
        // server returns it after creation.
        return Client.post(TYPE_RECORD_ADD, listener, "api/record", request);
    }

    public static Cancelable deleteRecord(ResponseListener listener, long id) {
        // The id fills the {{id}} path segment; nothing is sent in the body.
        return Client.delete(TYPE_EMPTY, listener, "api/record/{{id}}", id);
    }

    /**
     * Four resource-listing methods share one response Type. They differ only in endpoint (all or
     * mine, plain or search). The search variants put filter into the {{key}} placeholder ahead of
     * from and max.
     */
    public static Cancelable fecthNoteResourceLib(ResponseListener<ArrayContent<ResourceNote>> listener,
                                                  int from, int max) {
        return Client.get(TYPE_RECORD_NOTE_RESOURCE_LIST, listener, "api/record/recordnote/resource?from={{from}}&max={{max}}",
                          from, max);
    }

    public static Cancelable fecthNoteResourceLibSearch(ResponseListener<ArrayContent<ResourceNote>> listener,
                                                        String filter, int from, int max) {
        return Client.get(TYPE_RECORD_NOTE_RESOURCE_LIST, listener,
                          "api/record/recordnote/resource/search?filter={{key}}&from={{from}}&max={{max}}",
                          filter, from, max);
    }

    public static Cancelable fecthNoteResourceMine(ResponseListener<ArrayContent<ResourceNote>> listener,
                                                   int from, int max) {
        return Client.get(TYPE_RECORD_NOTE_RESOURCE_LIST, listener, "api/record/recordnote/resource/my?from={{from}}&max={{max}}",
                          from, max);
    }

    public static Cancelable fecthNoteResourceMineSearch(ResponseListener<ArrayContent<ResourceNote>> listener,
                                                         String filter, int from, int max) {
        return Client.get(TYPE_RECORD_NOTE_RESOURCE_LIST, listener,
                          "api/record/recordnote/resource/my/search?filter={{key}}&from={{from}}&max={{max}}",
                          filter, from, max);
    }

    /**
     * uId fills the path and from and max the query. The class variant below has the same form,
     * with classId in place of uId.
     */
    public static Cancelable fetchBoundRecordNote(ResponseListener<ArrayContent<RecordNote>> listener,
                                                  long uId, int from, int max) {
        return Client.get(TYPE_RECORD_NOTE_MORE, listener,
                          "api/record/recordnote/used/{{uId}}/?from={{from}}&max={{max}}",
                          uId, from, max);
    }

    public static Cancelable fetchClassBoundRecordNote(
                                                       ResponseListener<ArrayContent<RecordNote>> listener, long classId,
                                                       int from, int max) {
        return Client.get(TYPE_RECORD_NOTE_MORE, listener,
                          "api/record/recordnote/used/classes/{{cid}}/?from={{from}}&max={{max}}",
                          classId, from, max);
    }

    public static Cancelable fetchClassRecordNote(ResponseListener<ArrayContent<RecordNote>> listener,
                                                  long classId, int from, int max) {
        return Client.get(TYPE_RECORD_NOTE_MORE, listener,
                          "api/record/recordnote/classes/{{cid}}/?from={{from}}&max={{max}}",
                          classId, from, max);
    }

    /**
     * classId and id fill {{cId}} and {{id}} in order. This endpoint sits under classrecordnote,
     * not recordnote.
     */
    public static Cancelable fetchClassRecordNoteDetail(ResponseListener<RecordNote> listener,
                                                        long classId, long id) {
        return Client.get(TYPE_RECORD_NOTE_DETAIL, listener,
                          "api/record/classrecordnote/{{cId}}/{{id}}", classId, id);
    }

    public static Cancelable fetchMyRecord(ResponseListener<ArrayContent<RecordInfo>> listener,
                                           int from, int max) {
        return Client.get(TYPE_RECORD_RANKING_MORE, listener,
                          "api/user/record?from={{from}}&max={{max}}",
                          from, max);
    }

    public static Cancelable fetchNoteResourceClassifyListSearch(
                                                                 ResponseListener<ArrayContent<ResourceNote>> listener,
                                                                 String value, String filter, int from, int max) {
        // value fills {{code}} and filter fills {{key}}, so the order of these two arguments
        // decides which one is read as the label code.
        return Client.get(TYPE_RECORD_NOTE_RESOURCE_LIST, listener,
                          "api/record/recordnote/resource/searchbylabel?code={{code}}&filter={{key}}&from={{from}}&max={{max}}",
                          value, filter, from, max);
    }

    public static Cancelable fetchRecordInfo(ResponseListener<RecordInfo> listener, long id) {
        return Client.get(TYPE_RECORD_INFO, listener, "api/record/{{id}}", id);
    }

    public static Cancelable fetchRecordNote(ResponseListener<ArrayContent<RecordNote>> listener,
                                             long uId, int from, int max) {
        return Client.get(TYPE_RECORD_NOTE_MORE, listener,
                          "api/record/recordnote/{{uId}}/?from={{from}}&max={{max}}",
                          uId, from, max);
    }

    /**
     * uId comes before id, matching the order of the path placeholders.
     */
    public static Cancelable fetchRecordNoteDetail(ResponseListener<RecordNote> listener, long uId, long id) {
        return Client.get(TYPE_RECORD_NOTE_DETAIL, listener,
                          "api/record/recordnote/{{uId}}/{{id}}/", uId, id);
    }

    public static Cancelable fetchRecordRanking(ResponseListener<List<RecordRankingInfo>> listener) {
        // Takes no paging values, and the reply is a plain List rather than ArrayContent.
        return Client.get(TYPE_RECORD_RANKING, listener, "api/resource/record/ranking");
    }

    public static Cancelable fetchRecordRankingMore(
                                                    ResponseListener<ArrayContent<RecordInfo>> listener, int type, int from, int sortType) {
        // The type argument fills {{code}}, and max is fixed at 12. For example, from 24 asks for
        // the third page of twelve, sorted by sortType.
        return Client.get(TYPE_RECORD_RANKING_MORE, listener,
                          "api/resource/record/classify?code={{code}}&from={{from}}&max={{max}}&sortType={{sortType}}",
                          type, from, 12, sortType);
    }

    public static Cancelable modifyRecord(ResponseListener listener, RecordInfo info) {
        // info is sent as the body and also supplies {{id}} through getId(). A null info throws
        // before the request starts.
        return Client.put(TYPE_EMPTY, listener, "api/record/{{id}}/info", info, info.getId());
    }

    public static Cancelable searchRecordNote(ResponseListener<ArrayContent<RecordNote>> listener,
                                              String you, int from, int max) {
        return Client.get(TYPE_RECORD_NOTE_MORE, listener,
                          "api/record/recordnoteuser/search?filter={{you}}&from={{from}}&max={{max}}",
                          you, from, max);
    }

    public static Cancelable unBindRecordNote(ResponseListener listener, long id, long classId) {
        // A classId of zero or less leaves the classId parameter out entirely. For example,
        // classId 0 sends only id, while classId 5 adds classId=5.
        if (classId <= 0) {
            return Client.delete(TYPE_EMPTY, listener, "api/record/recordnote/delete?id={{id}}", id);
        } else {
            return Client.delete(TYPE_EMPTY, listener, "api/record/recordnote/delete?id={{id}}&classId={{classId}}", id, classId);
        }
    }

    public static Cancelable uploadRecordFile(Context c, File file,
                                              ProgressListener<Response<String>> listener) {
        // The file's own name is used as the upload name, so a null file throws here before Client
        // is called.
        String name = file.getName();
        return Client.upload(c, TYPE_RECORD_UPLOAD, "api/upload/record", name, file, listener);
    }
}
