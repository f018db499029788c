/*
 * Static request builders for class groups, covering joining, creating, editing, searching,
 * listing and deleting classes and their linked record notes. Each method chooses an HTTP verb on
 * Client, a relative path and a Type for the Response envelope, then returns Client's Cancelable.
 * Paths mostly use {{name}} placeholders, with values passed after the listener, and body where
 * there is one, in the same order as the placeholders appear. Paging is expressed as from and max
 * query values.
 */
package cn.com.milalix.prpen.http.biz;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.beans.classes.ClassesResource;
import cn.com.milalix.prpen.beans.classes.SimpleJoinClass;
import cn.com.milalix.prpen.http.Client;
import cn.com.milalix.prpen.http.ResponseListener;

import io.teldalio.common.Cancelable;
import io.teldalio.common.http.Listener;
import io.teldalio.common.json.Response;
import io.teldalio.common.json.TypeToken;

import java.lang.reflect.Type;

/**
 * 超级班牌
 */
public class ClassesManager {
    /**
     * TYPE_EMPTY is a raw Response with no payload type, used where only the code and description
     * are read. The others parse one ClassInfo, a string, or ArrayContent pages of ClassInfo or
     * ClassesResource.
     */
    private static final Type TYPE_EMPTY = new TypeToken<Response>() {}.getType();
    private static final Type TYPE_ARRAY_CLASS_INFO = new TypeToken<Response<ArrayContent<ClassInfo>>>() {}.getType();
    private static final Type TYPE_SINGLE_CLASS_INFO = new TypeToken<Response<ClassInfo>>() {}.getType();
    private static final Type TYPE_STRING = new TypeToken<Response<String>>() {}.getType();
    private static final Type TYPE_CLASSES_RESOURCE = new TypeToken<Response<ArrayContent<ClassesResource>>>() {}.getType();



    /**
     * 加入超级班牌
     * @param classId 班级Id
     * @param password 班级密码
     */
    public static Cancelable joinClass(String classId, String password, ResponseListener listener) {
        String url = "api/classes/join";
        // The id and password travel together in a POST body rather than in the path.
        SimpleJoinClass body = new SimpleJoinClass(classId, password);
        return Client.post(TYPE_EMPTY, listener, url, body);
    }

    /**
     * 从班级中删除用户
     * @param classId 班级ID
     * @param userId 用户ID
     */
    public static Cancelable deleteUserFromClasses(String classId, String userId, ResponseListener listener) {
        // Both ids are joined straight into the path instead of through placeholders, so no values
        // follow the URL; for example, classId "12" and userId "7" give "api/classes/delete/12/7".
        String url = "api/classes/delete/"+classId+"/"+userId;
        return Client.delete(TYPE_EMPTY, listener, url);
    }

    public static Cancelable getClassesBindedNote(String id, int page, int size,
                                                          ResponseListener<ArrayContent<ClassesResource>> listener) {
        String url = "api/record/recordnote/used/classes/{{classId}}?from={{from}}&max={{max}}";
        // The trailing values id, page and size line up with the placeholders classId, from and
        // max, so the value called page is the one sent as from.
        return Client.get(TYPE_CLASSES_RESOURCE, listener, url, id, page, size);
    }

    public static Cancelable getClassesRecordNote(String id, int page, int size,
                                         ResponseListener<ArrayContent<ClassesResource>> listener) {
        String url = "api/record/recordnote/classes/{{classId}}?from={{from}}&max={{max}}";
        // Same order as getClassesBindedNote, on the path without the "used" segment.
        return Client.get(TYPE_CLASSES_RESOURCE, listener, url, id, page, size);
    }

    /**
     * 更新已创建班级的详细信息
     * @param classInfo 班级详细信息
     * @param listener 修改状态
     */
    public static Cancelable modifyMyCreatedClass(ClassInfo classInfo, ResponseListener listener) {
        String url = "api/classes/my/{{classId}}";
        // The id is turned into a string by concatenation before it fills {{classId}}; classInfo
        // must be non-null because getId() is called on it.
        return Client.put(TYPE_EMPTY, listener, url, classInfo, classInfo.getId()+"");
    }

