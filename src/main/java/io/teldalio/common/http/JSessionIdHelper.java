package io.teldalio.common.http;

import android.text.TextUtils;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.c.h;

public class JSessionIdHelper {
    
    /**
     * Created eagerly when the class loads, so getInstance always returns this same non-null
     * instance.
     */
    private static final JSessionIdHelper sInstance = new JSessionIdHelper();
    
    private JSessionIdHelper() {}
    
    public static final JSessionIdHelper getInstance() {
        return sInstance;
    }
    
    public String getJSessionId() {
        // The "jSessionId" key must match the one used in setJSessionId, or stored ids are never
        // read back.
        return h.a(PrpenApplication.a(), "jSessionId", "");
    }
    
    public void setJSessionId(String jSessionId) {
        // An empty id removes the stored value instead of saving it
        if (TextUtils.isEmpty(jSessionId)) {
            h.a(PrpenApplication.a(), "jSessionId");
        } else {
            h.b(PrpenApplication.a(), "jSessionId", jSessionId);
        }
    }
}
