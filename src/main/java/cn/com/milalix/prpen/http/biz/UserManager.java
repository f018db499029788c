/*
 * Builds the account HTTP requests (login, logout, registration, password, verification code,
 * profile, avatar) by pairing an endpoint with a response Type and passing both, with the caller's
 * listener, to Client. Each method returns Client's Cancelable unchanged. autoLogin is the only
 * method that does more: it reads stored credentials from AccountManager and sends them through
 * doLoginRequest with listeners that do nothing.
 */
package cn.com.milalix.prpen.http.biz;

import android.content.Context;

import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.beans.LoginInfo;
import cn.com.milalix.prpen.beans.PasswordInfo;
import cn.com.milalix.prpen.beans.PhoneInfo;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.beans.req.LoginReq;
import cn.com.milalix.prpen.http.Client;
import cn.com.milalix.prpen.http.ResponseListener;

import io.teldalio.common.Cancelable;
import io.teldalio.common.http.Listener;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.json.Response;
import io.teldalio.common.json.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 类说明：用户相关HTTP接口调用<br/>
 *
 */
public class UserManager {

    /**
     * Register, forget-password, reset-password and TYPE_EMPTY all describe the same raw Response
     * type.
     */
    private static final Type TYPE_USER_REGISTER = new TypeToken<Response>(){}.getType();
    private static final Type TYPE_USER_FORGET_PASSWORD = new TypeToken<Response>(){}.getType();
    private static final Type TYPE_USER_LOGIN = new TypeToken<Response<UserInfo>>(){}.getType();
    private static final Type TYPE_FETCH_VERIFY_CODE = new TypeToken<Response<PhoneInfo>>(){}.getType();
    private static final Type TYPE_USER_INFO = new TypeToken<Response<UserInfo>>(){}.getType();
    private static final Type TYPE_USER_RESET_PWD = new TypeToken<Response>(){}.getType();
    /**
     * The avatar upload expects a String payload back.
     */
    private static final Type TYPE_USER_SET_AVATAR = new TypeToken<Response<String>>(){}.getType();
    private static final Type TYPE_USER_SETTING = new TypeToken<Response<UserInfo>>(){}.getType();

    private static final Type TYPE_EMPTY = new TypeToken<Response>(){}.getType();
    /**
     * 发送登录请求
     *
     * @param listener
     * @param loginInfo
     * @return
     */
    public static Cancelable doLoginRequest(LoginReq loginInfo, ResponseListener<UserInfo> listener) {
    	// The LoginReq object is the whole request body.
    	return Client.post(TYPE_USER_LOGIN, listener, "api/login/signin/app", loginInfo);
    }


    /**
     * 发送登出请求
     *
     * @param listener
     * @return
     */
    public static Cancelable doLogoutRequest(ResponseListener listener) {
    	return Client.get(TYPE_EMPTY, listener, "api/login/signout/app");
    }

    /**
     * 注册
     *
     * @param listener
     * @return
     */
    public static Cancelable doRegisterRequest(Listener<Response> listener, LoginInfo info) {
    	// Takes a plain Listener of a raw Response, so the caller handles the wrapper directly.
    	return Client.post(TYPE_USER_REGISTER, listener, "api/login/register", info);
    };

    /**
     * 忘记密码
     * @param listener
     * @param info
     * @return
     */
    public static Cancelable doForgetPassword(ResponseListener listener, LoginInfo info){
    	return Client.post(TYPE_USER_FORGET_PASSWORD, listener, "api/login/password", info);
    };

    /**
     * 设置昵称
     * @param listener
     * @param info
     * @return
     */
    public static Cancelable doSetUserNickname(UserInfo info, ResponseListener listener){
    	// The UserInfo is sent with PUT, and the reply is parsed as a UserInfo even though the
    	// listener is raw.
    	return Client.put(TYPE_USER_SETTING, listener, "api/user/name", info);
    };
    
    /**
     * 修改密码
     * @param listener
     * @param info
     * @return
     */
    public static Cancelable doResetPassword(ResponseListener listener, PasswordInfo info) {
        return Client.put(TYPE_USER_RESET_PWD, listener, "api/user/password", info);
    };

    /**
     * 获取短信验证码
     * @param listener
     * @param info
     * @return
     */
    public static Cancelable fetchVerifyCode(ResponseListener listener, PhoneInfo info) {
        // The reply is parsed as PhoneInfo, though the listener is raw.
        return Client.post(TYPE_FETCH_VERIFY_CODE, listener, "api/login/vericode", info);
    };

    /**
     * 获取用户信息刷新用户信息
     * @param listener
     * @return
     */
    public static Cancelable fetchUserInfo(ResponseListener<UserInfo> listener) {
    	return Client.get(TYPE_USER_INFO, listener, "api/user/detail");
    };

    /**
     * 上传本地头像到服务器
     * @param listener
     * @param avatar
     * @return
     */
    public static Cancelable setUserAvatar(Context context,File avatar, ProgressListener<Response<String>> listener) {
    	// Sends the file as a multipart field named "file" through Client.upload, which also takes
    	// the Context and reports progress to the ProgressListener.
    	return Client.upload(context, TYPE_USER_SET_AVATAR, "api/user/avatar", "file", avatar, listener);
    }
    
    public static Cancelable doSetAddress(ResponseListener listener, UserInfo userInfo) {
        return Client.put(TYPE_EMPTY, listener, "api/user/address", userInfo);
    }

    public static Cancelable autoLogin(Context context) {
        // The first two array slots are taken as the LoginReq arguments; a null array or one with
        // fewer than two entries throws before any request is made.
        String[] result = AccountManager.getInstance().loadCredentials(context);
        // Both callbacks are empty, so the login result is dropped, and the caller can only cancel
        // the request through the returned Cancelable.
        return doLoginRequest(new LoginReq(result[0],result[1]), new ResponseListener<UserInfo>() {
            @Override
            public void onFailure(String prompt) {
            }

            @Override
            public void onSuccess(UserInfo data, String prompt) {
            }
        });
    }
}