    /**
     * 搜索班级资料
     * @param filter 班级名称
     * @param from 起始位置
     * @param max 返回最大数量
     * @param listener 回调
     */
    public static Cancelable searchClassInfo(String filter, int from, int max,
                                             ResponseListener<ArrayContent<ClassInfo>> listener) {
        // A null filter becomes an empty string, so the {{filter}} placeholder always receives a
        // value.
        if (null == filter) {
            filter = "";
        }
        String param = "?filter={{filter}}&from={{from}}&max={{max}}";
        String url = "api/classes/search"+param;
        return Client.get(TYPE_ARRAY_CLASS_INFO, listener, url, filter, from, max);
    }

    /**
     * 获取某个班级的详细信息
     * @param classId 班级id
     * @param listener 处理结果
     */
    public static Cancelable getClassDetail(String classId,
                                            Listener<Response<ClassInfo>> listener) {
        String url = "api/classes/{{classId}}";
        // Takes a plain Listener instead of ResponseListener, so the caller gets the whole
        // Response, including the code, and no split into success and failure.
        return Client.get(TYPE_SINGLE_CLASS_INFO, listener, url, classId);
    }

    public static Cancelable getMyCreatedClassDetail(String classId, Listener<Response<ClassInfo>> listener) {
        String url = "api/classes/my/{{classId}}";
        // Reads through the "my" path that modifyMyCreatedClass writes to.
        return Client.get(TYPE_SINGLE_CLASS_INFO, listener, url, classId);
    }

    /**
     * 创建班级
     * @param classInfo 班级详细信息
     * @param listener 回调
     */
    public static Cancelable createClass(ClassInfo classInfo, ResponseListener listener) {
        String url = "api/classes/add";
        // A POST of the full ClassInfo; the response carries no payload type.
        return Client.post(TYPE_EMPTY, listener, url, classInfo);
    }

    /**
     * 获取我创建的班级列表
     * @param from 起始位置
     * @param max 返回最大数量
     * @param listener 回调
     */
    public static Cancelable getMyCreatedClassList(int from, int max,
                                                   ResponseListener<ArrayContent<ClassInfo>> listener) {
        String url = "api/classes/my/create?from={{from}}&max={{max}}";
        // Pages through the classes the user created, from offset from, with at most max items.
        return Client.get(TYPE_ARRAY_CLASS_INFO, listener, url, from, max);
    }

    /**
     * 获取我加入的班级列表
     * @param from 起始位置
     * @param max 返回最大数量
     * @param listener 回调
     */
    public static Cancelable getMyJoinedClassList(int from, int max,
                                                  ResponseListener<ArrayContent<ClassInfo>> listener) {
        String url = "api/classes/my/join?from={{from}}&max={{max}}";
        // Same paging, on the list of classes the user joined.
        return Client.get(TYPE_ARRAY_CLASS_INFO, listener, url, from, max);
    }


    /**
     * 删除班级
     * @param classId 班级id
     * @param listener 回调
     */
    public static Cancelable deleteClass(String classId, ResponseListener listener) {
        String url = "api/classes/delete/{{classId}}";
        // Unlike deleteUserFromClasses, this fills the id through a placeholder.
        return Client.delete(TYPE_EMPTY, listener, url, classId);
    }

    public static Cancelable generateClassPassword(String classId, ResponseListener<String> listener){
        String url = "api/classes/password/{{classId}}";
        // A GET whose payload is parsed as a string.
        return Client.get(TYPE_STRING, listener, url, classId);
    }

    public static Cancelable deleteClassRecordNodeBind(String id, String classId,ResponseListener listener){
        String url = "api/record/recordnote/delete?id={{id}}&classId={{classId}}";
        // Both values go in query placeholders on a DELETE, with id first and classId second,
        // matching their order in the URL.
        return Client.delete(TYPE_EMPTY, listener, url, id, classId);
    }

}
