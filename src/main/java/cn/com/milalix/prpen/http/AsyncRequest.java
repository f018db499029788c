/*
 * Builds HTTP requests against the business base URL and runs them with automatic re-login: a
 * Builder assembles a Request and its query string, and each verb method wraps the call in a
 * ReloginTask. The task's LoginCheckListener inspects every reply, and on code 2001 or 2100 it
 * signs in again with stored credentials and reissues the same call instead of passing the reply
 * on. Cancellation flows through one flag shared by the task and its listener. Static helpers
 * refresh the token, persisting new account data on success, and upload a file with progress
 * callbacks.
 */
package cn.com.milalix.prpen.http;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.milalix.prpen.account.AccountData;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.account.AccountStore;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.account.Credentials;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.beans.req.LoginReq;
import cn.com.milalix.prpen.http.biz.UserManager;

import io.teldalio.common.Cancelable;
import io.teldalio.common.http.ErrorType;
import io.teldalio.common.http.FileClient;
import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.Listener;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.json.Response;
import io.teldalio.common.json.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class AsyncRequest {
    /**
     * Plain holder read by the verb methods each time a call is issued; the header map starts as
     * the business defaults, so addRequestHeaders adds to those unless setRequestHeaders has
     * replaced the map first.
     */
    public static class Request {
        String url;
        Object requestBody;
        Map<String, String> requestHeaders = BusinessConstants.getBusinessHeaders();
        public String getUrl() {
            return url;
        }
        public void setUrl(String url) {
            this.url = url;
        }
        Type responseType;
        Listener<?> responseListener;
    }

    /**
     * Either setPath or setUrl must be called before build, because build parses request.url and a
     * null URL cannot be parsed.
     */
    public static class Builder {
        private Map<String, String> queryParameters;

        private Request request = new Request();

        public Builder addQueryParameter(String name, int value) {
            initQueryParameter();
            queryParameters.put(name, String.valueOf(value));
            return this;
        }

        public Builder addQueryParameter(String name, String value) {
            initQueryParameter();
            queryParameters.put(name, value);
            return this;
        }

        /**
         * Adds into whichever map the request currently holds, so after setRequestHeaders the
         * entries land in the caller's map.
         */
        public Builder addRequestHeaders(Map<String, String> headers) {
            request.requestHeaders.putAll(headers);
            return this;
        }

        /**
         * Appends each query pair to the URL already set, keeping any query it has; for example
         * path "a" with page=2 becomes ".../a?page=2". Pair order follows HashMap iteration, not
         * insertion order.
         */
        public AsyncRequest build() {
            Uri.Builder uriBuilder = Uri.parse(request.url).buildUpon();
            if (queryParameters != null && queryParameters.size() > 0) {
                for (String key : queryParameters.keySet()) {
                    uriBuilder.appendQueryParameter(key, queryParameters.get(key));
                }
            }
            request.url = uriBuilder.build().toString();
            return new AsyncRequest(request);
        }

        private void initQueryParameter() {
            if (queryParameters == null) {
                queryParameters = new HashMap<String, String>();
            }
        }

        public Builder setPath(String path) {
            // Resolves the path against the business base URL, overwriting any earlier setUrl.
            request.url = BusinessConstants.mergerUrl(BusinessConstants.getBaseUrl(), path);
            return this;
        }

        /**
         * Replaces the pending map; later addQueryParameter calls write into this same
         * caller-supplied map rather than a new one.
         */
        public Builder setQueryParameters(Map<String, String> queryParameters) {
            this.queryParameters = queryParameters;
            return this;
        }

        public Builder setRequestBody(Object requestBody) {
            request.requestBody = requestBody;
            return this;
        }

        public Builder setRequestHeaders(Map<String, String> requestHeaders) {
            request.requestHeaders = requestHeaders;
            return this;
        }

        public Builder setResponseListener(Listener<?> responseListener) {
            request.responseListener = responseListener;
            return this;
        }

        public Builder setResponseType(Type responseType) {
            request.responseType = responseType;
            return this;
        }

        public Builder setUrl(String url) {
            request.url = url;
            return this;
        }

    }

    /**
     * Shared by every verb call on this instance, and read afresh each time doTask runs, including
     * retries after re-login.
     */
    Request request;
    
    /**
     * Opens the interactive login flow; the automatic re-login falls back to it when signing in
     * with stored credentials fails.
     */
    public static void loginManually() {
        AccountStore.getInstance().launchLogin();
    }
    
    /**
     * Sits between the HTTP client and the caller's listener so that expired-token replies can be
     * intercepted before the caller sees them.
     */
    static class LoginCheckListener implements Listener<Object> {
        final AsyncRequest request;
        private Listener orgListener;
        private ReloginTask task;

        LoginCheckListener(AsyncRequest request, Listener l, ReloginTask task) {
            this.request = request;
            this.orgListener = l;
            this.task = task;
        }
        
        @Override
        public void onErrorResponse(InvocationError error) {
            // A cancelled task drops the error silently, so the caller gets no callback after
            // cancel.
            if (!task.isCanceled) {
                orgListener.onErrorResponse(error);
            }
        }

        @Override
        public void onResponse(Object response) {
            if (!task.isCanceled) {
                if (response instanceof Response) {
                    int code = ((Response<?>) response).getCode();
                    // token expired: log in again with stored credentials and retry
                    if (2001 == code 
                            || code == 2100) {
                        // When a login request was issued, the reply is withheld; the caller's
                        // listener is answered later by the retried call or by onLoginFailed.
                        if (task.loginAndRetry()) {
                            return;
                        }
                    }
                }
                if (orgListener != null) {
                    orgListener.onResponse(response);
                }
            }
        }

    }
    
    /**
     * Owns one logical call across its attempts: run issues the request, and loginAndRetry inserts
     * a login between attempts.
     */
    abstract class ReloginTask implements Runnable {
        /**
         * Holds whichever operation is in flight, the original request, the login request or the
         * retried request, so cancel reaches the current one.
         */
        Cancelable currentTask;
        /**
         * Volatile so a cancel made on one thread is seen by callbacks running on another.
         */
        volatile boolean isCanceled;
        protected abstract Cancelable doTask();
        
        /**
         * Returns false, letting the original reply through, when the task is cancelled, no
         * context exists, or stored credentials are not exactly two entries with a non-empty
         * second entry.
         */
        public boolean loginAndRetry() {
            if (isCanceled) {
                return false;
            }
            Context context = AppState.getInstance().getContext();
            if (context == null) {
                return false;
            }
            String[] results = AccountManager.getInstance().loadCredentials(context);
            if (results == null || results.length != 2 || TextUtils.isEmpty(results[1])) {
                return false;
            }
            // The two stored entries go to LoginReq in order; the login request replaces
            // currentTask so cancelling now stops the login.
            currentTask = UserManager.doLoginRequest(new LoginReq(results[0], results[1]),
                    new ResponseListener<UserInfo>() {

                        @Override
                        public void onFailure(String message) {
                            // Failure both opens manual login and reports an UNKNOWN_ERROR to the
                            // caller through onLoginFailed.
                            loginManually();
                            onLoginFailed(new InvocationError(ErrorType.UNKNOWN_ERROR));
                        }

                        @Override
                        public void onSuccess(UserInfo userInfo, String message) {
                            // A successful login reissues the original call through run, which
                            // again uses a LoginCheckListener bound to this task, so an expired
                            // reply to the retry starts another login.
                            run();
                        }
                    });
            return true;
        }

        protected abstract void onLoginFailed(InvocationError err);

        @Override
        public void run() {
            // Skipped after cancel, so a login that finishes after the caller cancelled does not
            // send the request again.
            if (!isCanceled) {
                currentTask = doTask();
            }
        }
        
        /**
         * The first attempt is issued synchronously before the handle is returned.
         */
        public Cancelable start() {
            run();
            return new Cancelable() {

                @Override
                public boolean cancel() {
                    isCanceled = true;
                    // With no operation in flight this returns true, the flag just set.
                    return currentTask != null ? currentTask.cancel() : isCanceled;
                }
                
            };
        }
    }

    AsyncRequest(Request request) {
        this.request = request;
    }

    public Cancelable delete() {
        // The listener is captured now, so later changes to request.responseListener do not affect
        // this call or its retries.
        final Listener responseListener = request.responseListener;
        return new ReloginTask() {
            @Override
            protected Cancelable doTask() {
                // DELETE, POST and PUT use the no-retry client; only get uses newListenerClient.
                return HttpClientCreator.getClientCreator().newListenerClientNoRetry().delete(
                        request.url, request.requestHeaders, request.responseType, 
                        new LoginCheckListener(AsyncRequest.this, responseListener, this));
            }

            @Override
            protected void onLoginFailed(InvocationError err) {
                responseListener.onErrorResponse(err);
            }
            
        }.start();
    }

    public Cancelable get() {
        final Listener responseListener = request.responseListener;
        return new ReloginTask() {
            @Override
            protected Cancelable doTask() {
                // GET is the only verb sent through newListenerClient rather than the no-retry
                // client.
                return HttpClientCreator.getClientCreator().newListenerClient().get(
                        request.url, request.requestHeaders, request.responseType,
                        new LoginCheckListener(AsyncRequest.this, responseListener, this));
            }

            @Override
            protected void onLoginFailed(InvocationError err) {
                responseListener.onErrorResponse(err);
            }
            
        }.start();
    }

    public Request getRequest() {
        return request;
    }

    public Cancelable post() {
        final Listener responseListener = request.responseListener;
        return new ReloginTask() {
            @Override
            protected Cancelable doTask() {
                // Sends the request body, unlike get and delete.
                return HttpClientCreator.getClientCreator().newListenerClientNoRetry().post(
                        request.url, request.requestHeaders, request.requestBody, 
                        request.responseType, new LoginCheckListener(AsyncRequest.this, responseListener, this));
            }

            @Override
            protected void onLoginFailed(InvocationError err) {
                responseListener.onErrorResponse(err);
            }
            
        }.start();
    }

    public Cancelable put() {
        final Listener responseListener = request.responseListener;
        return new ReloginTask() {
            @Override
            protected Cancelable doTask() {
                // Same shape as post but with the PUT verb.
                return HttpClientCreator.getClientCreator().newListenerClientNoRetry().put(
                        request.url, request.requestHeaders, request.requestBody, 
                        request.responseType, new LoginCheckListener(AsyncRequest.this, responseListener, this));
            }

            @Override
            protected void onLoginFailed(InvocationError err) {
                responseListener.onErrorResponse(err);
            }
            
        }.start();
    }
    
    /**
     * The refresh request is sent through get, so it also passes through the expired-token check
     * and may trigger a login and retry.
     */
    public static Cancelable refreshToken(final Listener<Response<AccountData>> listener) {
        // Reads the refresh token from the current store, which is cast to Credentials.
        Builder builder = Client.buildRefreshLoginRequest(((Credentials) AccountStore.getInstance().getStore()).getRefreshToken());
        builder.setResponseListener(new Listener<Response<AccountData>>() {
            
            @Override
            public void onResponse(Response<AccountData> response) {
                // Only code 0 updates the stored account data and saves it; the caller's listener
                // receives every reply either way.
                if (response.getCode() == 0) {
                    AccountData data = response.getPayload();
                    ((Credentials) AccountStore.getInstance().getStore()).setData(data);
                    AccountStore.getInstance().save();
                }
                listener.onResponse(response);
            }
            
            @Override
            public void onErrorResponse(InvocationError error) {
                listener.onErrorResponse(error);
            }
        });
        return builder.build().get();
    }
    
    /**
     * Bypasses the relogin machinery and forwards the file client's callbacks to the caller's
     * listener.
     */
    public static Cancelable upload(FileClient fileClient, String path, String contentType,
            final File file, final boolean deleteAfterUpload,final ProgressListener<Response<String>> listener) {
        
        Cancelable cancelable = null;
        
        try {
            cancelable = fileClient.upload(path, contentType, file,
                    new TypeToken<Response<String>>() { }.getType(), new ProgressListener<Response<String>>() {
    
                @Override
                public void onError(InvocationError error) {
                    listener.onError(error);
                }
        
                @Override
                public void onFinished(Response<String> response) {
                    listener.onFinished(response);
                    // The file is removed only after a finished upload and after the caller's
                    // onFinished returns; errors leave it in place, and the result of delete is
                    // ignored.
                    if (deleteAfterUpload) {
                        file.delete();
                    }
                }
        
                @Override
                public void onProgress(long uploadedSize, long totalSize) {
                    listener.onProgress(uploadedSize, totalSize);
                }
        
                @Override
                public void onStarted() {
                    listener.onStarted();
                }
                
            });
        } catch (InvocationError err) {
			// An InvocationError thrown while starting the upload is printed and passed to the
			// listener's onError; this method then returns null and callers must allow for that.
			err.printStackTrace();
			listener.onError(err);
		}
        return cancelable;
        
    }

}
