/*
 * Keeps one session id in app preferences under the key "jSessionId", reached through one shared
 * instance whose getter and setter both go through PrefsCache with the application context.
 */
package io.teldalio.common.http;

import android.text.TextUtils;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.util.PrefsCache;

public class JSessionIdHelper {
    
    private static final JSessionIdHelper sInstance = new JSessionIdHelper();
    
    private JSessionIdHelper() {}
    
    public static final JSessionIdHelper getInstance() {
        return sInstance;
    }
    
    public String getJSessionId() {
        // Returns an empty string when nothing is stored, including after an empty id was set.
        return PrefsCache.getString2(PrpenApplication.getAppContext(), "jSessionId", "");
    }
    
    public void setJSessionId(String jSessionId) {
        // An empty id removes the stored value instead of saving it
        if (TextUtils.isEmpty(jSessionId)) {
            PrefsCache.remove2(PrpenApplication.getAppContext(), "jSessionId");
        } else {
            PrefsCache.putString2(PrpenApplication.getAppContext(), "jSessionId", jSessionId);
        }
    }
}
