/*
 * Wraps resource-related server endpoints as static helpers. Each helper passes a URL template
 * with {{name}} placeholders, its arguments and a prebuilt response Type to Client.get, post or
 * delete, and returns the Cancelable from Client. The Type constants at the top decide how each
 * reply is parsed, so a method's constant must agree with its listener's generic type. List
 * endpoints go through fetchResourceList, and unfavouriting goes through doHandlerResource. The
 * only state is the immutable Type constants.
 */
package cn.com.milalix.prpen.http.biz;

import android.text.TextUtils;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.Category;
import cn.com.milalix.prpen.beans.CloudReadInfo;
import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.beans.CounterInfo;
import cn.com.milalix.prpen.beans.RecommendInfo;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.play.PodcastAlbum;
import cn.com.milalix.prpen.beans.play.PodcastInfo;
import cn.com.milalix.prpen.http.Client;
import cn.com.milalix.prpen.http.ResponseListener;

import io.teldalio.common.Cancelable;
import io.teldalio.common.http.Listener;
import io.teldalio.common.json.Response;
import io.teldalio.common.json.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ResourceManager {

    // ---------------- TYPE --------------------------------------------------------------------------------------------------

    private static final Type TYPE_RESOURCE_INFO = new TypeToken<Response<ResourceInfo>>() {
    }.getType();

    /**
     * Each TypeToken is an anonymous subclass so that getType() can read the full parameterized
     * type, such as Response<ArrayContent<ResourceInfo>>, which a class literal would lose to
     * erasure. This one serves every call made through fetchResourceList.
     */
    private static final Type TYPE_RESOURCE_LIST = new TypeToken<Response<ArrayContent<ResourceInfo>>>() {
    }.getType();

    private static final Type TYPE_COMMENT_LIST = new TypeToken<Response<ArrayContent<CommentInfo>>>() {
    }.getType();
    private static final Type TYPE_RESOURCE_COUNTER = new TypeToken<Response<CounterInfo>>() {
    }.getType();
    private static final Type TYPE_RECOMMEND_LIST = new TypeToken<Response<List<RecommendInfo>>>() {
    }.getType();
    private static final Type TYPE_RECOMMEND_INFO = new TypeToken<Response<RecommendInfo>>() {
    }.getType();
    /**
     * Declares the same Response<RecommendInfo> type as TYPE_RECOMMEND_INFO, so replies to
     * doHandlerResource are parsed with a RecommendInfo payload.
     */
    private static final Type TYPE_RESPONSE = new TypeToken<Response<RecommendInfo>>() {
    }.getType();
    private static final Type TYPE_COMMENT = new TypeToken<Response<String>>() {
    }.getType();

    private static final Type TYPE_CLOUD_READ = new TypeToken<Response<ArrayContent<CloudReadInfo>>>() {
    }.getType();

    private static final Type TYPE_CATEGORY = new TypeToken<Response<List<Category>>>() {
    }.getType();

    private static final Type TYPE_PODCAST = new TypeToken<Response<ArrayContent<PodcastInfo>>>() {
    }.getType();

    private static final Type TYPE_PODCAST_ALBUM = new TypeToken<Response<ArrayContent<PodcastAlbum>>>() {
    }.getType();

    /**
     * Raw Response with no payload type, used by cleanFavorite, whose listener is raw as well.
     */
    private static final Type TYPE_EMPTY = new TypeToken<Response>() {
    }.getType();
    // ---------------- API --------------------------------------------------------------------------------------------------

    public static Cancelable addResourceComment(ResponseListener<String> listener, CommentInfo comment, long resourceId) {
        // resourceId fills {{id}}, and the comment object goes in the payload position that
        // doHandlerResource leaves null.
        return Client.post(TYPE_COMMENT, listener, "api/resource/{{id}}/comment", comment, resourceId);
    }

    public static Cancelable cleanFavorite(ResponseListener listener) {
        return Client.delete(TYPE_EMPTY, listener, "api/user/favorite");
    }


    /**
     * Posts with a null payload; urlFormat must carry the one placeholder that id fills, as
     * doUnfavorite's template does.
     */
    public static Cancelable doHandlerResource(ResponseListener listener, String urlFormat, long id) {
        return Client.post(TYPE_RESPONSE, listener, urlFormat, null, id);
    }

    public static Cancelable doUnfavorite(ResponseListener listener, long id) {
        return doHandlerResource(listener, "api/resource/{{id}}/unfavorite", id);
    }

    public static Cancelable fetchBannerImages(ResponseListener<List<RecommendInfo>> listener) {
        return Client.get(TYPE_RECOMMEND_LIST, listener, "api/recommend");
    }

    public static Cancelable fetchCategorys(ResponseListener<List<Category>> listener, int type) {
        return Client.get(TYPE_CATEGORY, listener, "api/classify?type={{type}}", type);
    }

    public static Cancelable fetchCloudReadResources(ResponseListener<ArrayContent<CloudReadInfo>> listener, long userId, long folderId) {
        // userId goes with {{id}} and folderId with {{resourceId}}, listed in the same order as
        // the placeholders.
        return Client.get(TYPE_CLOUD_READ, listener, "api/terminal/{{id}}/{{resourceId}}/detail", userId, folderId);
    }

    public static Cancelable fetchFavoriteList(ResponseListener<ArrayContent<ResourceInfo>> listener, int from, int type) {
        // Page size max is fixed at 12 here and in fetchReadShop, so callers choose only the
        // offset from and the type.
        return fetchResourceList(listener, "api/user/favorite?from={{from}}&max={{max}}&type={{type}}", from, 12, type);
    }

    public static Cancelable fetchPodcastAlbumCategoryList(ResponseListener<ArrayContent<PodcastInfo>> listener, int userId, String scatId, int from, int max) {
        // TextUtils.isEmpty is true for null as well as an empty string, so a null scatId is sent
        // as an empty filter instead of null.
        if (TextUtils.isEmpty(scatId)) {
            scatId = "";
        }
        return Client.get(TYPE_PODCAST, listener, "api/album/qry/app?userId={{userId}}&from={{from}}&max={{max}}&filter={{filter}}&sortType={{sortType}}", userId, from, max, scatId);
    }

    public static Cancelable fetchPodcastSubAlbumCategoryList(ResponseListener<ArrayContent<PodcastAlbum>> listener, int id, int from, int max) {
        // {{id}} is substituted in the string before the call, so only from and max are left for
        // Client to fill; id 7 gives api/album/qry/app/son/7?from=...
        return Client.get(TYPE_PODCAST_ALBUM, listener, "api/album/qry/app/son/{{id}}?from={{from}}&max={{max}}".replace("{{id}}", String.valueOf(id)), from, max);
    }

    public static Cancelable fetchPodcasters(ResponseListener<ArrayContent<PodcastInfo>> listener, String scatId, int from, int max) {
        if (TextUtils.isEmpty(scatId)) {
            scatId = "";
        }
        return Client.get(TYPE_PODCAST, listener, "api/podcast?from={{from}}&max={{max}}&filter={{filter}}", from, max, scatId);
    }

    public static Cancelable fetchReadRanking(ResponseListener<ArrayContent<ResourceInfo>> listener, int from, int max, int sortType) {
        return fetchResourceList(listener, "api/resource/read/ranking?from={{from}}&max={{max}}&sortType={{sortType}}", from, max, sortType);
    }

    public static Cancelable fetchReadShop(ResponseListener<ArrayContent<ResourceInfo>> listener, int from) {
        return fetchResourceList(listener, "api/resource/read/shop?from={{from}}&max={{max}}", from, 12);
    }

    public static Cancelable fetchRecommendInfo(Listener<Response<RecommendInfo>> listener, long id) {
        return Client.get(TYPE_RECOMMEND_INFO, listener, "api/recommend/{{id}}", id);
    }

    public static Cancelable fetchResourceCommentList(ResponseListener<ArrayContent<CommentInfo>> listener, long id, int from, int max) {
        return Client.get(TYPE_COMMENT_LIST, listener, "api/resource/{{id}}/comment?from={{from}}&max={{max}}", id, from, max);
    }

    /**
     * Same endpoint as the overload above, but for a plain Listener. The id is replaced first by a
     * regex whose braces are escaped because { and } are regex metacharacters. Id 42 yields
     * api/resource/42/comment, leaving only from and max.
     */
    public static Cancelable fetchResourceCommentList(Listener<Response<ArrayContent<CommentInfo>>> listener, long id, int from, int max) {
        return Client.get(TYPE_COMMENT_LIST, listener, "api/resource/{{id}}/comment?from={{from}}&max={{max}}".replaceAll("\\{\\{id\\}\\}", "" + id), from, max);
    }

    public static Cancelable fetchResourceCounter(Listener<Response<CounterInfo>> listener, long id) {
        return Client.get(TYPE_RESOURCE_COUNTER, listener, "api/resource/{{id}}/counter", id);
    }

    public static Cancelable fetchResourceInfo(Listener<Response<ResourceInfo>> listener, long id, long typeId) {
        // typeId fills {{tid}}, giving api/resource/5/2 for id 5 and typeId 2.
        return Client.get(TYPE_RESOURCE_INFO, listener, "api/resource/{{id}}/{{tid}}", id, typeId);
    }

    /**
     * Shared by the favourite, ranking and shop lists, so all of them parse as
     * Response<ArrayContent<ResourceInfo>>. obs is forwarded as the varargs array, so its values
     * must follow the template's placeholders in order.
     */
    public static Cancelable fetchResourceList(ResponseListener<ArrayContent<ResourceInfo>> listener, String urlFormat, Object... obs) {
        return Client.get(TYPE_RESOURCE_LIST, listener, urlFormat, obs);
    }

}
