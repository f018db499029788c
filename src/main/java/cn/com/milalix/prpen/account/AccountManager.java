/*
 * Holds the logged-in user, the login flag and the saved username and password, all read from and
 * written to PrefsCache. It is an eager singleton: the constructor runs on first use of the class
 * and reads PrpenApplication.getAppContext(), so it needs attachBaseContext to have run. Changing
 * or clearing credentials resets the application's TerminalManager2, so terminal state is rebuilt
 * for the new account.
 */
package cn.com.milalix.prpen.account;

import android.content.Context;
import android.text.TextUtils;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.beans.LoginInfo;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.util.PrefsCache;

import com.google.gson.Gson;

public class AccountManager {
    private static AccountManager instance = new AccountManager();

    private AccountManager(){
        // Field initializers run before this body, so gson is already set even though it is
        // declared further down.
        String uStr = PrefsCache.getString2(PrpenApplication.getAppContext(), "uInfo", "");
        if (!TextUtils.isEmpty(uStr)){
            user = gson.fromJson(uStr, UserInfo.class);
        }
        isLogin = PrefsCache.getBoolean2(PrpenApplication.getAppContext(), "isLogin", false);
    }

    public static AccountManager getInstance(){
        return instance;
    }

    private Gson gson = new Gson();
    private UserInfo user;
    private boolean isLogin;

    public String getPref(Context context, String key) {
        return PrefsCache.getString2(context, key, "");
    }

    public boolean isLoggedIn() {
        return isLogin;
    }

    public void savePref(Context context, String key, String value) {
        PrefsCache.putString2(context, key, value);
    }

    public void saveUser(UserInfo user){
        // A null user is ignored, which leaves the current login state unchanged.
        if (user != null){
            isLogin = true;
            this.user = user;
            PrefsCache.putString2(PrpenApplication.getAppContext(), "uInfo", gson.toJson(user));
            PrefsCache.putBoolean2(PrpenApplication.getAppContext(), "isLogin", true);
        }
    }

    public String[] loadCredentials(Context context) {
        String username = PrefsCache.getString2(context, "b", "");
        String pwd = PrefsCache.getString2(context, "c", "");
        // Example: username "a" with no stored password gives {"a", ""}; an empty username gives
        // null.
        return TextUtils.isEmpty(username) ? null : new String[]{username, pwd};
    }

    public void saveCredentials(Context context, String account, String pwd) {
        PrefsCache.putString2(context, "b", account);
        PrefsCache.putString2(context, "c", pwd);
        PrpenApplication.getInstance().resetTerminalManager();
    }

    public void clearCredentials(Context context) {
        // Only the password is removed. The username stays, so loadCredentials still returns an
        // array whose password is "".
        PrefsCache.remove2(context, "c");
        PrpenApplication.getInstance().resetTerminalManager();
    }

    public LoginInfo getLoginInfo(Context context) {
        String[] creds = loadCredentials(context);
        if (creds == null) {
            return new LoginInfo("", "");
        }
        return new LoginInfo(creds[0], creds[1]);
    }

    public UserInfo getUser() {
        // Never returns null. A missing user is replaced by an empty UserInfo that is not saved.
        if (user == null){
            user = new UserInfo();
        }
        return user;
    }

    public void logout() {
        // Stored credentials are left in place, so only the user record and login flag are
        // cleared.
        isLogin = false;
        user = new UserInfo();
        PrefsCache.remove2(PrpenApplication.getAppContext(), "uInfo");
        PrefsCache.remove2(PrpenApplication.getAppContext(), "isLogin");
    }
}
