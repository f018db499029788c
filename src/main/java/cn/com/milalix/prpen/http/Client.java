/*
 * Turns relative API path templates into asynchronous requests. build fills the template through
 * UrlFormatter and sets up an AsyncRequest.Builder with listener, body and response type; get,
 * post, put and delete each call build, fire the matching verb and return a Cancelable.
 * buildRefreshLoginRequest returns an unsent builder aimed at the token endpoint, while upload
 * sends a file through a single-threaded FileClient instead of AsyncRequest.
 */
package cn.com.milalix.prpen.http;

import android.content.Context;

import cn.com.milalix.prpen.account.AccountData;
import cn.com.milalix.prpen.util.UrlFormatter;

import io.teldalio.common.Cancelable;
import io.teldalio.common.http.FileClient;
import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.Listener;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.json.Response;
import io.teldalio.common.json.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 客户端，负责生成请求
 */
public class Client {
	public static final int TYPE_CATEGORY_READ = 1;
	public static final int TYPE_CATEGORY_PLAY = 2;
	public static final int TYPE_CATEGORY_RECORD = 5;

	/**
	 * Only builds the request; nothing is sent until a verb method is called on the result. get
	 * and delete pass a null body.
	 */
	public static AsyncRequest build(Type responseType, Listener<?> listener, String path,
			Object requestBody, Object... params) {
		AsyncRequest.Builder builder = Client.newBuilder();
		builder.setPath(UrlFormatter.format(path, params));
		builder.setResponseListener(listener);
		builder.setRequestBody(requestBody);
		builder.setResponseType(responseType);
		AsyncRequest request = builder.build();
		return request;
	}

	/**
	 * The anonymous TypeToken subclass keeps the generic Response<AccountData> type at runtime, so
	 * the reply can be parsed into account data; the caller must still send the request.
	 */
	public static AsyncRequest.Builder buildRefreshLoginRequest(String refreshToken) {
		AsyncRequest.Builder builder = newBuilder();
		builder.setUrl(BusinessConstants.mergerUrl(BusinessConstants.getBaseUrl(), BusinessConstants.PATH_USERS, "/token"));
		builder.addQueryParameter("refreshToken", refreshToken);
		TypeToken<Response<AccountData>> typeToken = new TypeToken<Response<AccountData>>() {
		};
		builder.setResponseType(typeToken.getType());
		return builder;
	}

	public static Cancelable delete(Type responseType, Listener<?> listener, String path, Object... params) {
		return build(responseType, listener, path, null, params).delete();
	}

	public static Cancelable get(Type responseType, Listener<?> listener, String path, Object... params) {
		return build(responseType, listener, path, null, params).get();
	}

	public static AsyncRequest.Builder newBuilder() {
		return new AsyncRequest.Builder();
	}

	public static Cancelable post(Type responseType, Listener<?> listener, String path, Object requestBody,
			Object... params) {
		return build(responseType, listener, path, requestBody, params).post();
	}

	public static Cancelable put(Type responseType, Listener<?> listener, String path, Object requestBody,
			Object... params) {
		return build(responseType, listener, path, requestBody, params).put();
	}

	/**
	 * Unlike build, this puts the base URL in front of path before formatting. If creating the
	 * client or starting the upload throws InvocationError, the trace is printed and null is
	 * returned, so callers must check for null.
	 */
	public static Cancelable upload(Context context, Type responseType, String path, String mediaType, File file,
			ProgressListener<?> listener, Object... params) {
		String url = UrlFormatter.format(BusinessConstants.getBaseUrl() + path, params);
		Cancelable cancelable = null;
		try {
			FileClient fileClient = FileClientFactory.createSingleThreadFileClient(context);
			cancelable = fileClient.upload(url, mediaType, file, responseType, listener);
		} catch (InvocationError e) {
			e.printStackTrace();
		}
		return cancelable;
	}
}
